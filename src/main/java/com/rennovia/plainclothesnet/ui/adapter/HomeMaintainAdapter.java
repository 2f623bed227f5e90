/*
 * Fills a grid with exactly twelve fixed repair categories. In getView, each position picks an
 * image from wx_1 to wx_12 and a label literal. Tapping a cell opens MaintainListActivity and
 * sends the category under the extra key type. The label shown on screen and the type that is sent
 * come from two separate switch statements keyed on the same position, so the two must be kept in
 * step. No data list backs the grid; getCount alone fixes its size.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.activity.MaintainListActivity;

public class HomeMaintainAdapter extends MYBaseAdapter {
    private Context mContext;

    public HomeMaintainAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The fixed count matches the twelve cases, 0 to 11, in both switch statements. If this
        // number is raised, the extra positions match no case: they show whatever a recycled view
        // last held, or the layout defaults, and they open the list screen with no type extra.
        return 12;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_wx_home,
                    null);
        }

        // The three child views are looked up again on every call, because this adapter caches
        // nothing on the view.
        ImageView img_app = (ImageView) $(convertView, R.id.img_app);
        TextView tv_name = (TextView) $(convertView, R.id.tv_app);
        LinearLayout ll_grid_item = (LinearLayout) $(convertView, R.id.ll_grid_item);

        // Position chooses the image and the label together. For example, position 3 shows wx_4
        // with the fourth label, and position 11 shows wx_12 with the last one.
        switch (position) {
            case 0:
                img_app.setImageResource(R.drawable.wx_1);
                tv_name.setText("灯具电路");
                break;
            case 1:
                img_app.setImageResource(R.drawable.wx_2);
                tv_name.setText("龙头管件");
                break;
            case 2:
                img_app.setImageResource(R.drawable.wx_3);
                tv_name.setText("卫浴洁具");
                break;
            case 3:
                img_app.setImageResource(R.drawable.wx_4);
                tv_name.setText("门窗家具");
                break;
            case 4:
                img_app.setImageResource(R.drawable.wx_5);
                tv_name.setText("墙面地面");
                break;
            case 5:
                img_app.setImageResource(R.drawable.wx_6);
                tv_name.setText("家具保养");
                break;
            case 6:
                img_app.setImageResource(R.drawable.wx_7);
                tv_name.setText("管道疏通");
                break;
            case 7:
                img_app.setImageResource(R.drawable.wx_8);
                tv_name.setText("防水防漏");
                break;
            case 8:
                img_app.setImageResource(R.drawable.wx_9);
                tv_name.setText("地热暖气");
                break;
            case 9:
                img_app.setImageResource(R.drawable.wx_10);
                tv_name.setText("净水设备");
                break;
            case 10:
                img_app.setImageResource(R.drawable.wx_11);
                tv_name.setText("新风设备");
                break;
            case 11:
                img_app.setImageResource(R.drawable.wx_12);
                tv_name.setText("其它维修");
                break;
        }
        // The listener is replaced on every getView call. A recycled cell therefore opens the
        // category for its current position, which the anonymous class captures through the final
        // parameter.
        ll_grid_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MaintainListActivity.class);
                // These type strings repeat the displayed labels character for character. If only
                // one copy is edited, the list screen receives a type that differs from the label
                // the user tapped.
                switch (position) {
                    case 0:
                        intent.putExtra("type","灯具电路");
                        break;
                    case 1:
                        intent.putExtra("type","龙头管件");
                        break;
                    case 2:
                        intent.putExtra("type","卫浴洁具");
                        break;
                    case 3:
                        intent.putExtra("type","门窗家具");
                        break;
                    case 4:
                        intent.putExtra("type","墙面地面");
                        break;
                    case 5:
                        intent.putExtra("type","家具保养");
                        break;
                    case 6:
                        intent.putExtra("type","管道疏通");
                        break;
                    case 7:
                        intent.putExtra("type","防水防漏");
                        break;
                    case 8:
                        intent.putExtra("type","地热暖气");
                        break;
                    case 9:
                        intent.putExtra("type","净水设备");
                        break;
                    case 10:
                        intent.putExtra("type","新风设备");
                        break;
                    case 11:
                        intent.putExtra("type","其它维修");
                        break;
                }
                // The activity is started from the inherited context field that the base adapter
                // receives in the constructor.
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
