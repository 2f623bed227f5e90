/*
 * Binds three views of MainActivity by id when bind is called and clears them in unbind. bind
 * hands the work to InnerUnbinder: its constructor does the lookups and stores the target, and its
 * unbind nulls the fields and then its own target, so a second unbind call throws.
 */
package com.rennovia.plainclothesnet.ui;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.ThumbnailView;
import com.github.cytetec.library.widgets.XViewPager;
import com.rennovia.plainclothesnet.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an error naming the quoted field when source lacks the
      // id or the view has another type. The fields are written directly, so MainActivity must not
      // make them private.
      target.mMainTabLayout = finder.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mMainTabLayout'", TabLayout.class);
      target.mMainViewPager = finder.findRequiredViewAsType(source, R.id.xViewpager, "field 'mMainViewPager'", XViewPager.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ThumbnailView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMainTabLayout = null;
      target.mMainViewPager = null;
      target.imgAdd = null;

      this.target = null;
    }
  }
}
