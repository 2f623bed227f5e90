/*
 * Lists system messages with their content, their creation time and a delete button. A tap on
 * delete sends a delete request for that message's id through the shared Api service. If the
 * request succeeds, the message is removed from the list and the whole list is redrawn. If it
 * fails, the error text is shown as a short toast and the list is left unchanged.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MessageBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MessageBean> items = null;
    private Context mContext;

    public SystemMessageAdapter(Context mContext, ArrayList<MessageBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_system_message, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView content = viewHolder.getView(R.id.text_tv);
        TextView time = viewHolder.getView(R.id.text_time);
        TextView del = viewHolder.getView(R.id.del);
        final MessageBean message = items.get(position);
        content.setText(message.getContent());
        // Every ".0" in the timestamp is removed, not only a trailing one: "12:30:00.0" becomes
        // "12:30:00", but "10.05" would also become "105".
        time.setText(message.getCreateTime().replace(".0", ""));
        // The listener captures the bean rather than the position, so the right message is removed
        // even if rows moved before the request finished.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api.create()
                        .apiService
                        .delMessage(message.getId())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscriber<Object>() {

                            @Override
                            protected void _onNext(Object o) {
                                // remove(Object) drops the first element equal to the captured
                                // bean, and notifyDataSetChanged rebinds every row because no
                                // specific position is reported.
                                items.remove(message);
                                notifyDataSetChanged();

                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showShort(message);
                            }
                        });

            }
        });


    }

    @Override
    public int getItemCount() {
        // items must not be null.
        return items.size();
    }
}
