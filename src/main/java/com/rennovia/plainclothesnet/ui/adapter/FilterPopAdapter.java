/*
 * Displays a list of plain strings, one per item_text row; it binds text only and sets no
 * listeners.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;

import java.util.List;

public class FilterPopAdapter extends RecyclerView.Adapter<FilterPopAdapter.FilterPopHolder> {
      private final List<String> list;
      private final Context context;

       public FilterPopAdapter(Context context, List<String> list) {
              this.context = context;
              this.list = list;
       }

       @Override
       public FilterPopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
              // item views must not be attached to the parent when created
              return new FilterPopHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false), viewType);
       }

       @Override
       public void onBindViewHolder(FilterPopHolder holder, int position) {
              holder.text.setText(list.get(position));
       }

       @Override
       public int getItemCount() {
              // A null list counts as empty. onBindViewHolder is called only for positions below
              // this count, so it never reads a null list.
              return list == null ? 0 : list.size();
       }

       public class FilterPopHolder extends RecyclerView.ViewHolder {
              public TextView text;

              public FilterPopHolder(View inflate, int viewType) {
                     super(inflate);
                     text = (TextView) inflate.findViewById(R.id.item_filter_text);
              }
       }
}
