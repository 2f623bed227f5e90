/*
 * Binds the views of ScrollingActivity's layout to the activity's fields and routes clicks on four
 * of them to its onClick method, then undoes all of it on unbind. bind creates an InnerUnbinder,
 * and its constructor does every lookup right away. The returned Unbinder keeps the target and the
 * four clickable views so that unbind can null the fields and detach the listeners. unbind may
 * succeed only once per binding: a second call finds target already cleared and throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

/**
 * The generic bound lets one binder serve ScrollingActivity or a subclass of it, because every
 * field it writes is declared on ScrollingActivity.
 */
public class ScrollingActivity$$ViewBinder<T extends ScrollingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All view lookups happen inside the InnerUnbinder constructor, so a required view that is
    // missing makes bind fail before it returns anything.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScrollingActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.img_top so that unbind can still reach the view to remove its
     * listener after the target's field has been set to null; the other three View fields serve
     * the same purpose.
     */
    private View imgTopView;

    private View imgPhoneView;

    private View llCollectView;

    private View tvChatView;

    /**
     * The string arguments passed to each finder call only label the binding in the error raised
     * when a view is absent or has the wrong type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
      View view;
      // Clickable views are first fetched as plain View so the same reference can get the listener
      // and be stored for unbind, and only then cast into the typed field.
      view = finder.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onClick'");
      target.img_top = finder.castView(view, R.id.img_top, "field 'img_top'");
      imgTopView = view;
      // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
      // burst of taps reaches onClick once. Each listener passes on the clicked view so that
      // onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
      target.topCompanyName = finder.findRequiredViewAsType(source, R.id.activity_scrolling_top_comany_name_tv, "field 'topCompanyName'", TextView.class);
      target.companyName = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_name_tv, "field 'companyName'", TextView.class);
      target.companyAddressTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_address_tv, "field 'companyAddressTv'", TextView.class);
      target.companyHpDescTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_hp_desc_tv, "field 'companyHpDescTv'", TextView.class);
      target.fansNumDescTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_fans_num_desc_tv, "field 'fansNumDescTv'", TextView.class);
      target.saveDescTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_save_desc_tv, "field 'saveDescTv'", TextView.class);
      target.img_com = finder.findRequiredViewAsType(source, R.id.img_com, "field 'img_com'", ImageView.class);
      view = finder.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onClick'");
      target.img_phone = finder.castView(view, R.id.img_phone, "field 'img_phone'");
      imgPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
      target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
      llCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      target.img_collect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClick'");
      target.tv_chat = finder.castView(view, R.id.tv_chat, "field 'tv_chat'");
      tvChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time, or on a binder already cleared, fails here at once instead
      // of touching views that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Setting the target's fields to null releases the views, so the activity no longer holds
      // the view hierarchy after unbinding.
      target.container = null;
      target.viewPager = null;
      target.tabLayout = null;
      target.img_top = null;
      target.coordinatorLayout = null;
      target.topCompanyName = null;
      target.companyName = null;
      target.companyAddressTv = null;
      target.companyHpDescTv = null;
      target.fansNumDescTv = null;
      target.saveDescTv = null;
      target.img_com = null;
      target.img_phone = null;
      target.star = null;
      target.ll_collect = null;
      target.img_collect = null;
      target.tv_chat = null;
      target.tv_status = null;

      // Listeners are removed before the stored references are dropped; the anonymous listeners
      // capture target, so leaving them on the views would keep the activity reachable.
      imgTopView.setOnClickListener(null);
      imgTopView = null;
      imgPhoneView.setOnClickListener(null);
      imgPhoneView = null;
      llCollectView.setOnClickListener(null);
      llCollectView = null;
      tvChatView.setOnClickListener(null);
      tvChatView = null;

      // Clearing target last marks the binding as used, which is what the null check at the top of
      // unbind relies on.
      this.target = null;
    }
  }
}
