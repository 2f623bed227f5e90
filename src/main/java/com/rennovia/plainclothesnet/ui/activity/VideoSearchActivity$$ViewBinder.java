/*
 * Binds VideoSearchActivity's view fields to their views by resource id and routes clicks on the
 * cancel view to its cancel method through a debouncing listener. bind returns an InnerUnbinder
 * that keeps the target and the cancel view, so unbind can null every bound field and detach the
 * listener. After that, the unbinder refuses a second call.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lsh.XXRecyclerview.XXRecycleView;

public class VideoSearchActivity$$ViewBinder<T extends VideoSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the cancel view only so unbind can remove its click listener.
     */
    private View view2131232266;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail with the quoted field description when the layout lacks the id.
      target.searchbox = finder.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'searchbox'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'cancel'");
      target.tvCancelSearch = finder.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'");
      view2131232266 = view;
      // The debouncing listener drops rapid repeat clicks before they reach cancel.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancel(p0);
        }
      });
      target.deleteHistory = finder.findRequiredViewAsType(source, R.id.delete_history, "field 'deleteHistory'", ImageView.class);
      target.historyView = finder.findRequiredViewAsType(source, R.id.gridView_history_search, "field 'historyView'", XXRecycleView.class);
      target.searchResult = finder.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", XRecyclerView.class);
      target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", LinearLayout.class);
      target.llLishi = finder.findRequiredViewAsType(source, R.id.ll_lishi, "field 'llLishi'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so unbind works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchbox = null;
      target.tvCancelSearch = null;
      target.deleteHistory = null;
      target.historyView = null;
      target.searchResult = null;
      target.result = null;
      target.llLishi = null;

      view2131232266.setOnClickListener(null);
      view2131232266 = null;

      // Nulling the target marks this unbinder as used and releases the activity.
      this.target = null;
    }
  }
}
