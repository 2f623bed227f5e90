/*
 * Binds three views of a ZhuangXiuOrderListsActivity to its fields and clears them again. bind
 * hands the work to InnerUnbinder, whose constructor looks each view up in source through the
 * Finder, and unbind sets the same three fields back to null.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lsh.XXRecyclerview.XXRecycleView;
import com.rennovia.plainclothesnet.R;

public class ZhuangXiuOrderListsActivity$$ViewBinder<T extends ZhuangXiuOrderListsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhuangXiuOrderListsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id or a view of the wrong type makes the Finder fail at
      // bind time, and the quoted text names the field in that error.
      target.mXxreHead = finder.findRequiredViewAsType(source, R.id.xxre_head, "field 'mXxreHead'", XXRecycleView.class);
      target.mZhuangxiulistXxrcy = finder.findRequiredViewAsType(source, R.id.zhuangxiulist_xxrcy, "field 'mZhuangxiulistXxrcy'", XXRecycleView.class);
      target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXxreHead = null;
      target.mZhuangxiulistXxrcy = null;
      target.llParent = null;

      this.target = null;
    }
  }
}
