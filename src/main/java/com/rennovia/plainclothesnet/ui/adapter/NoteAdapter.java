/*
 * Draws a fixed set of up to eight topic labels from a list of StageBean. Each label is
 * highlighted when its bean's status is "1" or when the row's label text equals the tag passed in.
 * getView first picks colours from the status. It then sets the label text by position 0 to 7,
 * which may override those colours with the highlight when the tag matches that label. The list
 * supplies only the count and the status, while the label texts are hard-coded by position.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.StageBean;

import java.util.ArrayList;

public class NoteAdapter extends MYBaseAdapter {

	private ArrayList<StageBean> items = null;
	/**
	 * The label text to highlight. It is compared with equals, so it must not be null.
	 */
	private String tag;

	/**
	 * Stores the list by reference and the tag as given. The context comes from the MYBaseAdapter
	 * superclass and is used below for views and colours.
	 */
	public NoteAdapter(Context context, ArrayList<StageBean> list, String mTag) {
		super(context);
		items = list;
		tag=mTag;
	}

	@Override
	public int getCount() {
		// One row per bean. Only positions 0 to 7 receive a label text in getView.
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is passed in. Every branch below resets colours, so no
		// highlight carries over from the row's earlier use.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_note, null);
		}
		TextView tv_name = (TextView) $(convertView, R.id.tv_app);
		StageBean bean = items.get(position);
		// Status "1" gives the highlighted colours; any other value gives grey. getStatus() must
		// not return null, or equals throws.
		if (bean.getStatus().equals("1")){
			tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
			tv_name.setTextColor(context.getResources().getColor(R.color.white));
		}else {
			tv_name.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
			tv_name.setTextColor(context.getResources().getColor(R.color.gray));

		}
		// The switch only adds the highlight and never removes it. For example, with tag "聊材料" the
		// row at position 1 is highlighted even when its status is "0". A row with status "1"
		// stays highlighted whatever the tag.
		switch (position) {
			case 0:
				tv_name.setText("聊装修");
				if(tag.equals("聊装修")){
				tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
				tv_name.setTextColor(context.getResources().getColor(R.color.white));
			}
			break;
			case 1:
				if(tag.equals("聊材料")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("聊材料");
				break;
			case 2:
				if(tag.equals("聊产品")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("聊产品");
				break;
			case 3:
				if(tag.equals("聊家具")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("聊家具");
				break;
			case 4:
				if(tag.equals("聊软装")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("聊软装");
				break;
			case 5:
				if(tag.equals("聊家电")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("聊家电");
				break;
			case 6:
				if(tag.equals("聊智装")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("聊智装");
				break;
			case 7:
				if(tag.equals("装修吐槽")){
					tv_name.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
					tv_name.setTextColor(context.getResources().getColor(R.color.white));
				}
				tv_name.setText("装修吐槽");
				break;

		}

		return convertView;
	}

}
