/*
 * Binds five views of the nearby-search screen into a SearchNearbyActivity's fields by id, and
 * clears them again. bind creates an InnerUnbinder whose constructor performs every lookup; each
 * view is required, so a missing id fails there. unbind nulls every field and the stored target,
 * so calling it a second time throws IllegalStateException.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.lsh.XXRecyclerview.XXRecycleView;

public class SearchNearbyActivity$$ViewBinder<T extends SearchNearbyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchNearbyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.searchNearbyGrid = finder.findRequiredViewAsType(source, R.id.search_nearby_grid, "field 'searchNearbyGrid'", GridView.class);
      // The cancel view is bound only as a field; no listener is attached here, and the activity
      // sets its own.
      target.cancle = finder.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'cancle'", TextView.class);
      target.tvSearchbox = finder.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'tvSearchbox'", EditText.class);
      target.searchResult = finder.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", XXRecycleView.class);
      target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchNearbyGrid = null;
      target.cancle = null;
      target.tvSearchbox = null;
      target.searchResult = null;
      target.result = null;

      this.target = null;
    }
  }
}
