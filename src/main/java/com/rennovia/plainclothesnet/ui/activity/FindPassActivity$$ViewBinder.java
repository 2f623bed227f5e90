/*
 * Binds six view fields on a FindPassActivity and hooks up two click handlers. A click on the
 * code-request text view calls getYanzheng, and a click on the confirm button calls confirm; both
 * go through DebouncingOnClickListener. The two clicked views are also kept in this unbinder, so
 * unbind can remove their listeners after it nulls the target's fields. A second unbind throws.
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

public class FindPassActivity$$ViewBinder<T extends FindPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindPassActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the code-request view so that unbind can remove its click listener.
     */
    private View view2131232333;

    /**
     * Holds the confirm button so that unbind can remove its click listener.
     */
    private View view2131230935;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvphoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum_find, "field 'tvphoneNum'", EditText.class);
      target.tvyanzheng = finder.findRequiredViewAsType(source, R.id.tv_yanzheng_find, "field 'tvyanzheng'", EditText.class);
      // The view is looked up once and cast separately, because the same instance is stored on the
      // target and also given a listener.
      view = finder.findRequiredView(source, R.id.tv_get_yanzheng_find, "field 'tv_get_yanzheng' and method 'getYanzheng'");
      target.tv_get_yanzheng = (TextView) finder.castView(view, R.id.tv_get_yanzheng_find, "field 'tv_get_yanzheng'");
      view2131232333 = view;
      // The debouncing listener passes a click to the target only when it is not a rapid repeat of
      // one it has just handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getYanzheng(p0);
        }
      });
      target.tvsetPass = finder.findRequiredViewAsType(source, R.id.tv_setpass_find, "field 'tvsetPass'", EditText.class);
      target.tvconfirmpass = finder.findRequiredViewAsType(source, R.id.tv_confirmpass_find, "field 'tvconfirmpass'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnRegist' and method 'confirm'");
      target.btnRegist = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnRegist'");
      view2131230935 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.confirm(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvphoneNum = null;
      target.tvyanzheng = null;
      target.tv_get_yanzheng = null;
      target.tvsetPass = null;
      target.tvconfirmpass = null;
      target.btnRegist = null;

      // Removing the listeners stops these views from holding the anonymous handlers, which refer
      // to the target, after unbind.
      view2131232333.setOnClickListener(null);
      view2131232333 = null;
      view2131230935.setOnClickListener(null);
      view2131230935 = null;

      this.target = null;
    }
  }
}
