/*
 * Fills an adapter view with app entries. Each row takes its title from the base adapter's data
 * list and its icon, by position, from one of two fixed drawable arrays. The type passed to the
 * constructor picks the array: TYPE_MIME_APP reads ivApps and TYPE_ALL_APP reads ivAllApps. In
 * manager mode a row gets a highlighted background and a right-side marker; otherwise it gets a
 * white background and the marker is hidden. Row views are reused through convertView, and their
 * children are looked up with BaseViewHolder.get.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;

/**
 * 管理应用列表适配器
 */
public class ManagerAppAdapter extends MYBaseAdapter {

    /**
     * Icons for TYPE_MIME_APP, indexed by row position, so data entry n is drawn with icon n. The
     * ten entries cover positions 0 to 9.
     */
    private int[] ivApps = new int[] {
            R.drawable.soufujin,
            R.drawable.xuezhuangxiu,
            R.drawable.weixiujia,
            R.drawable.canyutuangou,
            R.drawable.pingpaitemai,
            R.drawable.zhuangshigongsi,
            R.drawable.zhenggtizhuang,
            R.drawable.lingjifen,
            R.drawable.jinshequ,
            R.drawable.kuaizhuangxiu};
    /**
     * Icons for TYPE_ALL_APP, indexed by row position in the same way. The sixteen entries cover
     * positions 0 to 15.
     */
    private int[] ivAllApps = new int[] {
            R.drawable.soufujin,R.drawable.kuaizhuangxiu,R.drawable.xuezhuangxiu,
            R.drawable.jinshequ, R.drawable.lingjifen, R.drawable.zhenggtizhuang,
            R.drawable.pianmingqu, R.drawable.mianfeiqu, R.drawable.paihangbang,
            R.drawable.zuixinloupan, R.drawable.zhuangshigongsi, R.drawable.canyutuangou,
            R.drawable.pingpaitemai,R.drawable.zhuangxiurizhi,R.drawable.huiyuanxinmaoqu,R.drawable.weixiujia};
    /**
     * Fixed at construction. Any value other than the two constants matches no case in getView, so
     * the icon is never set and a reused view keeps its old one.
     */
    private int type;

    public final static int TYPE_MIME_APP = 0x001;
    public final static int TYPE_ALL_APP = 0x002;

    /**
     * Starts as false, so a new adapter draws every row in normal mode.
     */
    private boolean isManager = false;

    public ManagerAppAdapter(Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no reusable view is passed in. Otherwise the old row's
        // children are updated in place.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_manager_app, null);
        }
        RelativeLayout mContainer = (RelativeLayout) BaseViewHolder.get(convertView, R.id.contain);
        ImageView mIvAppType = (ImageView) BaseViewHolder.get(convertView, R.id.iv_type);
        TextView mTvAppType = (TextView) BaseViewHolder.get(convertView, R.id.text_type);
        ImageView mIvRight = (ImageView) BaseViewHolder.get(convertView, R.id.right_iv);

        // A null title skips setText, so a reused view keeps the previous title.
        String tvType = (String) data.get(position);
        if(tvType != null) {
            mTvAppType.setText(tvType);
        }
        switch (type) {
            case TYPE_MIME_APP:
                mIvAppType.setImageDrawable(context.getResources().getDrawable(ivApps[position]));
                break;
            case TYPE_ALL_APP:
                mIvAppType.setImageDrawable(context.getResources().getDrawable(ivAllApps[position]));

                break;
        }
        // Both branches set the background and the marker's visibility, so a reused view never
        // keeps the look of the other mode.
        if (isManager) {
            mContainer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.manager_app));
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
            mIvRight.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 设置是否为管理模式
     */
    public void setManager(boolean isManager) {
        // Only stores the flag. A row shows the new mode on its next getView call.
        this.isManager = isManager;
    }
}
