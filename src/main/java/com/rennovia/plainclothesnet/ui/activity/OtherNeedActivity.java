/*
 * Supplies the "other need" variant of the need form: the inherited MaintainNeedActivity flow
 * calls these hooks for the layout, title, type field, prompt texts and the final request. The
 * service type here is free text typed by the user, and addNeed places the collected values into
 * the positional addNeed call.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import rx.Observable;

/**
 * 其他需求: 地区、地址、服务类型、需求描述、服务时间和联系人, 经 addNeed (type 3) 提交
 */
public class OtherNeedActivity extends MaintainNeedActivity {

    /**
     * Assigned only in initType, so getNeedType depends on initType having run before it.
     */
    private EditText edt_type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_other_need;
    }

    @Override
    protected String getNeedTitle() {
        return "其他需求";
    }

    @Override
    protected void initType() {
        edt_type = (EditText) findViewById(R.id.edt_type);
    }

    @Override
    protected String getNeedType() {
        return edt_type.getText().toString().trim();
    }

    @Override
    protected String getTypeTip() {
        return "请输入服务类型";
    }

    @Override
    protected String getContentTip() {
        return "请输入需求描述";
    }

    // 按 addNeed 的参数顺序; 房间数为 null 时不传
    @Override
    protected Observable<BaseRespose<Object>> addNeed(String area, String address, String type, String content,
                                                      String time, String mName, String mMobile) {
        // The uid comes from the stored login; slots this form does not collect are filled with
        // empty strings, and the user's text goes in the type slot.
        return Api.create().apiService.addNeed(ShareprefenceUtil.getLoginUID(this), 3, type,
                area,
                address, "",
                null, null, null, null, null,
                "", "", "", "", "", "",
                mName, mMobile,
                "", time, content, "", "");
    }
}
