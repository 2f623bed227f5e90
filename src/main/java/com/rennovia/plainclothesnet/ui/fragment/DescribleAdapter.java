/*
 * A RecyclerView adapter that shows each given string in the platform's one-line list item,
 * followed by a fixed description text and the item's position. The constructor copies the strings
 * into its own list, so later changes to the caller's list are not shown.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DescribleAdapter extends RecyclerView.Adapter<DescribleAdapter.ViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView descrivle;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView inside the platform simple_list_item_1 layout inflated below.
            descrivle = (TextView) itemView.findViewById(android.R.id.text1);

        }
    }

    public DescribleAdapter(Context context, List<String> textData) {
        this.context = context;
        // A null or empty input leaves the list empty, so getItemCount returns 0.
        if (textData != null && textData.size() > 0) {
            list.addAll(textData);
        }
    }

    @Override
    public DescribleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(View.inflate(context, android.R.layout.simple_list_item_1, null));

    }

    @Override
    public void onBindViewHolder(DescribleAdapter.ViewHolder holder, int position) {

        // For example "A" at position 2 shows "A: 这是详细描述2".
        holder.descrivle.setText(list.get(position) + ": 这是详细描述" + position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
