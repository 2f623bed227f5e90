/*
 * Wires the confirm-order screen's views into an ActivityGroupConfirmOrder target and later undoes
 * that wiring. bind returns an InnerUnbinder whose constructor looks up each required view in
 * source through the Finder, stores it in the matching target field, and gives the address row and
 * submit button debounced click listeners that forward to target.onClick. unbind nulls those same
 * fields, detaches both listeners and drops its target reference, so it can succeed only once per
 * bind.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityGroupConfirmOrder$$ViewBinder<T extends ActivityGroupConfirmOrder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a fresh unbinder and all lookups and listener wiring happen in its
    // constructor, so a required view missing from source makes bind throw straight away instead
    // of leaving a field null.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityGroupConfirmOrder> implements Unbinder {
    /**
     * Holds the target until unbind; after that this field is null, and that null is what marks
     * the bindings as cleared.
     */
    protected T target;

    /**
     * Keeps the submit button's view only so unbind can remove the click listener attached to it.
     */
    private View view2131231723;

    /**
     * Keeps the address row's view only so unbind can remove the click listener attached to it.
     */
    private View view2131231366;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.itemConfimOrderHeadImage = finder.findRequiredViewAsType(source, R.id.item_confim_order_head_image, "field 'itemConfimOrderHeadImage'", ImageView.class);
      target.itemConfimOrderHeadNameTv = finder.findRequiredViewAsType(source, R.id.item_confim_order_head_name_tv, "field 'itemConfimOrderHeadNameTv'", TextView.class);
      target.itemConfimOrderPhoneNum = finder.findRequiredViewAsType(source, R.id.item_confim_order_phoneNum, "field 'itemConfimOrderPhoneNum'", TextView.class);
      target.itemConfimOrderHead = finder.findRequiredViewAsType(source, R.id.item_confim_order_head, "field 'itemConfimOrderHead'", LinearLayout.class);
      target.itemConfimOrderHeadAddressTv = finder.findRequiredViewAsType(source, R.id.item_confim_order_head_address_tv, "field 'itemConfimOrderHeadAddressTv'", TextView.class);
      // The address row is fetched as an untyped View first so the same object can be cast into
      // the field and also given a listener; the description names both uses for the error
      // reported if the view is absent.
      view = finder.findRequiredView(source, R.id.item_confim_order_head_address, "field 'itemConfimOrderHeadAddress' and method 'onClick'");
      target.itemConfimOrderHeadAddress = finder.<RelativeLayout>castView(view, R.id.item_confim_order_head_address, "field 'itemConfimOrderHeadAddress'");
      view2131231366 = view;
      // Both clickable views route to the single target.onClick, which tells them apart by view
      // id; the debouncing listener drops repeated clicks that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The divider is bound as a plain View, so no cast is needed.
      target.itemConfimOrderHeadLine = finder.findRequiredView(source, R.id.item_confim_order_head_line, "field 'itemConfimOrderHeadLine'");
      target.ivPicture = finder.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.orderActualPay = finder.findRequiredViewAsType(source, R.id.order_actual_pay, "field 'orderActualPay'", TextView.class);
      view = finder.findRequiredView(source, R.id.order_submit, "field 'orderSubmit' and method 'onClick'");
      target.orderSubmit = finder.<TextView>castView(view, R.id.order_submit, "field 'orderSubmit'");
      view2131231723 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first call set this.target to null as its last
      // step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftIv = null;
      target.itemConfimOrderHeadImage = null;
      target.itemConfimOrderHeadNameTv = null;
      target.itemConfimOrderPhoneNum = null;
      target.itemConfimOrderHead = null;
      target.itemConfimOrderHeadAddressTv = null;
      target.itemConfimOrderHeadAddress = null;
      target.itemConfimOrderHeadLine = null;
      target.ivPicture = null;
      target.tvName = null;
      target.tvPrice = null;
      target.orderActualPay = null;
      target.orderSubmit = null;
      target.llParent = null;

      // Listeners are removed before the references are dropped so the views stop holding
      // anonymous listeners that capture the target activity.
      view2131231366.setOnClickListener(null);
      view2131231366 = null;
      view2131231723.setOnClickListener(null);
      view2131231723 = null;

      this.target = null;
    }
  }
}
