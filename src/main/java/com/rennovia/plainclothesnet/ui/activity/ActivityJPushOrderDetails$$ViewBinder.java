/*
 * Binds the order-details screen's nine views, eight TextViews and one ImageView, to the
 * activity's fields, and clears them again. It installs no listeners, so unbind only nulls the
 * fields. bind builds an InnerUnbinder that performs every lookup in its constructor. unbind may
 * run once after that.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityJPushOrderDetails$$ViewBinder<T extends ActivityJPushOrderDetails> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityJPushOrderDetails> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent from source or the view is not of the given class,
      // and the message names the field. Binding stops at the first bad view.
      target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
      target.tvAddressSize = finder.findRequiredViewAsType(source, R.id.tv_address_size, "field 'tvAddressSize'", TextView.class);
      target.tvAddressKind = finder.findRequiredViewAsType(source, R.id.tv_address_kind, "field 'tvAddressKind'", TextView.class);
      target.styleTv = finder.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
      target.tvZhuangxiuyusuan = finder.findRequiredViewAsType(source, R.id.tv_zhuangxiuyusuan, "field 'tvZhuangxiuyusuan'", TextView.class);
      target.tvDesignPrice = finder.findRequiredViewAsType(source, R.id.tv_design_price, "field 'tvDesignPrice'", TextView.class);
      target.tvDesignFinalPrice = finder.findRequiredViewAsType(source, R.id.tv_design_final_price, "field 'tvDesignFinalPrice'", TextView.class);
      target.imageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
      target.orderStateTv = finder.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so this check rejects a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.addressTv = null;
      target.tvAddressSize = null;
      target.tvAddressKind = null;
      target.styleTv = null;
      target.tvZhuangxiuyusuan = null;
      target.tvDesignPrice = null;
      target.tvDesignFinalPrice = null;
      target.imageView = null;
      target.orderStateTv = null;

      // Dropping the reference lets the activity be garbage-collected and arms the check at the
      // top of unbind.
      this.target = null;
    }
  }
}
