/*
 * Shows the user's shipping addresses, each with a name, phone, full address and a default
 * checkbox. The adapter owns its own list, filled through addItems and trimmed through removeItem,
 * and every change rebinds all rows. Row taps go to the optional OnItemClickListener with the
 * position captured at bind. The checkbox, edit and delete controls go to the AdapterClickListener
 * given at construction, gated by Utils.isFastClick. setDefaultAddress marks the entry at one
 * position as default and clears the rest.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：地址管理
 */
public class AdapterManagerAddress extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: addItems copies entries in rather than keeping the caller's list.
     */
    private List<AddressBean> list = new ArrayList<>();

    private AdapterClickListener<AddressBean> listener;

    private OnItemClickListener onItemClickListener;

    public AdapterManagerAddress(AdapterClickListener<AddressBean> listener) {
        this.listener = listener;
    }

    /**
     * With isClear true the contents are replaced, and with false they are appended. For example,
     * 3 held plus 2 given leaves 2 entries with true and 5 with false.
     */
    public void addItems(List<AddressBean> list, boolean isClear) {
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_info, parent, false));
    }

    /**
     * Sets status 1 on the entry at position and 0 on every other entry. A position outside the
     * list leaves no entry marked as default.
     */
    public void setDefaultAddress(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setAddStatus(1);
            } else {
                list.get(i).setAddStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddressBean addressBean = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(list.get(position).getPerson());
        viewHolder.phoneTv.setText(list.get(position).getMobile());
        // Area and street address are joined with no separator.
        viewHolder.addressTv.setText(list.get(position).getArea() + list.get(position).getAddress());
        // Address status 1 means the default address and checks the box.
        viewHolder.setDefault.setChecked(list.get(position).getAddStatus() == 1);
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row listener is optional; without one a row tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(v, position, addressBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void removeItem(AddressBean item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout item;

        private TextView nameTv;

        private TextView phoneTv;

        private TextView addressTv;

        private TextView deleteTv;

        private TextView editTv;

        private CheckBox setDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView;
            nameTv = (TextView) itemView.findViewById(R.id.item_address_info_name_tv);
            addressTv = (TextView) itemView.findViewById(R.id.item_address_info_address_tv);
            phoneTv = (TextView) itemView.findViewById(R.id.item_address_info_phone_tv);
            deleteTv = (TextView) itemView.findViewById(R.id.item_address_info_delete_tv);
            editTv = (TextView) itemView.findViewById(R.id.item_address_info_edit_tv);
            setDefault = (CheckBox) itemView.findViewById(R.id.item_address_info_set_default_cb);
            // The holder handles all three controls itself and tells them apart by view id in
            // onClick.
            setDefault.setOnClickListener(this);
            editTv.setOnClickListener(this);
            deleteTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A CheckBox toggles itself before onClick runs, so this flip restores the bound
            // state. A box that was already checked stays checked and returns without calling the
            // listener. Only an unchecked box reaches the listener, and its look changes only when
            // a later rebind follows setDefaultAddress.
            if (v.getId() == R.id.item_address_info_set_default_cb){
                ((CheckBox)v).setChecked(!((CheckBox)v).isChecked());
                if(((CheckBox)v).isChecked()){
                    return;
                }
            }
            // The listener is called only when Utils.isFastClick(500) returns false and a listener
            // is set. The index passed is one less than the layout position: layout position 3
            // sends list entry 2.
            if (!Utils.isFastClick(500) && listener != null) {
                listener.onClick(list.get(getLayoutPosition() - 1), v, getLayoutPosition() - 1);
            }
        }
    }

    /**
     * Receives the tapped row view, the position captured at bind time and that row's bean.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, AddressBean addressBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
