/*
 * Lets the user set invoice details: a no-invoice checkbox, a title choice between personal and
 * company with a company name field, and a content choice from four options. On start it reads a
 * Bill from the intent extra "bill" and shows it in the controls. If no Bill came, it creates an
 * empty one. Radio-group listeners write each choice into that Bill as it is made, and checking
 * no-invoice clears the radio buttons. On confirm the Bill is checked and posted on RxBus under
 * the tag "bill", and then the screen closes.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Bill;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.utils.ToastUitl;

/**
 * 编辑发票信息
 */
public class ActivityInvoiceInfo extends BaseActivity {

    @BindView(R.id.activity_invoice_info_no_has)
    CheckBox activityInvoiceInfoNoHas;
    @BindView(R.id.bill_title_rb1)
    RadioButton billTitleRb1;//个人
    @BindView(R.id.bill_title_rb2)
    RadioButton billTitleRb2;//单位
    @BindView(R.id.bill_title_rg)
    RadioGroup billTitleRg;
    @BindView(R.id.bill_title_edittext)
    EditText billTitleEt;
    @BindView(R.id.bill_content_rb1)
    RadioButton billContentRb1;//明细
    @BindView(R.id.bill_content_rb2)
    RadioButton billContentRb2;//办公用品
    @BindView(R.id.bill_content_rb3)
    RadioButton billContentRb3;//耗材
    @BindView(R.id.bill_content_rb4)
    RadioButton billContentRb4;//电脑配件
    @BindView(R.id.bill_content_rg)
    RadioGroup billContentRg;
    @BindView(R.id.activity_invoice_info_back_iv)
    ImageView activityInvoiceInfoBackIv;//返回
    @BindView(R.id.bill_infos_confirm)
    TextView billInfosConfirm;

    /**
     * Working copy changed by the listeners and posted on confirm; it is never null once
     * initViewsAndEvents has run.
     */
    private Bill bill;
    private String TAG="ActivityInvoiceInfo";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
         bill = (Bill) getIntent().getSerializableExtra("bill");
        Log.e(TAG, "initViewsAndEvents: "+bill );

        // Restoring runs before the listeners below are attached, so these setChecked calls do not
        // write back into bill. isBill 0 checks no-invoice, 1 restores title and content, and any
        // other value leaves the layout defaults.
        if(bill!=null&&bill.getIsBill()==0){
           activityInvoiceInfoNoHas.setChecked(true);
        }else if(bill!=null&&bill.getIsBill()==1){
            activityInvoiceInfoNoHas.setChecked(false);
            // Type "2" picks the company title and shows its name field with the saved name,
            // cursor at the end. Any other type, null included, falls back to personal.
            if("2".equals(bill.getBillType())){
                billTitleRb2.setChecked(true);
                billTitleEt.setVisibility(View.VISIBLE);
                billTitleEt.setText(bill.getBillTitle());
                billTitleEt.setSelection(billTitleEt.getText().length());
            }else{
                billTitleRb1.setChecked(true);
            }
            // Content is matched against the radio buttons' displayed text, so the saved string
            // must equal a label exactly to be restored.
            checkedContent(bill.getBillContent());
        }
        // The empty Bill is made only after restoring, so the listeners always have an object to
        // write to.
        if (bill == null) {
            bill = new Bill();
        }

        activityInvoiceInfoNoHas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking no-invoice unchecks all six radio buttons. Unchecking it restores
                // nothing.
                if(isChecked){
                    billTitleRb1.setChecked(false);
                    billTitleRb2.setChecked(false);
                    billContentRb1.setChecked(false);
                    billContentRb2.setChecked(false);
                    billContentRb3.setChecked(false);
                    billContentRb4.setChecked(false);
                }

            }
        });
        //发票内容
        billContentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The group listener can also be called with the id of a button that was just
                // unchecked, as the no-invoice listener does. Without checking the button's real
                // state, checking no-invoice would turn itself straight back off.
                if (activityInvoiceInfoNoHas.isChecked() && isChildChecked(group, checkedId)){
                    activityInvoiceInfoNoHas.setChecked(false);
                }
                // An id that matches none of the four, such as -1, leaves the previous content in
                // bill.
                if (R.id.bill_content_rb1 == checkedId) {
                    bill.setBillContent("明细");
                } else if (R.id.bill_content_rb2 == checkedId) {
                    bill.setBillContent("办公用品");
                } else if (R.id.bill_content_rb3 == checkedId) {
                    bill.setBillContent("耗材");
                }else if (R.id.bill_content_rb4 == checkedId) {
                    bill.setBillContent("电脑配件");
                }
            }
        });

        //发票抬头
        billTitleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Same guard as in the content group.
                if (activityInvoiceInfoNoHas.isChecked() && isChildChecked(group, checkedId)){
                    activityInvoiceInfoNoHas.setChecked(false);
                }
                // Personal sets type "1" and drops any saved company name. Company sets type "2",
                // but the name is read from the field only on confirm.
                if (R.id.bill_title_rb1 == checkedId) {
                    billTitleEt.setVisibility(View.GONE);
                    bill.setBillType("1");
                    bill.setBillTitle(null);
                } else if (R.id.bill_title_rb2 == checkedId) {
                    billTitleEt.setVisibility(View.VISIBLE);
                    bill.setBillType("2");
                }
            }
        });

    }

    private void checkedContent(String billContent) {
        // Only the first label equal to billContent is checked; null or an unmatched string checks
        // none.
        if(billContentRb1.getText().toString().equals(billContent)){
            billContentRb1.setChecked(true);
        }else if(billContentRb2.getText().toString().equals(billContent)){
            billContentRb2.setChecked(true);
        }else if(billContentRb3.getText().toString().equals(billContent)){
            billContentRb3.setChecked(true);
        }else if(billContentRb4.getText().toString().equals(billContent)){
            billContentRb4.setChecked(true);
        }

    }

    /**
     * Finds the id inside the group and reports whether that child is a checked button. -1 or a
     * child that is not a button gives false.
     */
    private boolean isChildChecked(RadioGroup group, int id) {
        View child = group.findViewById(id);
        return child instanceof CompoundButton && ((CompoundButton) child).isChecked();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers; the required views must already be in the
        // content view or binding fails.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.activity_invoice_info_back_iv)
    public void onActivityInvoiceInfoBackIvClicked() {
        finish();
    }

    @OnClick(R.id.bill_infos_confirm)
    public void onBillInfosConfirmClicked() {
        // No-invoice path: title, type and content are wiped and the Bill is posted with no
        // further checks.
        if(activityInvoiceInfoNoHas.isChecked()){
            bill.setIsBill(0);
            bill.setBillType(null);
            bill.setBillTitle(null);
            bill.setBillContent(null);
            // Subscribers to the "bill" tag get this same Bill object, then the screen closes.
            RxBus.getInstance().post("bill",bill);
            finish();
        }else{
            // isBill is set to 1 before the checks, so a rejected confirm still leaves 1 in the
            // working copy.
            bill.setIsBill(1);
            // Each failed check shows a toast and leaves the screen open, so the user can correct
            // the input and confirm again.
            if(bill.getBillType()==null){
                ToastUitl.showLong("请选择发票抬头");

            }  else {
                if(bill.getBillType().equals("2")){
                    String companyName = billTitleEt.getText().toString().trim();
                    // The name is trimmed first, so a field holding only spaces is rejected.
                    if(companyName.equals("")){
                        ToastUitl.showLong("请填写单位名称");
                        return;
                    }else{
                        bill.setBillTitle(companyName);
                    }
                }
                // Content is checked last, so a company name may already be stored in bill when
                // this check fails.
                if(bill.getBillContent()==null){
                    ToastUitl.showLong("请选择发票内容");
                }else{
                    RxBus.getInstance().post("bill",bill);
                    finish();
                }
            }

        }
    }
}
