/*
 * Binds a list of MainTainBean records to item_maintain rows in a RecyclerView. Each row shows a
 * name, a detail line, a price in yuan taken from getCheck, a remote image, a service-type label
 * and a distance in kilometres. onCreateViewHolder hands the adapter's click listener to each new
 * holder, and a tap on a row reports the view and its position to that listener. Call
 * setItemClickListener before the RecyclerView creates its rows, because a holder copies the
 * listener only once.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MainTainBean;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class MaintainAdapter extends RecyclerView.Adapter<MaintainAdapter.ViewHolder>{
	
	private MyItemClickListener mItemClickListener;
	
	private Context mContext;
	/**
	 * Public and held by reference. getItemCount and onBindViewHolder read it directly, so after a
	 * caller changes it the RecyclerView must be notified before rows match the list.
	 */
	public ArrayList<MainTainBean> datas = null;
	public MaintainAdapter(Context context, ArrayList<MainTainBean> datas) {
		this.datas = datas;
		mContext = context;
	}
	
	// 自定义的ViewHolder，持有每个Item的的所有界面元素
	public static class ViewHolder extends RecyclerView.ViewHolder{
		private ImageView img;
		private TextView tv_name, tv_price, btn_use,tv_detail, tv_distance;
		
		/**
		 * Copied from the adapter when the holder is built. Replacing the adapter's listener later
		 * does not reach holders that already exist.
		 */
		private MyItemClickListener mListener;
		
		public ViewHolder(View view, MyItemClickListener listener) {
			super(view);
			mListener = listener;
			img = (ImageView)itemView.findViewById(R.id.img);
			tv_name = (TextView)itemView.findViewById(R.id.tv_name);
			tv_price = (TextView)itemView.findViewById(R.id.tv_price);
			btn_use = (TextView)itemView.findViewById(R.id.btn_use);
			tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
			tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//此处链接adapter的监听器，实现点击
					if (mListener != null) {
		                // The position is read when the tap happens, so it is the row currently
		                // bound to this recycled view.
		                mListener.onItemClick(v, getPosition());
		            }
				}
			});
			
		}
	}
	// 创建新View，被LayoutManager所调用
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_maintain, viewGroup, false);
		ViewHolder vh = new ViewHolder(view,mItemClickListener);
		return vh;
	}
	
	//绑定数据
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		MainTainBean bean = datas.get(position);
		viewHolder.tv_name.setText(bean.getName());
		viewHolder.tv_detail.setText(bean.getDetail());
		
		viewHolder.tv_price.setText("￥"+bean.getCheck());
		// The bean's image path is appended to a fixed server prefix. The placeholder stays in
		// view until the bitmap arrives.
		Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getImg()).asBitmap()
		.placeholder(R.drawable.default_liebiaoxiaotu).into(viewHolder.img);
		// When isDoor is empty the label is left untouched, so a recycled holder keeps whatever
		// text it had before.
		if(!Utils.isEmpty(bean.getIsDoor())){
			// "1" gives the in-store label. Every other non-empty value gives the on-site label.
			if(bean.getIsDoor().equals("1")){
				viewHolder.btn_use.setText("到店服务" );
			} else {
				viewHolder.btn_use.setText("上门服务" );
			}
		}
		
		viewHolder.tv_distance.setText(bean.getDistance()+"KM");
	}
	
	//监听
	 public interface MyItemClickListener{
	    	public void onItemClick(View view, int postion);
	    }
	    
	    public void setItemClickListener(MyItemClickListener myItemClickListener) {
	        this.mItemClickListener = myItemClickListener;
	    }

	@Override
	public int getItemCount() {
		return datas.size();
	}

}
