/*
 * Binds RegisterActivity's seven view fields and attaches click handlers to three of them. For
 * tv_get_yanzheng, btn_regist and tv_xy, the constructor keeps the found view in a private field
 * and routes its clicks through DebouncingOnClickListener to getYanzheng, regist and onClick on
 * the target. unbind sets the fields to null, removes those three listeners and clears the stored
 * views and the target.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class RegisterActivity$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * The three stored views exist only so unbind can detach the listeners set in the constructor.
     */
    private View view2131232332;

    private View view2131230951;

    private View view2131232491;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvphoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvphoneNum'", EditText.class);
      target.tvyanzheng = finder.findRequiredViewAsType(source, R.id.tv_yanzheng, "field 'tvyanzheng'", EditText.class);
      // findRequiredView returns a plain View so the same object can be cast to the field type and
      // also receive the listener; the message names both the field and the method for the error
      // raised when the id is missing.
      view = finder.findRequiredView(source, R.id.tv_get_yanzheng, "field 'tv_get_yanzheng' and method 'getYanzheng'");
      // castView throws if the found view is not of the field's declared type.
      target.tv_get_yanzheng = finder.castView(view, R.id.tv_get_yanzheng, "field 'tv_get_yanzheng'");
      view2131232332 = view;
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
      // forwards the clicked view to the target's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getYanzheng(p0);
        }
      });
      target.tvsetPass = finder.findRequiredViewAsType(source, R.id.tv_setpass, "field 'tvsetPass'", EditText.class);
      target.tvconfirmpass = finder.findRequiredViewAsType(source, R.id.tv_confirmpass, "field 'tvconfirmpass'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'regist'");
      target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'");
      view2131230951 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.regist(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onClick'");
      target.tv_xy = finder.castView(view, R.id.tv_xy, "field 'tv_xy'");
      view2131232491 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvphoneNum = null;
      target.tvyanzheng = null;
      target.tv_get_yanzheng = null;
      target.tvsetPass = null;
      target.tvconfirmpass = null;
      target.btnRegist = null;
      target.tv_xy = null;

      // Removing the listeners stops these views from keeping references to target after
      // unbinding.
      view2131232332.setOnClickListener(null);
      view2131232332 = null;
      view2131230951.setOnClickListener(null);
      view2131230951 = null;
      view2131232491.setOnClickListener(null);
      view2131232491 = null;

      this.target = null;
    }
  }
}
