/*
 * Goods-order review built on OrderPingjia. It uses its own layout, the title "商品评价" and four
 * stars. It reads the whole order bean from the "data" extra instead of an id, so the parent's id
 * stays "". report sends the login uid, the bean's id as text, the comment and all four scores in
 * bar order.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.GoodsOrderListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import rx.Observable;

/**
 * 商品订单评价: 对 "data" (GoodsOrderListBean) 的商品订单写评价并打四项星 (综合、商品、物流、服务)
 */
public class OrderPingjia_sp_order extends OrderPingjia {

    /**
     * Set only in getBundleExtras; report reads it when submit is pressed.
     */
    private GoodsOrderListBean data;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orderpingjia_sp;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extra must hold a GoodsOrderListBean; the cast throws on any other type.
        data = (GoodsOrderListBean) extras.getSerializable("data");
    }

    @Override
    protected String getPingjiaTitle() {
        return "商品评价";
    }

    @Override
    protected int getStarCount() {
        // Four scores, so all four ids in RATING_BARS are used and the layout must contain each of
        // them.
        return 4;
    }

    /**
     * data.getId() + "" turns the id into text whatever its type. The two nulls sit between the
     * comment and the four scores.
     */
    @Override
    protected Observable<BaseRespose<Object>> report(String comment) {
        //不传图片和评价类型
        return Api.create().apiService.addReportSp(ShareprefenceUtil.getLoginUID(this), data.getId() + "", comment, null,
                null, stars[0], stars[1], stars[2], stars[3]);
    }
}
