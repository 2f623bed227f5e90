/*
 * Fills a fixed grid of six category cells, each with its own icon and label, and opens
 * MaintainListActivity for the tapped cell. getView sets icon and label by position, and the click
 * handler sends the same label as the "type" extra, so the two switches must be kept in step.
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

public class RzAdapter extends MYBaseAdapter {

    private Context mContext;
    public RzAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Fixed at six to match cases 0 to 5 in both switches; a larger count would leave the
        // extra cells with whatever a recycled view last showed.
        return 6;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; icon, label and listener are all overwritten below, so
        // nothing carries over from its earlier position.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_grid_wx_home,null);
        }
        ImageView img_app = $(convertView,R.id.img_app);
        TextView tv_name = $(convertView,R.id.tv_app);
        LinearLayout ll_grid_item = $(convertView,R.id.ll_grid_item);
        switch (position){
            case 0:
                img_app.setImageResource(R.drawable.rz_1);
                tv_name.setText("窗帘");
                break;


            case 1:
                img_app.setImageResource(R.drawable.rz_2);
                tv_name.setText("沙发套");

                break;
            case 2:
                img_app.setImageResource(R.drawable.rz_3);
                tv_name.setText("床饰品");

                break;
            case 3:
                img_app.setImageResource(R.drawable.rz_4);
                tv_name.setText("枕套");

                break;
            case 4:
                img_app.setImageResource(R.drawable.rz_5);
                tv_name.setText("地毯");

                break;
            case 5:
                img_app.setImageResource(R.drawable.qita);
                tv_name.setText("其它");

                break;
            default:
                break;
        }
        // The listener is replaced on every bind and captures the final position, so a recycled
        // cell opens the category of its current position.
        ll_grid_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent();
                intent.setClass(context, MaintainListActivity.class);
                // The "type" extra repeats the label shown in the cell at the same position,
                // passed as a string.
                switch (position){
                    case 0:
                        intent.putExtra("type","窗帘");
                        break;
                    case 1:
                        intent.putExtra("type","沙发套");
                        break;
                    case 2:
                        intent.putExtra("type","床饰品");
                        break;
                    case 3:
                        intent.putExtra("type","枕套");
                        break;
                    case 4:
                        intent.putExtra("type","地毯");
                        break;
                    case 5:
                        intent.putExtra("type","其它");
                        break;
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
