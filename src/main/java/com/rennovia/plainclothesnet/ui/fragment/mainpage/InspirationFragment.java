/*
 * Hosts three switchable content tabs (map, middle, special) that swap a child fragment into
 * fl_content, above a drop-down filter menu. The menu's options are fetched from a search request
 * keyed by the current tab type. Every filter pick and every tab switch updates one shared
 * InspirationBody and posts it on RxBus. initViewsAndEvents must run first, because it creates
 * that body, installs the default map child and makes the first fetch. A tab switch resets only
 * the type, so style, house type, color and size filters carry over between tabs.
 */
package com.rennovia.plainclothesnet.ui.fragment.mainpage;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.InspirationBody;
import com.rennovia.plainclothesnet.bean.SearchInsp;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.ColorAdapter;
import com.rennovia.plainclothesnet.ui.adapter.ConstellationAdapter;
import com.rennovia.plainclothesnet.ui.fragment.MapFragment;
import com.rennovia.plainclothesnet.ui.fragment.SinglePictureFragment;
import com.rennovia.plainclothesnet.ui.fragment.SpecialFragment;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.widgets.dropmenu.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InspirationFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_map)
    TextView map;

    @BindView(R.id.tv_special)
    TextView special;

    @BindView(R.id.tv_middle)
    TextView middle;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * The tab labels in menu order. A grid restores its label here when its first, unrestricted
     * option is picked.
     */
    private String headers[] = {"风格", "户型", "颜色", "面积"};
    /**
     * Fixed area options for the last tab. Index 0 means no limit, and every other label is
     * matched by text in the area click listener to a min/max size pair.
     */
    private String[] areas = {"不限", "60㎡", "60-80㎡", "80-100㎡", "100-120㎡", "120-150㎡", "150㎡以上"};
    private ConstellationAdapter houseAdapter;
    private ConstellationAdapter styleAdapter;
    private ConstellationAdapter areaAdapter;
    private ColorAdapter colorAdapter;
    private List<View> popupViews = new ArrayList<>();
    private MapFragment mapFragment;
    private SpecialFragment specialFragment;
    private SinglePictureFragment singlePictureFragment;
    /**
     * Shared by all four grids' click listeners. It only holds the position last clicked in
     * whichever grid fired most recently.
     */
    private int constellationPosition = 0;
    /**
     * Tab type sent to the search request: "0" for map, "1" for middle, "2" for special.
     */
    private String type = "0";
    private String TAG=InspirationFragment.class.getSimpleName();
    /**
     * Shared filter state. It is mutated in place and posted as the same object every time, never
     * replaced after initViewsAndEvents.
     */
    private InspirationBody body=null;


    @Override
    protected View getLoadingTargetView() {
        // No loading target view is supplied.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The body must exist before the listeners below are attached, since every click handler
        // writes to it.
        body=new InspirationBody();
        body.setType("0");
        map.setOnClickListener(this);
        middle.setOnClickListener(this);
        special.setOnClickListener(this);
        // The default map child matches the initial type "0" fetched just after.
        setDefaultFragment();
        getMai(type);
    }

    /**
     * Requests the filter options for one tab type. On success it rebuilds the whole drop-down:
     * style, house type and color tabs are added only when their list is non-empty, and the area
     * tab is always added last. For example, if a response has styles and colors but no house
     * types, the tabs become 风格, 颜色, 面积.
     */
    private void getMai(String type){
        Api.create().apiService.getSearch(type).compose(RxHelper.handleResult()).subscribe(new RxSubscriber<SearchInsp>() {
            @Override
            protected void _onNext(SearchInsp res) {
                // A response can arrive after the fragment has left its activity, and every view
                // inflation below needs the activity.
                if (getActivity() == null) {
                    return;
                }
                // Cleared because each tab switch calls this again, and old views would otherwise
                // pile up in the menu.
                popupViews.clear();
                List<String> tabTexts = new ArrayList<>();
                // Each array is one longer than its list to leave index 0 for "不限". A list of
                // three styles gives length 4, and slot x holds item x-1.
                String[] constellation=new String[res.getStyle().size()+1];
                String[] color=new String[res.getColor().size()+1];
                String[] houseType=new String[res.getHouseType().size()+1];

                if (res.getStyle().size()>0){
                    for (int x=0;x<constellation.length;x++){
                        if (x==0){
                            constellation[x]="不限";
                        }else  constellation[x]=res.getStyle().get(x-1).toString();
                    }
                    // Every grid tab inflates its own copy of custom_layout and finds the grid
                    // inside it.
                    final View  constellationView = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
                    GridView constellationGrid = ButterKnife.findById(constellationView,R.id.constellation);
                    styleAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(constellation));
                    constellationGrid.setAdapter(styleAdapter);
                    popupViews.add(constellationView);
                    tabTexts.add(headers[0]);

                    constellationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 puts the header back as the tab text and clears the
                            // filter to an empty string. Any other position uses the option text,
                            // so position 2 sets the style to the second item from the response.
                            styleAdapter.setCheckItem(position);
                            constellationPosition=position;
                            mDropDownMenu.setTabText(constellationPosition == 0 ? headers[0] : constellation[constellationPosition]);
                            mDropDownMenu.closeMenu();
                            body.setStyle(constellationPosition == 0 ? "" : constellation[constellationPosition]);
                            // The same body object is posted each time, carrying every other
                            // filter already set.
                            RxBus.getInstance().post(body);

                        }
                    });

                }
                // Same pattern as the style tab, writing to the body's house type.
                if (res.getHouseType().size()>0){
                    for (int x=0;x<houseType.length;x++){
                        if (x==0){
                            houseType[x]="不限";
                        }else  houseType[x]=res.getHouseType().get(x-1).toString();
                    }
                    final View  church = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
                    GridView constellationGrid = ButterKnife.findById(church,R.id.constellation);
                    houseAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(houseType));
                    constellationGrid.setAdapter(houseAdapter);
                    popupViews.add(church);
                    tabTexts.add(headers[1]);

                    constellationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Marks the picked cell, then updates the tab text, closes the menu
                            // and sets the house type filter.
                            houseAdapter.setCheckItem(position);
                            constellationPosition=position;
                            mDropDownMenu.setTabText(constellationPosition == 0 ? headers[1] : houseType[constellationPosition]);
                            mDropDownMenu.closeMenu();
                            body.setHouseType(constellationPosition == 0 ? "" : houseType[constellationPosition]);
                            RxBus.getInstance().post(body);

                        }
                    });


                }
                // Same pattern again, but with a ColorAdapter for the color list.
                if (res.getColor().size()>0){
                    for (int x=0;x<color.length;x++){
                        if (x==0){
                            color[x]="不限";
                        }else  color[x]=res.getColor().get(x-1).toString();
                    }
                    final View   citys= getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
                    GridView constellationGrid = ButterKnife.findById(citys,R.id.constellation);
                    colorAdapter = new ColorAdapter(getActivity(), Arrays.asList(color));
                    constellationGrid.setAdapter(colorAdapter);
                    popupViews.add(citys);
                    tabTexts.add(headers[2]);

                    constellationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            colorAdapter.setCheckItem(position);
                            constellationPosition=position;
                            mDropDownMenu.setTabText(constellationPosition == 0 ? headers[2] : color[constellationPosition]);
                            mDropDownMenu.closeMenu();
                            // An empty string clears the color filter, as in the other tabs.
                            body.setColor(constellationPosition == 0 ? "" : color[constellationPosition]);
                            RxBus.getInstance().post(body);

                        }
                    });

                }

                // The area tab does not depend on the response, so it is always present, even when
                // every fetched list is empty.
                final View  prices = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
                GridView constellationGrid = ButterKnife.findById(prices,  R.id.constellation);
                areaAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(areas));
                constellationGrid.setAdapter(areaAdapter);
                popupViews.add(prices);
                tabTexts.add(headers[3]);

                constellationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        areaAdapter.setCheckItem(position);
                        constellationPosition=position;
                        mDropDownMenu.setTabText(constellationPosition == 0 ? headers[3] : areas[constellationPosition]);
                        mDropDownMenu.closeMenu();
                        // The chosen label, or an empty string for "不限".
                        String price=constellationPosition == 0 ? "" : areas[constellationPosition];
                        // Each fixed label maps to a min/max pair of strings. For example,
                        // "80-100㎡" sets 80 and 100, and "150㎡以上" sets 150 with "999999" as the
                        // max.
                        if (price.equals("150㎡以上")){
                            body.setMinSize("150");
                            body.setMaxSize("999999");
                        }
                        if (price.equals("60㎡")){
                            body.setMinSize("0");
                            body.setMaxSize("60");
                        }
                        if (price.equals("60-80㎡")){
                            body.setMinSize("60");
                            body.setMaxSize("80");
                        }
                        if (price.equals("80-100㎡")){
                            body.setMinSize("80");
                            body.setMaxSize("100");
                        }
                        if (price.equals("100-120㎡")){
                            body.setMinSize("100");
                            body.setMaxSize("120");
                        }
                        if (price.equals("120-150㎡")){
                            body.setMinSize("120");
                            body.setMaxSize("150");
                        }
                        // Position 0 yields an empty label that matches none of the checks above,
                        // so both bounds are cleared here instead.
                        if (constellationPosition==0){
                            body.setMinSize("");
                            body.setMaxSize("");
                        }
                        RxBus.getInstance().post(body);

                    }
                });


                //init content view
                TextView contentView = new TextView(getActivity());
                // The content view is built but hidden, since the visible content lives in
                // fl_content.
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                contentView.setText("内容显示区域");
                contentView.setGravity(Gravity.CENTER);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                contentView.setVisibility(View.GONE);

                // tabTexts and popupViews are filled in the same order, so tab i opens popup view
                // i.
                mDropDownMenu.setDropDownMenu(tabTexts, popupViews, contentView);

            }

            @Override
            protected void _onError(String message) {
                // On failure the menu keeps whatever was built before, and the message is logged
                // and shown as a long toast.
                Log.e(TAG, "_onError: "+message );
                ToastUitl.showLong(message);

            }
        });


    }

    /**
     * Creates the map child and keeps it in the field, so a later map tab click reuses it instead
     * of making another.
     */
    private void setDefaultFragment()
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mapFragment = new MapFragment();
        transaction.replace(R.id.fl_content, mapFragment);
        transaction.commit();
    }
    @Override
    protected int getContentViewLayoutID() {
        // Layout for the fragment, which holds the three tab texts, the drop-down menu and
        // fl_content.
        return R.layout.fragment_inspiration;
    }

    /**
     * The visibility and event hooks below are left empty.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, and onEventComming is empty, so no EventCenter events are handled here.
        return false;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.tv_map:
                if (mapFragment == null) {
                    mapFragment = new MapFragment();
                }
                // The map tab gives the middle tab the message_title2 background, while the
                // special tab selection gives the map tab message_title.
                map.setTextColor(getResources().getColor(R.color.white));
                middle.setTextColor(getResources().getColor(R.color.deepskyblue));
                special.setTextColor(getResources().getColor(R.color.deepskyblue));
                map.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title1));
                middle.setBackgroundDrawable( getResources().getDrawable(R.drawable.message_title2));
                special.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_right_title));
                transaction.replace(R.id.fl_content, mapFragment);
                transaction.commit();
                // The type must be set before getMai and the post so both use the new tab.
                type="0";
                body.setType("0");
                // The fetch is asynchronous, so the post on the next line happens before the new
                // options arrive, with the filters chosen on the earlier tab.
                getMai(type);
                RxBus.getInstance().post(body);
                // An open menu is closed because its popup views are about to be rebuilt by the
                // fetch.
                if (mDropDownMenu!=null&&mDropDownMenu.isShowing()){
                    mDropDownMenu.closeMenu();
                }

                break;
            case R.id.tv_middle:
                if (singlePictureFragment == null) {
                    singlePictureFragment = new SinglePictureFragment();
                }
                map.setTextColor(getResources().getColor(R.color.deepskyblue));
                middle.setTextColor(getResources().getColor(R.color.white));
                special.setTextColor(getResources().getColor(R.color.deepskyblue));
                map.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title));
                middle.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title3));
                special.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_right_title));
                transaction.replace(R.id.fl_content, singlePictureFragment);
                transaction.commit();
                // The middle tab uses type "1", both for the fetch and in the posted body.
                type="1";
                body.setType("1");
                getMai(type);
                RxBus.getInstance().post(body);
                if (mDropDownMenu!=null&&mDropDownMenu.isShowing()){
                    mDropDownMenu.closeMenu();
                }
                break;
            case R.id.tv_special:
                if (specialFragment == null) {
                    specialFragment= new SpecialFragment();
                }
                map.setTextColor(getResources().getColor(R.color.deepskyblue));
                middle.setTextColor(getResources().getColor(R.color.deepskyblue));
                special.setTextColor(getResources().getColor(R.color.white));
                map.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title));
                middle.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title2));
                special.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_right_title1));
                transaction.replace(R.id.fl_content, specialFragment);
                transaction.commit();
                // The special tab uses type "2".
                type="2";
                body.setType("2");
                getMai(type);
                RxBus.getInstance().post(body);
                if (mDropDownMenu!=null&&mDropDownMenu.isShowing()){
                    mDropDownMenu.closeMenu();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // An open menu is closed before the fragment is torn down.
        if (mDropDownMenu!=null&&mDropDownMenu.isShowing()){
            mDropDownMenu.closeMenu();
        }
        super.onDestroy();

    }
}
