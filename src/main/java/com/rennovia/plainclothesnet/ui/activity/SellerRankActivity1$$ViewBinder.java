/*
 * Wires the views of a SellerRankActivity1 layout into the activity's fields, and clears them
 * again later. bind hands all the work to InnerUnbinder. Its constructor fills six fields from the
 * source through the Finder and attaches a debouncing click listener to the more view, which calls
 * onViewClicked. That view is kept so that unbind can later detach the listener; unbind nulls the
 * same fields and can run only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.lsh.XXRecyclerview.XXRecycleView;

public class SellerRankActivity1$$ViewBinder<T extends SellerRankActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SellerRankActivity1> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the click listener from the exact view it was set on; it
     * is nulled once that is done.
     */
    private View view2131231688;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mXxreSelector = finder.findRequiredViewAsType(source, R.id.xxre_selector, "field 'mXxreSelector'", XXRecycleView.class);
      target.mXxreRank = finder.findRequiredViewAsType(source, R.id.xxre_rank, "field 'mXxreRank'", XXRecycleView.class);
      // One lookup serves both the mMore field and the click handler, so the listener sits on the
      // same view the field holds.
      view2131231688 = finder.findRequiredView(source, R.id.more, "field 'mMore' and method 'onViewClicked'");
      target.mMore = (TextView) finder.castView(view2131231688, R.id.more, "field 'mMore'");
      ((View) view2131231688).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
      target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
      target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, instead of clearing fields that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXxreSelector = null;
      target.mXxreRank = null;
      target.mMore = null;
      target.tab = null;
      target.vp = null;
      target.ll = null;

      ((View) view2131231688).setOnClickListener(null);
      view2131231688 = null;

      this.target = null;
    }
  }
}
