/*
 * Lists open group-buy teams, each row showing the user name, the goods name, how many people are
 * still needed and a live countdown to the team's end time. Each bind parses the end time, cancels
 * any timer the holder already runs and starts a new MyCountDownTimer that writes into that
 * holder's tv_time every second. Every holder created is kept in holders so cancelTimers can stop
 * all countdowns at once. Row taps go to the listener that was set before the rows were created.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.RecommendGroup;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.ViewHolder> {

    public ArrayList<RecommendGroup> datas = null;
    private Context mContext;
    /**
     * Grows by one for each created holder and is never trimmed; cancelTimers walks it to reach
     * timers on rows that may be off screen.
     */
    private ArrayList<ViewHolder> holders = new ArrayList<>();

    public GroupDetailAdapter(Context mContext, ArrayList<RecommendGroup> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView iv_photo;
        public TextView tv_name;
        public TextView tv_people_num;
        public TextView tv_city;
        public TextView tv_time;
        public View v;
        /**
         * The countdown currently writing into this row, or null; onBindViewHolder replaces it on
         * every bind.
         */
        public CountDownTimer timer;

        /**
         * Fixed at construction, so setItemClickListener must be called before the RecyclerView
         * creates rows.
         */
        private MyItemClickListener mListener;


        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            iv_photo = (CircleImageView) view.findViewById(R.id.img_site);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_people_num = (TextView) view.findViewById(R.id.tv_people_num);
            tv_city = (TextView) view.findViewById(R.id.tv_city);
            tv_time = (TextView) view.findViewById(R.id.tv_time);


            mListener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }


    /**
     * 自定义事件监听器，实现RecyclerView的点击事件监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int pos);//回调
    }

    private MyItemClickListener mItemClickListener;

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_detail, parent, false);
        ViewHolder vh = new ViewHolder(view, mItemClickListener);
        // Recording the holder here is what lets cancelTimers reach its timer later.
        holders.add(vh);

        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.tv_name.setText(datas.get(position).getUserName());
        viewHolder.tv_city.setText(datas.get(position).getGoodsName());
        // People still needed is team size minus current members, e.g. 5 and 3 give "还差2人成团".
        viewHolder.tv_people_num.setText("还差" + (datas.get(position).getTeamNum() - datas.get(position).getNowNum()) + "人成团");

        long nowTime = (new Date()).getTime();
        long endTime = 0;
        // getEndTime must match "yyyy-MM-dd HH:mm:ss". If parsing fails, endTime stays 0,
        // countTime goes negative and no countdown starts.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(datas.get(position).getEndTime());
            endTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long countTime = endTime - nowTime;
        // A recycled holder may still run the timer of its previous row; cancelling it keeps two
        // countdowns from writing into the same tv_time.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
            viewHolder.timer = null;
        }
        // Clears text left from a previous row before the new countdown's first tick.
        viewHolder.tv_time.setText("");
        // An end time already past starts no timer, so tv_time stays empty for that row.
        if (countTime > 0) {
            // Counts down countTime ms, ticking every 1000 ms into this holder's tv_time.
            MyCountDownTimer timer = new MyCountDownTimer(countTime, 1000, viewHolder);
            viewHolder.timer = timer;
            timer.start();
        }


        // Every row loads the same fixed image URL whatever its data, with the default thumbnail
        // while loading and when loading fails.
        Glide.with(mContext)
                .load("https://a-ssl.duitang.com/uploads/item/201701/19/20170119013616_UkmVz.jpeg")
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(viewHolder.iv_photo);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** Stops every row's countdown; the screen calls it when it is destroyed. */
    public void cancelTimers() {
        // Reaches every holder ever created, including ones currently off screen.
        for (ViewHolder holder : holders) {
            if (holder.timer != null) {
                holder.timer.cancel();
                holder.timer = null;
            }
        }
    }


    class MyCountDownTimer extends CountDownTimer {

        /**
         * The row whose tv_time this timer updates.
         */
        ViewHolder viewHolder;

        /**
         * @param millisInFuture    表示以「 毫秒 」为单位倒计时的总数
         *                          例如 millisInFuture = 1000 表示1秒
         * @param countDownInterval 例如: countDownInterval = 1000 表示每1000毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval, ViewHolder viewholder) {
            super(millisInFuture, countDownInterval);
            this.viewHolder = viewholder;
        }


        //计时完毕时触发
        @Override
        public void onFinish() {
            // The last text written by onTick stays on screen after the timer finishes.
            this.cancel();
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Hours are not capped at 24: 3,725,000 ms gives 1 h, 2 min, 5 s and shows
            // "剩余01:02:05结束", while 90,000,000 ms shows 25 hours.
            int ss = 1000;
            int mi = ss * 60;
            int hh = mi * 60;

            long hour = (millisUntilFinished) / hh;
            long minute = (millisUntilFinished - hour * hh) / mi;
            long second = (millisUntilFinished - hour * hh - minute * mi) / ss;

            String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
            String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
            String strSecond = second < 10 ? "0" + second : "" + second;//秒

            viewHolder.tv_time.setText("剩余" + strHour + ":" + strMinute + ":" + strSecond + "结束");

        }

    }


}
