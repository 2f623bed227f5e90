/*
 * Binds six view fields of a CommodityFragment to views found in a layout source, and later clears
 * them. bind hands the work to an InnerUnbinder, whose constructor looks up each view by id
 * through the Finder and assigns it to the target. Its unbind nulls those same fields and drops
 * the target reference, so calling unbind a second time throws IllegalStateException.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommodityFragment$$ViewBinder<T extends CommodityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommodityFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error that quotes the field string if the id is absent
      // or has the wrong type, so a layout change that drops one of these ids breaks binding at
      // once.
      target.llCollect = finder.findRequiredViewAsType(source, R.id.collect_ll, "field 'llCollect'", LinearLayout.class);
      target.tvAddCart = finder.findRequiredViewAsType(source, R.id.goods_detail_add_cart, "field 'tvAddCart'", TextView.class);
      target.tvBuyNow = finder.findRequiredViewAsType(source, R.id.goods_detail_tv_buy_now, "field 'tvBuyNow'", TextView.class);
      target.collectIv = finder.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
      target.header = finder.findRequiredView(source, R.id.header, "field 'header'");
      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llCollect = null;
      target.tvAddCart = null;
      target.tvBuyNow = null;
      target.collectIv = null;
      target.header = null;
      target.xRecyclerview = null;

      this.target = null;
    }
  }
}
