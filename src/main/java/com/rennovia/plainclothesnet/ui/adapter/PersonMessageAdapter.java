/*
 * Binds a list of PersonMessageBean messages to list rows and forwards accept and refuse taps to
 * an outside listener. getView picks the row layout by fixed position: only the row at index 2
 * shows the accept/refuse bar and tags both buttons with its bean, and the shared onClickListener
 * reads that tag back to call OnViewClickListener. A listener registered with
 * setOnViewClickListener receives the tapped view and its bean; with none set, taps do nothing.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.PersonMessageBean;

import java.util.ArrayList;
import java.util.List;

public class PersonMessageAdapter extends BaseAdapter {
    /**
     * Shared by reference with the caller through the getter and setter; setPersonlist swaps the
     * list without redrawing, so notifyDataSetChanged must follow it.
     */
    private List<PersonMessageBean> personlist = new ArrayList<>();
    private Context mcontext;

    public List<PersonMessageBean> getPersonlist() {
        return personlist;
    }

    public void setPersonlist(List<PersonMessageBean> personlist) {
        this.personlist = personlist;
    }

    public PersonMessageAdapter(Context context, List<PersonMessageBean> list) {
        personlist = list;
        mcontext = context;
    }

    /**
     * Starts with an empty list for callers that fill it later through setPersonlist.
     */
    public PersonMessageAdapter(Context context) {
        this(context, new ArrayList<PersonMessageBean>());
    }


    @Override
    public int getCount() {
        return personlist.size();
    }

    @Override
    public Object getItem(int position) {
        return personlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_person_message, null);
            viewHolder.nameTV = convertView.findViewById(R.id.text_name);
            viewHolder.timeTV = convertView.findViewById(R.id.text_time);
            viewHolder.contentTV = convertView.findViewById(R.id.text_content);
            viewHolder.headIV = convertView.findViewById(R.id.iv_img);
            viewHolder.accept = convertView.findViewById(R.id.message_accept);
            viewHolder.refuse = convertView.findViewById(R.id.message_refuse);
            viewHolder.ll = convertView.findViewById(R.id.ll1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PersonMessageBean t = personlist.get(position);
        // Position 2 hides the content text and shows the button bar; the bean is set as each
        // button's tag so the shared click handler knows which message was tapped.
        if (position == 2) {//同意拒绝按钮
            viewHolder.contentTV.setVisibility(View.GONE);
            viewHolder.nameTV.setText("" + t.getName());
            viewHolder.timeTV.setText(t.getTime());
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.accept.setOnClickListener(onClickListener);
            viewHolder.refuse.setOnClickListener(onClickListener);
            viewHolder.accept.setTag(t);
            viewHolder.refuse.setTag(t);
        } else if (position == 3) {
            viewHolder.contentTV.setVisibility(View.GONE);
            viewHolder.nameTV.setText("" + t.getName());
            viewHolder.timeTV.setText(t.getTime());
            viewHolder.ll.setVisibility(View.GONE);
        } else if (position == 0) {
            viewHolder.contentTV.setText(t.getContent());
            viewHolder.contentTV.setVisibility(View.VISIBLE);
            viewHolder.nameTV.setText("" + t.getName());
            viewHolder.timeTV.setText(t.getTime());
            viewHolder.ll.setVisibility(View.GONE);
        } else {
            viewHolder.contentTV.setVisibility(View.VISIBLE);
            viewHolder.ll.setVisibility(View.GONE);
        }
        // These three lines run for every position, so the text set inside the branches is written
        // again with the same values; the content text is set even where it is hidden.
        viewHolder.contentTV.setText(t.getContent());
        viewHolder.nameTV.setText("" + t.getName());
        viewHolder.timeTV.setText(t.getTime());

        return convertView;
    }

    /**
     * Callback for the accept and refuse buttons; the view argument tells which of the two was
     * tapped, for example by its id.
     */
    public interface OnViewClickListener {
        void onViewClick(View v, PersonMessageBean bean);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * One listener instance serves every button; the bean comes from the view's tag, which getView
     * sets at position 2.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                PersonMessageBean bean = (PersonMessageBean) v.getTag();
                onViewClickListener.onViewClick(v, bean);
            }
        }
    };

    static class ViewHolder {
        TextView nameTV;
        ImageView headIV;
        TextView timeTV;
        TextView contentTV;
        TextView accept;
        TextView refuse;
        LinearLayout ll;
    }
}
