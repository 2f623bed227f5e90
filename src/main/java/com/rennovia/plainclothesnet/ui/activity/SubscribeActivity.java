/*
 * Collects an appointment request (name, phone, address, an optional remark and an optional time)
 * and submits it to the server. cuid and type come from the launch extras, and the time comes from
 * a date-time picker through listener. The commit button validates the fields, then commit sends
 * everything together with the logged-in user's id. On success the screen closes; on failure it
 * stays open with the input intact.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.time.SlideDateTimeListener;
import com.rennovia.plainclothesnet.view.time.SlideDateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubscribeActivity extends BaseActivity{

    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.edt_mark)
    EditText edt_mark;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.user_address)
    EditText user_address;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Set from the launch extras by getBundleExtras and sent unchanged with each appointment;
     * empty until then.
     */
    private String cuid = "";
    private String type = "";

    private String TAG = "SubscribeActivity";

    /**
     * Formats the picked time as year-month-day, then hours and minutes on a 24-hour clock. The
     * same text is shown in tv_time and sent as time.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Empty until a time is picked, and sent as an empty string in that case, since the submit
     * check does not require it.
     */
    private String time = "";


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cuid = extras.getString("cuid");
        type = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle(true,true,true,false,false,R.drawable.icon_back_blue,"预约",-1,"","");

        registBack();

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are trimmed first, so input of only spaces counts as empty. Checks run in
                // the order name, phone, address, then phone format, and only the first failing
                // one shows a toast; the remark may be empty.
                String name = user_name.getText().toString().trim();
                String phone = user_phone.getText().toString().trim();
                String mark = edt_mark.getText().toString().trim();
                String address = user_address.getText().toString().trim();
                if(name.equals("")){
                    Toast.makeText(mContext,"请输入姓名",Toast.LENGTH_SHORT).show();
                }else if(phone.equals("")){
                    Toast.makeText(mContext,"请输入联系电话",Toast.LENGTH_SHORT).show();
                }else if(address.equals("")){
                    Toast.makeText(mContext,"请输入地址",Toast.LENGTH_SHORT).show();
                }
                else if (!FormatUtil.isMobileNO(phone)) {
                    // Reached only after the phone is known to be non-empty, so a blank phone gets
                    // the empty-field message rather than the format one.
                    Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
                }else{
                    commit(name,phone,mark,address);
                }
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker at the current moment in 24-hour mode; the picked value arrives
                // through listener.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(listener)
                        .setInitialDate(new Date())
                        .setIs24HourTime(true)
                        .setTheme(2)
                        .build()
                        .show();
            }
        });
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Assigned as a field initializer, so it exists from construction, before any click on tv_time
     * can pass it to the picker.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
            tv_time.setText(""+mFormatter.format(date));
            time = ""+mFormatter.format(date);
        }

        // Cancelling keeps any time picked earlier.
        @Override
        public void onDateTimeCancel() {

        }
    };

    /**
     * 提交预约
     */
    private void commit(String name,String phone,String mark,String address){
        // Sends the user id, cuid, phone, name, remark, type, address and time, in the order this
        // API call takes them.
        Api.create().apiService.addAppointment(ShareprefenceUtil.getLoginUID(this)
                , cuid, phone, name, mark, type,address,time)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(SubscribeActivity.this,"预约成功");
                        // Closes the form only after the server confirms.
                        finish();
                    }

                    // On error the form stays open with its input, so the user can submit again.
                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG,"_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }


}
