/*
 * Binds the offer-detail screen's twelve view fields, ten text views and two image views, by
 * resource id, and clears them again. bind returns an InnerUnbinder whose constructor does the
 * lookups. Its unbind nulls the same twelve fields, so both lists must change together when a
 * field is added or removed.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class DesignerOfferDetail$$ViewBinder<T extends DesignerOfferDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DesignerOfferDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every view is required. A missing or mistyped view makes the Finder throw with the quoted
      // field name, so the layout must contain all twelve ids.
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
      target.house = finder.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
      target.style = finder.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
      target.price_1 = finder.findRequiredViewAsType(source, R.id.price_1, "field 'price_1'", TextView.class);
      target.price_2 = finder.findRequiredViewAsType(source, R.id.price_2, "field 'price_2'", TextView.class);
      target.tv_bj = finder.findRequiredViewAsType(source, R.id.tv_bj, "field 'tv_bj'", TextView.class);
      target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
      target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
      target.img_item = finder.findRequiredViewAsType(source, R.id.img_item, "field 'img_item'", ImageView.class);
      target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.address = null;
      target.size = null;
      target.house = null;
      target.style = null;
      target.price_1 = null;
      target.price_2 = null;
      target.tv_bj = null;
      target.cancel = null;
      target.sure = null;
      target.img_item = null;
      target.logo = null;
      target.tv_name = null;

      // Clearing target last is what marks the bindings as released for the check above.
      this.target = null;
    }
  }
}
