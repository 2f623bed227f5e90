/*
 * A price-filter PopupWindow that combines a list of preset price ranges, a unit-price/total-price
 * toggle, and two text fields for a custom minimum and maximum confirmed by a button. Tapping a
 * preset forwards its start, end and type to the callback and closes the window. The OK button
 * checks that the minimum does not exceed the maximum before forwarding the raw field text. Toggle
 * taps change the selection state and notify the callback only when the selection actually
 * changes. The window itself listens for clicks, list taps and text edits, so all UI events route
 * through it, and the list height rule is reapplied in update().
 */
package com.rennovia.plainclothesnet.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.HousesPriceListBean;
import com.rennovia.plainclothesnet.utils.DisplayUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房价钱背景列表，包含输入框确定按钮
 */
public class HousesPricePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener,View.OnClickListener, TextWatcher {


    private Context context;
    private View popView;
    /**
     * Shared by reference with the adapter, and read by setAdapter and update to apply the height
     * rule.
     */
    private List<HousesPriceListBean.HousesPriceBean> dataList=new ArrayList<>();
    private TextAdapter adapter;
    private ListView listView;
    private TextView tvUnitPrice,tvTotal;
    private EditText etPriceMin,etPriceMax;
    private Button btnOk;
    /**
     * Mode codes for setDefaultType; it tests only for UNIT_PRICE, so any other value selects
     * total price.
     */
    private final int UNIT_PRICE=0;
    private final int TOTAL_PRICE=1;
    private listViewOnItemClick listViewOnItemClick;
    /**
     * Hold the field text captured by the last OK tap.
     */
    private String priceMin,priceMax;
    public void setListViewOnItemClick(listViewOnItemClick listViewOnItemClick) {
        this.listViewOnItemClick = listViewOnItemClick;
    }

    public HousesPricePopupWindow(Context context) {

        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.houses_price_popupwindow, null);
        setContentView(popView);
        setFocusable(true);
        setTouchable(true);
        // The soft input mode left in place is SOFT_INPUT_ADJUST_RESIZE, the value set last, so
        // the popup resizes when the keyboard opens for the price fields.
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // PopupWindow窗口的背景
        setBackgroundDrawable(dw);
        listView= (ListView) popView.findViewById(R.id.list_view);
        tvUnitPrice= (TextView) popView.findViewById(R.id.tv_unit_price);
        tvTotal=(TextView)popView.findViewById(R.id.tv_total);
        etPriceMin= (EditText) popView.findViewById(R.id.et_price_min);
        // Both price fields share this window as their watcher, so afterTextChanged applies the
        // same leading-zero rule to each.
        etPriceMin.addTextChangedListener(this);
        etPriceMax= (EditText) popView.findViewById(R.id.et_price_max);
        etPriceMax.addTextChangedListener(this);
        btnOk= (Button) popView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        tvTotal.setOnClickListener(this);
        tvUnitPrice.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // Starts in unit-price mode; setDefaultType only changes selection, so no callback fires
        // here.
        setDefaultType(UNIT_PRICE);
    }
    /**
     * onItemClick carries a preset range, onItemOkClick carries the typed range, and the last two
     * report a toggle change.
     */
    public interface listViewOnItemClick{
        public void onItemClick(String startPrice,String endPrice,int type);
        public void onItemOkClick(String priceMin,String priceMax);
        public void onUnitOnClick();
        public void onTotalOnClick();
    }

    /**
     *  切换单价/总价的选中状态
     * @param type
     */
    public void setDefaultType(int type){
        // The selection state drives which toggle looks active, and onClick checks it to decide
        // whether a tap is a real change.
        if (type==UNIT_PRICE) {
            tvUnitPrice.setSelected(true);
            tvTotal.setSelected(false);
        }else {
            tvTotal.setSelected(true);
            tvUnitPrice.setSelected(false);
        }
    }
    /**
     * listViewItem 点击事件回调
     */
    boolean limitHeight=false;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This cast matches TextAdapter.getItem, which returns the bean from dataList.
        HousesPriceListBean.HousesPriceBean housePriceBean= (HousesPriceListBean.HousesPriceBean) adapterView.getItemAtPosition(i);
        if (listViewOnItemClick!=null) {
            // Start, end and type are forwarded as stored in the bean, without parsing.
            listViewOnItemClick.onItemClick(housePriceBean.getStartPrice(),housePriceBean.getEndPrice(),housePriceBean.getType());
        }
        dismiss();
    }

    /**
     *  给listView 设置数据
     * @param list
     */
    public void setItemsData(List<HousesPriceListBean.HousesPriceBean> list){
        this.dataList=list;
        setAdapter();
    }

    /**
     *  设置适配器
     */
    private void setAdapter(){
        adapter = new TextAdapter(context,dataList);
        listView.setAdapter(adapter);
        // Same height rule as the other dropdowns: above four rows the list is capped at
        // dip2px(160), with the limitHeight flag skipping repeat resizes; otherwise it uses
        // WRAP_CONTENT.
        if (dataList.size()>4) {
            if (!limitHeight) {
                limitHeight=true;
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                layoutParams.height= DisplayUtil.dip2px(160);
                listView.setLayoutParams(layoutParams);
            }
        }else {
            limitHeight=false;
            if (!limitHeight) {
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                listView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * After PopupWindow.update, the height is recomputed from the current list size without
     * consulting limitHeight, e.g. 6 rows gives dip2px(160) and 3 rows gives WRAP_CONTENT.
     */
    @Override
    public void update() {
        super.update();
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (dataList.size()>4) {
            layoutParams.height= DisplayUtil.dip2px(160);
        }else {
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The field text is read at tap time and stored even if the check below rejects
                // it.
                priceMin = etPriceMin.getText().toString();
                priceMax = etPriceMax.getText().toString();
                // The values are compared as longs only when both fields are filled. For example,
                // a minimum of 500 and a maximum of 300 shows the toast and returns, leaving the
                // window open; 300 and 500, or an empty side, goes through.
                if(!TextUtils.isEmpty(priceMin)&&!TextUtils.isEmpty(priceMax)&&Long.parseLong(priceMin)>Long.parseLong(priceMax)){
                    ToastUitl.showShort("起始价格不能大于结束价格");
                    return;
                }
                if (listViewOnItemClick!=null) {
                    // Receives the raw strings, so either one may be empty.
                    listViewOnItemClick.onItemOkClick(priceMin,priceMax);
                }
                dismiss();
                break;
            case R.id.tv_total:
                // Tapping the already-selected toggle does nothing; only a real switch updates the
                // selection and notifies the callback.
                if (!tvTotal.isSelected()) {
                    setDefaultType(TOTAL_PRICE);
                    if (listViewOnItemClick!=null) {
                        listViewOnItemClick.onTotalOnClick();
                    }
                }
                break;
            case R.id.tv_unit_price:
                // Mirrors the total branch for unit price.
                if (!tvUnitPrice.isSelected()) {
                    setDefaultType(UNIT_PRICE);
                    if (listViewOnItemClick!=null) {
                        listViewOnItemClick.onUnitOnClick();
                    }
                }

                break;
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A field holding just "0" is emptied, so the text cannot be a lone zero: typing "0" first
        // clears it, and deleting the "1" from "10" leaves "0", which is cleared too. clear()
        // re-enters this method with length 0 and stops there.
        if (editable.length()==1&&editable.toString().equals("0")) {
            editable.clear();
        }
    }


    /**
     * listViewAdatper
     */
    class TextAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<HousesPriceListBean.HousesPriceBean> list=new ArrayList<>();
        private Context context;
        public TextAdapter(Context context, List<HousesPriceListBean.HousesPriceBean> list) {
            this.context=context;
            this.list=list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view==null) {
                view=inflater.inflate(R.layout.item_area,null);
                holder=new ViewHolder();
                holder.tvText=view.findViewById(R.id.tv_content);
                view.setTag(holder);
            }else {
                holder= (ViewHolder) view.getTag();
            }
            // Labels are chosen by string comparison, not numeric value: type 0 uses yuan per
            // square metre, and any other type uses 万 units.
            String startPrice = list.get(i).getStartPrice();
            String endPrice = list.get(i).getEndPrice();
            if (list.get(i).getType()==0) {
                // Checks run in order: both "0" shows 不限, start "0" alone shows the end price with
                // 以下, end "2147483647" shows the start price with 以上, and anything else shows
                // start-end. For example, "0"/"0" gives 不限, "0"/"8000" gives 8000元/㎡以下, and
                // "8000"/"2147483647" gives 8000元/㎡以上.
                if(startPrice.equals("0")&&endPrice.equals("0")){
                    holder.tvText.setText("不限");
                }else if(startPrice.equals("0")&&!endPrice.equals("0")){
                    holder.tvText.setText(endPrice+"元/㎡以下");
                }else if(endPrice.equals("2147483647")){
                    holder.tvText.setText(startPrice+"元/㎡以上");
                }else {
                    holder.tvText.setText(startPrice+"-"+endPrice+"元/㎡");
                }
            }else {
                // Same order of checks with 万 units; for example, "100"/"200" gives 100-200万.
                if(startPrice.equals("0")&&endPrice.equals("0")){
                    holder.tvText.setText("不限");
                }else if(startPrice.equals("0")&&!endPrice.equals("0")){
                    holder.tvText.setText(endPrice+"万以下");
                }else if(endPrice.equals("2147483647")){
                    holder.tvText.setText(startPrice+"万以上");
                }else {
                    holder.tvText.setText(startPrice+"-"+endPrice+"万");
                }

            }

            return view;
        }
        class ViewHolder{
            TextView tvText;
        }
    }
}
