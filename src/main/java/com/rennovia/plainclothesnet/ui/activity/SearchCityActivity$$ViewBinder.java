/*
 * Wires the city-search screen's views into a SearchCityActivity. bind creates an InnerUnbinder.
 * Its constructor looks up each required view by id and stores it in the target's field. It also
 * attaches a debounced click listener to the cancel view, which calls the target's cancel method.
 * unbind reverses all of this: it nulls every field, detaches that listener and drops the target.
 * It may run once per binding, and a second call throws IllegalStateException.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.widgets.others.ContactListViewImpl;

public class SearchCityActivity$$ViewBinder<T extends SearchCityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the cancel view between bind and unbind. The cancel view is stored
   * separately because it is the only view given a listener here, and that listener has to be
   * removed at unbind.
   */
  protected static class InnerUnbinder<T extends SearchCityActivity> implements Unbinder {
    protected T target;

    private View cancelSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.searchbox = finder.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'searchbox'", EditText.class);
      target.city = finder.findRequiredViewAsType(source, R.id.ll_city, "field 'city'", LinearLayout.class);
      target.hotcity = finder.findRequiredViewAsType(source, R.id.ll_hotcity, "field 'hotcity'", LinearLayout.class);
      // One lookup serves both the cancelsearch field and the click handler. The description names
      // both uses, so the failure message for a missing view covers both.
      View view = finder.findRequiredView(source, R.id.tv_cancel_search, "field 'cancelsearch' and method 'cancel'");
      target.cancelsearch = finder.castView(view, R.id.tv_cancel_search, "field 'cancelsearch'");
      cancelSearchView = view;
      // DebouncingOnClickListener filters rapid repeat clicks, so a burst of taps calls cancel
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.cancel(v);
        }
      });
      target.localGridView = finder.findRequiredViewAsType(source, R.id.gridView_local_city, "field 'localGridView'", GridView.class);
      target.hotGridView = finder.findRequiredViewAsType(source, R.id.gridView_hot_search, "field 'hotGridView'", GridView.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ContactListViewImpl.class);
      target.localCity = finder.findRequiredViewAsType(source, R.id.local_city, "field 'localCity'", TextView.class);
      target.listCity = finder.findRequiredViewAsType(source, R.id.list_city, "field 'listCity'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target doubles as the bound flag: it is null only after an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchbox = null;
      target.city = null;
      target.hotcity = null;
      target.cancelsearch = null;
      target.localGridView = null;
      target.hotGridView = null;
      target.listView = null;
      target.localCity = null;
      target.listCity = null;

      // Clearing the listener drops the anonymous class's reference to the target, so the view no
      // longer holds the activity.
      cancelSearchView.setOnClickListener(null);
      cancelSearchView = null;

      this.target = null;
    }
  }
}
