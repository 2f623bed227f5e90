/*
 * Fills a grid of new goods from a list of NewGoodsBean. It shows at most the first eight entries
 * as square image cells, each with a name, a price and an optional discount label. Each row view
 * is built once from item_home_new_goods and reused through a ViewHolder kept in the view's tag.
 * getView then rebinds text, visibility and image for the current position. Images load with Glide
 * from a fixed server prefix plus the bean's relative path, with a default drawable shown while
 * loading and on error.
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

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class NewGoodsAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Kept by reference, not copied. Changes the caller makes show on the next refresh of the
	 * grid. It must not be null, since getCount reads its size.
	 */
	private ArrayList<NewGoodsBean> items = null;


	/**
	 * Caches the four child views of one cell, so findViewById runs only when a cell is first
	 * inflated.
	 */
	class ViewHolder {
		ImageView img_item;
		TextView mText;
		TextView tv_price;
		TextView tv_sale;
	}

	public NewGoodsAdapter( Context context, ArrayList<NewGoodsBean> newGoodsBeen) {
		mContext = context;
		this.items = newGoodsBeen;
	}
	
	@Override
	public int getCount() {
		// Caps the count at eight. With 12 items the grid shows 8; with 5 it shows 5; with an
		// empty list it shows nothing.
		if (items.size() <= 8) {
			return items.size();
		} else
			return 8;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means a new cell. A non-null one is a recycled cell whose holder was
		// stored in its tag on creation.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_goods,null);
			viewHolder.img_item = (ImageView) convertView.findViewById(R.id.img_item);
			viewHolder.mText = (TextView) convertView.findViewById(R.id.text);
			viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.tv_sale = (TextView) convertView.findViewById(R.id.tv_sale);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// position stays below getCount, which is at most 8 and never above items.size(), so this
		// get stays in range.
		final NewGoodsBean bean = items.get(position);
		// 获取当前控件的布局对象
		LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) viewHolder.img_item	.getLayoutParams();
		// 计算出控件的高与宽
		para.width = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10)) /2;
		// The width is half the screen width after 10dp is taken off, and the height copies it, so
		// each image is square. For example, a 1080px-wide screen at 3x density loses 30px, giving
		// (1080 - 30) / 2 = 525px on each side.
		para.height = para.width;
		viewHolder.img_item.setLayoutParams(para);
		viewHolder.mText.setText(bean.getName());
		viewHolder.tv_price.setText("￥"+bean.getPrice());
		// An empty discount or the string "0" hides the label. Any other value is shown as text.
		// Every branch sets visibility, so a recycled cell never keeps a label from an earlier
		// item.
		if (!Utils.isEmpty(bean.getDiscount())){
			if(bean.getDiscount().equals("0")){
				viewHolder.tv_sale.setVisibility(View.GONE);
			}else {
				viewHolder.tv_sale.setText(bean.getDiscount());
				viewHolder.tv_sale.setVisibility(View.VISIBLE);
			}
		}else {
			viewHolder.tv_sale.setVisibility(View.GONE);
		}

		// The bean's image path is relative and gets the server prefix. The same default drawable
		// serves as placeholder and error image.
		Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getImgs()).asBitmap().
				placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(viewHolder.img_item);

		return convertView;
	}
}
