/*
 * Binds MerchantDetail's layout views to its fields and sends clicks on eight of them to the
 * activity's onClick, then undoes both on unbind. bind creates an InnerUnbinder, and its
 * constructor does every lookup through the Finder against the given source. Each lookup is
 * required, so a missing id or a view of the wrong type fails during binding, not at first use.
 * The unbinder keeps its own reference to each of the eight clickable views so unbind can detach
 * their listeners after the target's fields are cleared. unbind works once per binding, and a
 * second call throws.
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

/**
 * The type bound is MerchantDetail or a subclass, so the constructor can assign the activity's
 * package-private view fields directly.
 */
public class MerchantDetail$$ViewBinder<T extends MerchantDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups and listeners are set up inside the constructor, and the returned object is the
    // only handle for releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Besides the target, this holds one View per click binding. These fields exist because unbind
   * clears the target's own fields before it removes the listeners.
   */
  protected static class InnerUnbinder<T extends MerchantDetail> implements Unbinder {
    protected T target;

    private View rlOverView;

    private View rlComboView;

    private View rlPersonalView;

    private View imgBackView;

    private View collectLlView;

    private View tvAddCartView;

    private View llCollectView;

    private View tvBuyNowView;

    /**
     * Fields without a click handler are only assigned. Each clickable view is also cast to its
     * field type, kept in a local field and given a listener that forwards to target.onClick.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Finder puts the description string into its error message. It names both the field and the
      // method because this view fills a field and also takes a click listener.
      view = finder.findRequiredView(source, R.id.rl_over, "field 'rl_over' and method 'onClick'");
      target.rl_over = (RelativeLayout) finder.castView(view, R.id.rl_over, "field 'rl_over'");
      rlOverView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
      // once. The tapped view is passed on so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_combo, "field 'rl_combo' and method 'onClick'");
      target.rl_combo = (RelativeLayout) finder.castView(view, R.id.rl_combo, "field 'rl_combo'");
      rlComboView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_personal, "field 'rl_personal' and method 'onClick'");
      target.rl_personal = (RelativeLayout) finder.castView(view, R.id.rl_personal, "field 'rl_personal'");
      rlPersonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
      target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
      imgBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // findRequiredViewAsType finds and casts in one call. No local reference is kept, because
      // these views get no listener to remove.
      target.companyName = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_name_tv, "field 'companyName'", TextView.class);
      target.companyHpDescTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_hp_desc_tv, "field 'companyHpDescTv'", TextView.class);
      target.fansNumDescTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_fans_num_desc_tv, "field 'fansNumDescTv'", TextView.class);
      target.saveDescTv = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_save_desc_tv, "field 'saveDescTv'", TextView.class);
      target.img_top = finder.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
      target.img_com = finder.findRequiredViewAsType(source, R.id.img_com, "field 'img_com'", ImageView.class);
      view = finder.findRequiredView(source, R.id.collect_ll, "field 'collect_ll' and method 'onClick'");
      target.collect_ll = (LinearLayout) finder.castView(view, R.id.collect_ll, "field 'collect_ll'");
      collectLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'onClick'");
      target.tv_add_cart = (TextView) finder.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'");
      tvAddCartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.img_1 = finder.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
      target.img_2 = finder.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
      target.img_3 = finder.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
      target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
      target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
      target.tv_3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
      target.ll_collect = (LinearLayout) finder.castView(view, R.id.ll_collect, "field 'll_collect'");
      llCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.img_collect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onClick'");
      target.tv_buy_now = (TextView) finder.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'");
      tvBuyNowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_jy = finder.findRequiredViewAsType(source, R.id.tv_jy, "field 'tv_jy'", TextView.class);
      target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      // target doubles as the bound flag. It is null only after a completed unbind, so a second
      // call throws instead of dereferencing views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field the constructor set, so the activity holds no views once unbound.
      target.rl_over = null;
      target.rl_combo = null;
      target.rl_personal = null;
      target.img_back = null;
      target.companyName = null;
      target.companyHpDescTv = null;
      target.fansNumDescTv = null;
      target.saveDescTv = null;
      target.img_top = null;
      target.img_com = null;
      target.collect_ll = null;
      target.tv_add_cart = null;
      target.img_1 = null;
      target.img_2 = null;
      target.img_3 = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;
      target.ll_collect = null;
      target.img_collect = null;
      target.tv_buy_now = null;
      target.tv_status = null;
      target.tv_jy = null;
      target.star = null;
      target.right_iv = null;

      // Listeners are removed through the unbinder's own references because target.rl_over and the
      // other fields were nulled above. Each reference is dropped right after its listener is
      // removed.
      rlOverView.setOnClickListener(null);
      rlOverView = null;
      rlComboView.setOnClickListener(null);
      rlComboView = null;
      rlPersonalView.setOnClickListener(null);
      rlPersonalView = null;
      imgBackView.setOnClickListener(null);
      imgBackView = null;
      collectLlView.setOnClickListener(null);
      collectLlView = null;
      tvAddCartView.setOnClickListener(null);
      tvAddCartView = null;
      llCollectView.setOnClickListener(null);
      llCollectView = null;
      tvBuyNowView.setOnClickListener(null);
      tvBuyNowView = null;

      // Cleared last, so the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
