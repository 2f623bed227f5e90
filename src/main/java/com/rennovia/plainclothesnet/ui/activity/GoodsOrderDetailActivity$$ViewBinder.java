/*
 * Binds GoodsOrderDetailActivity's view fields to the views found by id in the given source, and
 * sends clicks on btn_tuikuan, btn1 and btn2 to the activity's single onClick. bind creates an
 * InnerUnbinder, whose constructor does every lookup and sets up the listeners. unbind reverses
 * this: it nulls the fields, detaches the listeners and drops the target. A second unbind throws
 * IllegalStateException.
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
import com.lsh.XXRecyclerview.XXRecycleView;

public class GoodsOrderDetailActivity$$ViewBinder<T extends GoodsOrderDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the three clickable views, so unbind can reach them after binding.
     */
    protected static class InnerUnbinder<T extends GoodsOrderDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Each field holds a view that got a click listener, so unbind can remove that listener.
         * They are null before the constructor runs and after unbind.
         */
        private View view2131230956;
        private View view2131230930;
        private View view2131230931;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused for each clickable view: the raw view must stay in hand to set the field, keep
        // the reference and attach the listener.
        View view;
            // The quoted text names the field that the lookup fills, for the Finder to use in its
            // messages.
            target.mTvOrderstatus = finder.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'mTvOrderstatus'", TextView.class);
            target.mTvShouHuoRen = finder.findRequiredViewAsType(source, R.id.tv_shou_huo_ren, "field 'mTvShouHuoRen'", TextView.class);
            target.mTvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
            target.mTvShouhuoAddress = finder.findRequiredViewAsType(source, R.id.tv_shouhuo_address, "field 'mTvShouhuoAddress'", TextView.class);
            target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
            // findRequiredView followed by castView, not findRequiredViewAsType, because the
            // uncast view is also stored and given a listener.
            view = finder.findRequiredView(source, R.id.btn_tuikuan, "field 'mBtnTuikuan' and method 'onClick'");
            target.mBtnTuikuan = (Button) finder.castView(view, R.id.btn_tuikuan, "field 'mBtnTuikuan'");
            view2131230956 = view;
            // Butter Knife's debouncing listener drops a click that follows another too closely,
            // then calls doClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                // All three buttons call the same target method, which tells them apart by view
                // id.
                target.onClick(p0);
              }
            });
            target.mTvFapiaoType = finder.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'mTvFapiaoType'", TextView.class);
            target.mTvFapiaoThings = finder.findRequiredViewAsType(source, R.id.tv_fapiao_things, "field 'mTvFapiaoThings'", TextView.class);
            target.mTvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
            target.mTvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
            target.mTvPayType = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
            target.mTvOrderMoney = finder.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
            target.mTvOrderYunfei = finder.findRequiredViewAsType(source, R.id.tv_order_yunfei, "field 'mTvOrderYunfei'", TextView.class);
            // Same pattern as btn_tuikuan: bind the field, keep the view, forward clicks to
            // onClick.
            view = finder.findRequiredView(source, R.id.btn1, "field 'mBtn1' and method 'onClick'");
            target.mBtn1 = (Button) finder.castView(view, R.id.btn1, "field 'mBtn1'");
            view2131230930 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
            view = finder.findRequiredView(source, R.id.btn2, "field 'mBtn2' and method 'onClick'");
            target.mBtn2 = (Button) finder.castView(view, R.id.btn2, "field 'mBtn2'");
            view2131230931 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
            target.mTvPeisongTime = finder.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'mTvPeisongTime'", TextView.class);
            target.mLlPeisong = finder.findRequiredViewAsType(source, R.id.ll_peisong, "field 'mLlPeisong'", LinearLayout.class);
            target.mTv9 = finder.findRequiredViewAsType(source, R.id.tv9, "field 'mTv9'", TextView.class);
            target.mTv10 = finder.findRequiredViewAsType(source, R.id.tv10, "field 'mTv10'", TextView.class);
            target.mXxreGoods = finder.findRequiredViewAsType(source, R.id.xxre_goods, "field 'mXxreGoods'", XXRecycleView.class);
            target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
        }

        @Override public void unbind() {
        // A null target means unbind already ran, so the check makes a second call fail fast.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvOrderstatus = null;
            target.mTvShouHuoRen = null;
            target.mTvPhoneNum = null;
            target.mTvShouhuoAddress = null;
            target.mTvShopName = null;
            target.mBtnTuikuan = null;
            target.mTvFapiaoType = null;
            target.mTvFapiaoThings = null;
            target.mTvOrderNum = null;
            target.mTvOrderTime = null;
            target.mTvPayType = null;
            target.mTvOrderMoney = null;
            target.mTvOrderYunfei = null;
            target.mBtn1 = null;
            target.mBtn2 = null;
            target.mTvPeisongTime = null;
            target.mLlPeisong = null;
            target.mTv9 = null;
            target.mTv10 = null;
            target.mXxreGoods = null;
            target.llParent = null;

            // Removing the listeners drops the views' references to the anonymous listeners, which
            // capture the activity.
            view2131230956.setOnClickListener(null);
            view2131230956 = null;
            view2131230930.setOnClickListener(null);
            view2131230930 = null;
            view2131230931.setOnClickListener(null);
            view2131230931 = null;

            // Clearing the target is what makes a repeated unbind throw.
            this.target = null;
        }
    }
}
