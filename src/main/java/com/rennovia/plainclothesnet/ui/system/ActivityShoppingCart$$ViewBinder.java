/*
 * Binds the four cart views of ActivityShoppingCart from a source view and clears them again. bind
 * hands the work to InnerUnbinder, whose constructor looks up each view by resource id and whose
 * unbind sets the same four fields back to null.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityShoppingCart$$ViewBinder<T extends ActivityShoppingCart> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityShoppingCart> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses the required variant, so a missing id or a view of another type fails here.
     * The quoted field name appears in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.totalPriceTv = finder.findRequiredViewAsType(source, R.id.activity_shopping_cart_total_price, "field 'totalPriceTv'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.acticity_shopping_cart_recycler_view, "field 'recyclerView'", XRecyclerView.class);
      target.confirmTv = finder.findRequiredViewAsType(source, R.id.acticity_shopping_cart_confirm_tv, "field 'confirmTv'", TextView.class);
      target.selectAllCb = finder.findRequiredViewAsType(source, R.id.acticity_shopping_cart_select_all_cb, "field 'selectAllCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The end of the first unbind clears target, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.totalPriceTv = null;
      target.recyclerView = null;
      target.confirmTv = null;
      target.selectAllCb = null;

      this.target = null;
    }
  }
}
