/*
 * Binds MyDengJiActivity's four view fields from a Finder and clears them again. bind hands the
 * work to an InnerUnbinder, whose constructor looks up each id in source and stores the views on
 * the target. unbind nulls those fields and then the target, so a second unbind throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.percent.PercentRelativeLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.XViewPager;
import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyDengJiActivity$$ViewBinder<T extends MyDengJiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyDengJiActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is not found or the view is not of the given class,
      // and the quoted field name goes into that error message.
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", XViewPager.class);
      target.viewPagerLayout = finder.findRequiredViewAsType(source, R.id.view_pager_layout, "field 'viewPagerLayout'", PercentRelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.xrecycler_view, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so this guard rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.right_iv = null;
      target.viewPager = null;
      target.viewPagerLayout = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
