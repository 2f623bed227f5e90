/*
 * Shows the result of a material calculation handed over by the caller. getBundleExtras reads a
 * ZhuanBean under "data" and a material name under "name". initViewsAndEvents then renders the
 * quantity with a unit chosen from the name, two labels built from the name, and a price row when
 * a non-zero price is present. The title's right text button simply closes the screen.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ZhuanBean;

public class ActivityResult extends BaseActivity {
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private ZhuanBean bean;
    /**
     * The default is replaced by whatever getBundleExtras reads under "name".
     */
    private String name="";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        bean = (ZhuanBean) extras.getSerializable("data");
        name = extras.getString("name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_result;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, true, false, true
                , R.drawable.icon_back_blue, "计算结果", -1, null, "确定");
        registBack();

        // The unit follows the name: "壁纸" with num 3 shows "3卷", "涂料" gives 升 and "窗帘" gives 米.
        // Every other name falls back to 块.
        if(name.equals("壁纸")){
            num.setText(bean.getNum() + "卷");
        }else if(name.equals("涂料")){
            num.setText(bean.getNum() + "升");
        }
        else if(name.equals("窗帘")){
            num.setText(bean.getNum() + "米");
        }else {
            num.setText(bean.getNum() + "块");
        }
        tv_num.setText("计算出"+name+"的数量为");
        tv_price.setText("计算出"+name+"的价格为");

        // right_tv is not declared here. Its click only finishes this activity and returns no
        // result to the caller.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The comparison is textual, so only the exact string "0.000" keeps the row at its layout
        // visibility. "12.500" shows "12.500元", while "0" or "0.00" would still show the row.
        if (!bean.getPrice().equals("0.000")) {
            ll.setVisibility(View.VISIBLE);
            price.setText(bean.getPrice() + "元");
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    
}
