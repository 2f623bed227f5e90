/*
 * Connects the search screen's views to its fields and to its cancel handler. bind creates an
 * InnerUnbinder whose constructor looks up each view by resource id in the source, assigns it to
 * the activity and attaches a click listener to the cancel view. The returned unbinder reverses
 * this by nulling every bound field and detaching that listener, and it can be used only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.lsh.XXRecyclerview.XXRecycleView;

public class SearchActivity$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target activity and the cancel view, so unbind can find everything it has to
   * release.
   */
  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.SearchActivity> implements Unbinder {
    protected T target;

    private View view2131232266;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails at bind time if its view is absent from the layout, rather than
      // leaving the field null.
      target.searchbox = finder.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'searchbox'", EditText.class);
      // One lookup serves both the cancelsearch field and the click handler. The view is also kept
      // in a field so its listener can be removed on unbind.
      view = finder.findRequiredView(source, R.id.tv_cancel_search, "field 'cancelsearch' and method 'cancel'");
      target.cancelsearch = finder.castView(view, R.id.tv_cancel_search, "field 'cancelsearch'");
      view2131232266 = view;
      // ButterKnife's debouncing listener forwards taps on the cancel view to the activity's
      // cancel method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancel(p0);
        }
      });
      target.deleteHistory = finder.findRequiredViewAsType(source, R.id.delete_history, "field 'deleteHistory'", ImageView.class);
      target.hotView = finder.findRequiredViewAsType(source, R.id.hotsearch_xxre, "field 'hotView'", XXRecycleView.class);
      target.historyView = finder.findRequiredViewAsType(source, R.id.gridView_history_search, "field 'historyView'", XXRecycleView.class);
      target.searchResult = finder.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", XXRecycleView.class);
      target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", LinearLayout.class);
      target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run. A second call throws instead of clearing the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchbox = null;
      target.cancelsearch = null;
      target.deleteHistory = null;
      target.hotView = null;
      target.historyView = null;
      target.searchResult = null;
      target.result = null;
      target.search = null;

      view2131232266.setOnClickListener(null);
      view2131232266 = null;

      this.target = null;
    }
  }
}
