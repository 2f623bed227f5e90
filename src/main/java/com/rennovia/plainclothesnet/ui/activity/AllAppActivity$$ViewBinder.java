/*
 * Butter Knife binder for AllAppActivity: bind returns an InnerUnbinder whose constructor looks up
 * the two grids and the manage label in source and stores them on the activity's fields. It also
 * wires the finish view to the activity's finish(View). unbind reverses this by nulling the
 * fields, removing the listener and clearing target.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class AllAppActivity$$ViewBinder<T extends AllAppActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllAppActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View finishView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups: the quoted description names the field in the error raised when the view
      // is absent.
      target.mMimeAppGridView = finder.findRequiredViewAsType(source, R.id.grid_mime_app, "field 'mMimeAppGridView'", GridView.class);
      target.mAllGridView = finder.findRequiredViewAsType(source, R.id.grid_all_app, "field 'mAllGridView'", GridView.class);
      target.mTvMangerOrFinish = finder.findRequiredViewAsType(source, R.id.click_manager, "field 'mTvMangerOrFinish'", TextView.class);
      view = finder.findRequiredView(source, R.id.finish, "method 'finish'");
      finishView = view;
      // The debouncing listener ignores rapid repeat taps before calling finish(View).
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finish(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled at the end, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMimeAppGridView = null;
      target.mAllGridView = null;
      target.mTvMangerOrFinish = null;

      finishView.setOnClickListener(null);
      finishView = null;

      target = null;
    }
  }
}
