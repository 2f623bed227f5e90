/*
 * Connects LoginActivity's eight ButterKnife view fields and five click handlers to the views of a
 * given source, and later detaches them. bind does no lookup itself: it builds an InnerUnbinder
 * whose constructor finds each view through the Finder, writes it into the target's field and, for
 * clickable views, installs a listener that calls the matching activity method. The returned
 * Unbinder keeps the target and the five clickable views, so calling unbind once reverses
 * everything.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.widgets.ImageButtonWithText;

/**
 * Returns a fresh InnerUnbinder each call; all binding happens in its constructor, so the caller
 * must keep the result to undo the bindings later.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * These five fields keep the clickable views themselves, independent of the activity's fields,
     * so unbind can still reach them to remove listeners after the target's fields are nulled.
     */
    private View btnLoginView;

    private View tvForgetPassView;

    private View ivWeixinLoginView;

    private View ivWeiboLoginView;

    private View ivQqLoginView;

    /**
     * Runs the lookups in a fixed order; findRequiredView and findRequiredViewAsType fail with the
     * quoted description if an id is absent, so one missing view aborts binding before later
     * fields are set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvUername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUername'", EditText.class);
      target.tvPassword = finder.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
      View view;
      // The view is looked up once and reused for both the field cast and the listener; the
      // description names both the field and the method so a failure message points at each.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'commit'");
      target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      btnLoginView = view;
      // DebouncingOnClickListener filters rapid repeated clicks before forwarding to doClick,
      // which hands the clicked view to the activity method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.commit(p0);
        }
      });
      target.rememberPass = finder.findRequiredViewAsType(source, R.id.cb_remember_pass, "field 'rememberPass'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tv_forget_pass, "field 'tvForgetpass' and method 'forget'");
      target.tvForgetpass = finder.castView(view, R.id.tv_forget_pass, "field 'tvForgetpass'");
      tvForgetPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // forget takes no parameter, so the clicked view is dropped here.
          target.forget();
        }
      });
      view = finder.findRequiredView(source, R.id.iv_weixin_login, "field 'ivWeixinLogin' and method 'weixinLogin'");
      target.ivWeixinLogin = finder.castView(view, R.id.iv_weixin_login, "field 'ivWeixinLogin'");
      ivWeixinLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weixinLogin(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_weibo_login, "field 'ivWeiboLogin' and method 'weiboLogin'");
      target.ivWeiboLogin = finder.castView(view, R.id.iv_weibo_login, "field 'ivWeiboLogin'");
      ivWeiboLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weiboLogin(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_qq_login, "field 'ivqqLogin' and method 'qqLogin'");
      target.ivqqLogin = finder.castView(view, R.id.iv_qq_login, "field 'ivqqLogin'");
      ivQqLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.qqLogin(p0);
        }
      });
    }

    /**
     * A second call throws, because the first call leaves target null.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvUername = null;
      target.tvPassword = null;
      target.btnLogin = null;
      target.rememberPass = null;
      target.tvForgetpass = null;
      target.ivWeixinLogin = null;
      target.ivWeiboLogin = null;
      target.ivqqLogin = null;

      // Listeners are cleared because each anonymous listener captures target; leaving them
      // attached would keep the activity reachable from its views.
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      tvForgetPassView.setOnClickListener(null);
      tvForgetPassView = null;
      ivWeixinLoginView.setOnClickListener(null);
      ivWeixinLoginView = null;
      ivWeiboLoginView.setOnClickListener(null);
      ivWeiboLoginView = null;
      ivQqLoginView.setOnClickListener(null);
      ivQqLoginView = null;

      // Cleared last, so a failure part-way through would still let unbind be called again.
      this.target = null;
    }
  }
}
