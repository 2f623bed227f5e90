/*
 * Connects the invoice screen's view fields and two click handlers through ButterKnife's Finder,
 * and undoes this in unbind. bind creates an InnerUnbinder whose constructor finds each view by
 * id, stores it in the target's field, and puts debounced click listeners on the back image and
 * the confirm text. The unbinder keeps the target and those two clickable views so that unbind can
 * null the fields and remove the listeners. Calling unbind a second time throws.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityInvoiceInfo$$ViewBinder<T extends ActivityInvoiceInfo> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so an absent required view fails at
    // bind time rather than on later use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityInvoiceInfo> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back image's click listener.
     */
    private View view2131230847;

    /**
     * Kept only so unbind can remove the confirm text's click listener.
     */
    private View view2131230915;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.activityInvoiceInfoNoHas = finder.findRequiredViewAsType(source, R.id.activity_invoice_info_no_has, "field 'activityInvoiceInfoNoHas'", CheckBox.class);
      target.billTitleRb1 = finder.findRequiredViewAsType(source, R.id.bill_title_rb1, "field 'billTitleRb1'", RadioButton.class);
      target.billTitleRb2 = finder.findRequiredViewAsType(source, R.id.bill_title_rb2, "field 'billTitleRb2'", RadioButton.class);
      target.billTitleRg = finder.findRequiredViewAsType(source, R.id.bill_title_rg, "field 'billTitleRg'", RadioGroup.class);
      target.billTitleEt = finder.findRequiredViewAsType(source, R.id.bill_title_edittext, "field 'billTitleEt'", EditText.class);
      target.billContentRb1 = finder.findRequiredViewAsType(source, R.id.bill_content_rb1, "field 'billContentRb1'", RadioButton.class);
      target.billContentRb2 = finder.findRequiredViewAsType(source, R.id.bill_content_rb2, "field 'billContentRb2'", RadioButton.class);
      target.billContentRb3 = finder.findRequiredViewAsType(source, R.id.bill_content_rb3, "field 'billContentRb3'", RadioButton.class);
      target.billContentRb4 = finder.findRequiredViewAsType(source, R.id.bill_content_rb4, "field 'billContentRb4'", RadioButton.class);
      target.billContentRg = finder.findRequiredViewAsType(source, R.id.bill_content_rg, "field 'billContentRg'", RadioGroup.class);
      // The view is fetched untyped because it serves both the field, once cast, and the click
      // listener.
      view = finder.findRequiredView(source, R.id.activity_invoice_info_back_iv, "field 'activityInvoiceInfoBackIv' and method 'onActivityInvoiceInfoBackIvClicked'");
      target.activityInvoiceInfoBackIv = (ImageView) finder.castView(view, R.id.activity_invoice_info_back_iv, "field 'activityInvoiceInfoBackIv'");
      view2131230847 = view;
      // DebouncingOnClickListener passes clicks to doClick while holding back rapid repeat taps,
      // so a quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onActivityInvoiceInfoBackIvClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.bill_infos_confirm, "field 'billInfosConfirm' and method 'onBillInfosConfirmClicked'");
      target.billInfosConfirm = (TextView) finder.castView(view, R.id.bill_infos_confirm, "field 'billInfosConfirm'");
      view2131230915 = view;
      // Confirm gets the same debounced wiring, which calls the target's validation and posting
      // handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBillInfosConfirmClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so unbind must be called at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.activityInvoiceInfoNoHas = null;
      target.billTitleRb1 = null;
      target.billTitleRb2 = null;
      target.billTitleRg = null;
      target.billTitleEt = null;
      target.billContentRb1 = null;
      target.billContentRb2 = null;
      target.billContentRb3 = null;
      target.billContentRb4 = null;
      target.billContentRg = null;
      target.activityInvoiceInfoBackIv = null;
      target.billInfosConfirm = null;

      // Listeners are removed before the references are dropped, so the views no longer call back
      // into the activity.
      view2131230847.setOnClickListener(null);
      view2131230847 = null;
      view2131230915.setOnClickListener(null);
      view2131230915 = null;

      // Clearing target is what marks these bindings as released for the check above.
      this.target = null;
    }
  }
}
