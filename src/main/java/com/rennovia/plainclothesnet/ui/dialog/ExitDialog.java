/*
 * A full-screen dialog that shows a price passed in by the caller under a fixed title, with that
 * price followed by a currency suffix and a "for reference only" note. Its two buttons only close
 * it; neither returns a choice to the caller.
 */
package com.rennovia.plainclothesnet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;

public class ExitDialog extends Dialog implements View.OnClickListener{

    private static String TAG = "ExitDialog";
    private Context context;


    private Button sure;
    private Button cancle;
    private String price;
    private TextView tvTitle;
    /**
     * The price string is stored here and shown in initView, so it must be final before show()
     * triggers onCreate; it is concatenated as is, so null shows as the text "null".
     */
    public ExitDialog(Context context,String price) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        // initView must run after setContentView, because findViewById only finds views once the
        // layout is set.
        initView();
    }
    private TextView tvMessage;
    private void initView() {
        sure = (Button) findViewById(R.id.dialog_sure);
        cancle = (Button) findViewById(R.id.dialog_cancle);
        tvMessage =  (TextView) findViewById(R.id.tvMessage);
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("计算出价格为");
        tvMessage.setText(price+"元(仅供参考)");
    }




    @Override
    public void onClick(View v) {
        // Both cases call dismiss, so whichever button is pressed the dialog closes with no other
        // effect.
        switch (v.getId()){
            case R.id.dialog_sure:
                  this.dismiss();
                break;
            case R.id.dialog_cancle:
                  this.dismiss();
                break;
        }
    }

}
