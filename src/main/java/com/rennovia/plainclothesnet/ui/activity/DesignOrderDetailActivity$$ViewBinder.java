/*
 * Binds the order detail screen's views into the activity's fields and sends clicks on five of
 * them to the activity's single onClick method. bind creates an InnerUnbinder, and its constructor
 * does every lookup against the given source through the Finder. It also keeps the five clickable
 * views so their listeners can be removed later, and it holds the target. unbind may run once
 * after bind: it nulls every bound field, detaches the listeners and drops the target, and a
 * second call throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

/**
 * Stateless factory, because all binding work happens in the InnerUnbinder it returns.
 */
public class DesignOrderDetailActivity$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.DesignOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for undoing these bindings, so the caller has to
    // keep it until the views are released.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.DesignOrderDetailActivity> implements Unbinder {
    /**
     * Cleared by unbind, and a null value is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Only the five click-bound views are kept here, because unbind has to clear their listeners
     * as well as the target's fields.
     */
    private View pingmianView;

    private View towpicsView;

    private View fourpicsView;

    private View shigongtuView;

    private View fukuanView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequired call fails with an error naming the quoted field if the id is absent
      // from source, so every id below must exist in the inflated layout.
      target.mCbPingmian = finder.findRequiredViewAsType(source, R.id.cb_pingmian, "field 'mCbPingmian'", TextView.class);
      View view;
      // A clickable view is looked up once as a plain View, then cast for the field, then given a
      // listener. Its description names both uses, so a failed lookup reports both.
      view = finder.findRequiredView(source, R.id.rl_pingmian, "field 'mRlPingmian' and method 'onClick'");
      target.mRlPingmian = (RelativeLayout) finder.castView(view, R.id.rl_pingmian, "field 'mRlPingmian'");
      this.pingmianView = view;
      // The debouncing listener ignores repeat taps that arrive before the previous click has been
      // handled, and it passes the tapped view on so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mCbTowpics = finder.findRequiredViewAsType(source, R.id.cb_towpics, "field 'mCbTowpics'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_towpics, "field 'mRlTowpics' and method 'onClick'");
      target.mRlTowpics = (RelativeLayout) finder.castView(view, R.id.rl_towpics, "field 'mRlTowpics'");
      this.towpicsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mCbFourpics = finder.findRequiredViewAsType(source, R.id.cb_fourpics, "field 'mCbFourpics'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_fourpics, "field 'mRlFourpics' and method 'onClick'");
      target.mRlFourpics = (RelativeLayout) finder.castView(view, R.id.rl_fourpics, "field 'mRlFourpics'");
      this.fourpicsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mCbShigongtu = finder.findRequiredViewAsType(source, R.id.cb_shigongtu, "field 'mCbShigongtu'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_shigongtu, "field 'mRlShigongtu' and method 'onClick'");
      target.mRlShigongtu = (RelativeLayout) finder.castView(view, R.id.rl_shigongtu, "field 'mRlShigongtu'");
      this.shigongtuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlXiaoguotu = finder.findRequiredViewAsType(source, R.id.ll_xiaoguotu, "field 'mLlXiaoguotu'", LinearLayout.class);
      // btn_commit is bound as a RelativeLayout, not a Button, so the activity's field type must
      // stay RelativeLayout.
      target.mBtnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", RelativeLayout.class);
      target.mTvNeedpay = finder.findRequiredViewAsType(source, R.id.tv_needpay, "field 'mTvNeedpay'", TextView.class);
      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
      // btn_fukuan is the fifth click target, and it shares onClick with the four rl_ rows.
      view = finder.findRequiredView(source, R.id.btn_fukuan, "field 'mBtnFukuan' and method 'onClick'");
      target.mBtnFukuan = (Button) finder.castView(view, R.id.btn_fukuan, "field 'mBtnFukuan'");
      this.fukuanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_order = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_pay_type = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
      target.tv_gongsi = finder.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.tv_house_v = finder.findRequiredViewAsType(source, R.id.tv_house_v, "field 'tv_house_v'", TextView.class);
      target.tv_order_money = finder.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
      target.tv_order_yunfei = finder.findRequiredViewAsType(source, R.id.tv_order_yunfei, "field 'tv_order_yunfei'", TextView.class);
      target.order_status = finder.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
      target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Without this guard a second unbind would call setOnClickListener on the view references
      // that the first call already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCbPingmian = null;
      target.mRlPingmian = null;
      target.mCbTowpics = null;
      target.mRlTowpics = null;
      target.mCbFourpics = null;
      target.mRlFourpics = null;
      target.mCbShigongtu = null;
      target.mRlShigongtu = null;
      target.mLlXiaoguotu = null;
      target.mBtnCommit = null;
      target.mTvNeedpay = null;
      target.mTvMoney = null;
      target.mBtnFukuan = null;
      target.tv_order = null;
      target.tv_time = null;
      target.tv_pay_type = null;
      target.tv_gongsi = null;
      target.tv_address = null;
      target.tv_house_v = null;
      target.tv_order_money = null;
      target.tv_order_yunfei = null;
      target.order_status = null;
      target.llParent = null;

      // The listeners are detached before the references are dropped, so the views stop holding
      // listeners that capture the target.
      this.pingmianView.setOnClickListener(null);
      this.pingmianView = null;
      this.towpicsView.setOnClickListener(null);
      this.towpicsView = null;
      this.fourpicsView.setOnClickListener(null);
      this.fourpicsView = null;
      this.shigongtuView.setOnClickListener(null);
      this.shigongtuView = null;
      this.fukuanView.setOnClickListener(null);
      this.fukuanView = null;

      // Clearing the target last marks this unbinder as used for the check at the top.
      this.target = null;
    }
  }
}
