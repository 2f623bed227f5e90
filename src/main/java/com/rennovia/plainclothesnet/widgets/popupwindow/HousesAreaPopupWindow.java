/*
 * A dropdown PopupWindow that lists plain strings and reports which one was picked. The
 * constructor inflates the layout and wires the ListView to this window's item listener.
 * setItemsData swaps in a new list and rebuilds the adapter. A row tap forwards the chosen string
 * and its position to the registered callback, then closes the window. The list height is capped
 * at 160dp when there are more than four rows and otherwise wraps its content; setItemsData must
 * run before the list shows any rows, because the constructor sets no adapter.
 */
package com.rennovia.plainclothesnet.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房区域背景列表
 */
public class HousesAreaPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener{


    private Context context;
    private View popView;
    /**
     * Replaced by reference in setItemsData; the window and its adapter then share the caller's
     * list object rather than a copy.
     */
    private List<String> dataList=new ArrayList<>();
    private TextAdapter adapter;
    private ListView listView;
    /**
     * Optional; while it is null, a row tap only closes the window.
     */
    private listViewOnItemClick listViewOnItemClick;
    public void setListViewOnItemClick(listViewOnItemClick listViewOnItemClick) {
        this.listViewOnItemClick = listViewOnItemClick;
    }

    public HousesAreaPopupWindow(Context context) {

        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.houses_area_popupwindow, null);
        setContentView(popView);
        // Focusable and outside-touchable, together with the fully transparent background set
        // below, let a tap outside the popup close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // PopupWindow窗口的背景
        setBackgroundDrawable(dw);
        // The inflated layout must hold a ListView with id list_view; setAdapter sizes and fills
        // the list through this reference.
        listView= (ListView) popView.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
    }
    public interface listViewOnItemClick{
        void onItemClick(String houses, int position);
    }
    /**
     * listViewItem 点击事件回调
     */
    boolean limitHeight=false;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItemAtPosition returns TextAdapter.getItem, the raw String from dataList, so this
        // cast holds while TextAdapter is the adapter.
        String areaBean= (String) adapterView.getItemAtPosition(i);
        if (listViewOnItemClick!=null) {
            listViewOnItemClick.onItemClick(areaBean,i);
        }
        // Closes the window after each tap, whether or not a callback is set.
        dismiss();
    }

    /**
     *  给listView 设置数据
     * @param list
     */
    public void setItemsData(List<String> list,String areaName){
        // The caller's list is kept by reference; passing null would fail at dataList.size() in
        // setAdapter.
        this.dataList=list;
        setAdapter(areaName);
    }

    /**
     *  设置适配器
     */
    private void setAdapter(String areaName){
        // A new adapter is built on every call over the same list reference, so calling
        // setItemsData again is how the rows get refreshed; areaName is handed to the adapter.
        adapter = new TextAdapter(context,dataList,areaName);
        listView.setAdapter(adapter);
        // Height rule by row count: with 5 rows the ListView is pinned to dip2px(160) and
        // limitHeight is set, so a second 5-row load skips the resize because the flag is already
        // true; with 4 or fewer rows the height returns to WRAP_CONTENT.
        if (dataList.size()>4) {
            if (!limitHeight) {
                limitHeight=true;
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                layoutParams.height= DisplayUtil.dip2px(160);
                listView.setLayoutParams(layoutParams);
            }
        }else {
            // Clearing the flag first makes the following check pass, so this branch resets to
            // WRAP_CONTENT on every small load and lets the next large load apply the cap again.
            limitHeight=false;
            if (!limitHeight) {
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                listView.setLayoutParams(layoutParams);
            }

        }
    }



    /**
     * listViewAdatper
     */
    class TextAdapter extends BaseAdapter {
        private  LayoutInflater inflater;
        private List<String> list=new ArrayList<>();
        private Context context;
        private String areaName;
        public TextAdapter(Context context, List<String> list, String areaName) {
            this.context=context;
            this.areaName=areaName;
            this.list=list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list shows no rows instead of throwing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the String itself, which onItemClick reads back through getItemAtPosition.
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates item_area and looks up the TextView only for new rows; recycled rows reuse
            // the ViewHolder stored in their tag.
            if (view==null) {
                view=inflater.inflate(R.layout.item_area,null);
                holder=new ViewHolder();
                holder.tvText=view.findViewById(R.id.tv_content);
                view.setTag(holder);
            }else {
                holder= (ViewHolder) view.getTag();
            }

            // The text is set on every bind because a recycled row still shows its previous item.
            holder.tvText.setText(list.get(i));

            return view;
        }
        class ViewHolder{
            TextView tvText;
        }
    }
}
