/*
 * Shows a list of strings in a RecyclerView, with one text row for each entry. onCreateViewHolder
 * inflates item_text for each holder, and onBindViewHolder sets the row's text from the list entry
 * at that position. A null list counts as empty. The list is kept by reference, so later changes
 * to it show once the owner notifies the adapter.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;

import java.util.List;

public class FilterPopAdapter extends RecyclerView.Adapter<FilterPopAdapter.FilterPopHolder> {
    private final Context context;
    private final List<String> list;

    public FilterPopAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public FilterPopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to the RecyclerView.
        return new FilterPopHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(FilterPopHolder holder, final int position) {
        holder.text.setText(this.list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public class FilterPopHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FilterPopHolder(View itemView, int viewType) {
            super(itemView);
            text = ((TextView) itemView.findViewById(R.id.item_filter_text));
        }

    }
}
