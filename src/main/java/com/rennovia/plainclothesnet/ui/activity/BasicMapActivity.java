/*
 * Shows a map that follows the device's location and pins decoration companies, merchants and
 * designers fetched for the city held in MyApplication.cityBean. onCreate sets up the map and then
 * fires three independent list requests. Each response replaces its own list and calls
 * addMarkersToMap, which rebuilds every marker from all three lists; each location fix schedules
 * the same rebuild through mHandler. Marker titles act as keys, since onInfoWindowClick matches a
 * tapped title against the same strings to choose a detail screen. The MapView is handed each
 * lifecycle call, and the destroyed flag stops redraws once onDestroy has begun.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CompanyBean;
import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.bean.SearchBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setUpMap registers this activity as all three map callbacks, so location fixes, info window taps
 * and info window views all arrive at the methods below.
 */
public class BasicMapActivity extends Activity implements AMap.OnMyLocationChangeListener, AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter {

    private MapView mapView;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Only a starting value: addMarkersToMap overwrites it with each parsed position, and nothing
     * else reads it.
     */
    private LatLng latlng = new LatLng(31.956805, 118.826016);
    private ImageView left;
    private TextView title;
    /**
     * beans holds type "1" results and beans_m type "2" results from getCompanyList, while beans_d
     * holds designers; each response replaces its list wholesale rather than appending.
     */
    private ArrayList<CompanyBean> beans = new ArrayList<>();
    private ArrayList<CompanyBean> beans_m = new ArrayList<>();
    private ArrayList<DesignBean> beans_d = new ArrayList<>();
    /**
     * Nothing in this class changes page, so every request asks for page 1, with 20 rows.
     */
    private int page = 1;
    /**
     * Request map for getList_D; it is created in onCreate before getList_D fills it.
     */
    private Map<String, Object> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basicmap_activity);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView gets onCreate with the saved state here, before init calls getMap.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        left = (ImageView) findViewById(R.id.left_iv);
        left.setImageResource(R.drawable.icon_back_blue);
        left.setVisibility(View.VISIBLE);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("快速推荐");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        params = new HashMap<>();
        // init runs before the requests so that aMap is already set when a response calls
        // addMarkersToMap.
        init();
        // The three requests run independently and may finish in any order; each redraw shows
        // whichever lists have arrived so far.
        getList(MyApplication.cityBean);
        getList_M(MyApplication.cityBean);
        getList_D(MyApplication.cityBean);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check makes setUpMap run only once, so the listeners are registered a single
        // time.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Transparent stroke and fill hide the accuracy circle, so only the custom icon marks the
        // device position.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_map_point));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0.1f);
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(0));
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);


    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroyed is set first, so a network callback that arrives later returns early in
        // addMarkersToMap instead of touching the map; removeCallbacksAndMessages(null) drops any
        // pending message 10 before the map is destroyed.
        destroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            // Every fix recenters the camera on the device at zoom level 21, so the view keeps
            // following the device.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng, 21));

            // The marker rebuild runs 200 ms later through mHandler; repeated fixes cause repeated
            // rebuilds, but each rebuild removes the old markers first, so markers do not pile up.
            mHandler.sendEmptyMessageDelayed(10,200);

            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            // The extras may be null; the error code, error info and location type are only logged
            // and do not change what the screen does.
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }

        } else {
            Log.e("amap", "定位失败");

        }
    }

    /**
     * markerOption and marker are scratch values overwritten for each item; markers keeps every
     * marker added so the next rebuild can remove them.
     */
    private MarkerOptions markerOption;
    Marker marker;
    private List<Marker> markers = new ArrayList<>();
    private boolean destroyed;

    /**
     * This removes the markers it added before and adds them again. It runs after each of the three list
     * requests returns and again on every message 10, so it may see the lists partly filled. A lat
     * or lon that is not numeric makes Double.parseDouble throw NumberFormatException, which this
     * loop does not catch.
     */
    private void addMarkersToMap() {
        if (destroyed) {
            return;
        }
        for (Marker old : markers) {
            old.remove();
        }
        markers.clear();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getLat() != null && beans.get(i).getLon() != null) {
                latlng = new LatLng(Double.parseDouble(beans.get(i).getLat()), Double.parseDouble(beans.get(i).getLon()));
                // The title built here must match, character for character, the string rebuilt in
                // onInfoWindowClick. For example, a company named "A" gets the title
                // "A(点击进入装饰公司主页)". The anchor (0.5, 1) puts the bottom centre of the icon on the
                // point, and the icon URL is the server base followed by the logo path.
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(setGeniusIcon("http://203.0.113.10:8081" + beans.get(i)
                                .getLogo())))
                        .position(latlng)
                        .title(beans.get(i).getName() + "(点击进入装饰公司主页)")
                        .setFlat(false)
                        .draggable(true)
                        .period(10)
                        .anchor(0.5f, 1);

                marker = aMap.addMarker(markerOption);
                markers.add(marker);

            }
        }

        for (int i = 0; i < beans_m.size(); i++) {
            if (beans_m.get(i).getLat() != null && beans_m.get(i).getLon() != null) {
                latlng = new LatLng(Double.parseDouble(beans_m.get(i).getLat()), Double.parseDouble(beans_m.get(i).getLon()));
                // Merchants get a different suffix from companies, so a merchant and a company
                // with the same name still lead to different screens.
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(setGeniusIcon("http://203.0.113.10:8081" + beans_m.get(i)
                                .getLogo())))
                        .position(latlng)
                        .title(beans_m.get(i).getName() + "(点击进入商家主页)")
                        .setFlat(false)
                        .draggable(true)
                        .period(10)
                        .anchor(0.5f, 1);

                marker = aMap.addMarker(markerOption);
                markers.add(marker);

            }
        }

        for (int i = 0; i < beans_d.size(); i++) {
            if (beans_d.get(i).getLat() != null && beans_d.get(i).getLon() != null) {
                latlng = new LatLng(Double.parseDouble(beans_d.get(i).getLat()), Double.parseDouble(beans_d.get(i).getLon()));
                // Designers use getPhoto for the icon and a "设计师--" prefix on the title, which
                // onInfoWindowClick rebuilds the same way.
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(setGeniusIcon("http://203.0.113.10:8081" + beans_d.get(i)
                                .getPhoto())))
                        .position(latlng)
                        .title("设计师--" + beans_d.get(i).getName() + "(点击进入设计师主页)")
                        .setFlat(false)
                        .draggable(true)
                        .period(10)
                        .anchor(0.5f, 1);

                marker = aMap.addMarker(markerOption);
                markers.add(marker);

            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so addMarkersToMap runs there. Only what == 10 is handled, and any other
     * message is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 10:
                    addMarkersToMap();
                    break;
            }

        }

    };

    /**
     * 装饰公司
     *
     * @param cityBean
     */
    private void getList(SearchBean cityBean) {
        // Arguments go longitude first, then latitude and city, then type "1", page and a row
        // count of 20, all as strings. On error a toast is shown and beans keeps its previous
        // contents.
        Api.create().apiService.getCompanyList(String.valueOf(cityBean.getLon()), String.valueOf(cityBean.getLat()), cityBean.getCity(),
                "1", "", page + "", "20", null)
                .compose(RxHelper.<ArrayList<CompanyBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<CompanyBean>>() {

                    @Override
                    protected void _onNext(ArrayList<CompanyBean> res) {
                        beans.clear();
                        beans.addAll(res);
                        addMarkersToMap();

                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUitl.showLong(message);

                    }
                });
    }

    /**
     * 商家
     *
     * @param cityBean
     */
    private void getList_M(SearchBean cityBean) {
        // Same endpoint and arguments as getList, except type "2", which fills beans_m.
        Api.create().apiService.getCompanyList(String.valueOf(cityBean.getLon()), String.valueOf(cityBean.getLat()), cityBean.getCity(),
                "2", "", page + "", "20", null)
                .compose(RxHelper.<ArrayList<CompanyBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<CompanyBean>>() {

                    @Override
                    protected void _onNext(ArrayList<CompanyBean> res) {
                        beans_m.clear();
                        beans_m.addAll(res);
                        addMarkersToMap();

                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUitl.showLong(message);

                    }
                });
    }

    /**
     * Keys are put again on every call, so a repeat call overwrites the same map. The city is read
     * from MyApplication.cityBean, the same object onCreate passes in.
     */
    private void getList_D(SearchBean cityBean) {
        params.put("type", "1");
        params.put("rows", 20);
        params.put("lon", cityBean.getLon());
        params.put("lat", cityBean.getLat());
        params.put("city", MyApplication.cityBean.getCity());
        params.put("page", page);
        Api.create().apiService.getDesignList(params)
                .compose(RxHelper.<List<DesignBean>>handleResult())
                .subscribe(new RxSubscriber<List<DesignBean>>(BasicMapActivity.this, true) {
                    @Override
                    protected void _onNext(List<DesignBean> res) {
                        // Clearing before addAll makes a repeated response replace the designer
                        // list instead of duplicating it.
                        beans_d.clear();
                        beans_d.addAll(res);
                        addMarkersToMap();

                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUitl.showLong(message);

                    }
                });
    }

    /**
     * Builds a marker icon by inflating the small icon layout, handing the URL to Glide for the
     * round image view, and snapshotting the detached view through convertViewToBitmap.
     */
    public Bitmap setGeniusIcon(String url) {
        View view = View.inflate(BasicMapActivity.this, R.layout.pokemon_genius_icon, null);

        CircleImageView imageView = (CircleImageView) view.findViewById(R.id.img_site);

        Glide.with(BasicMapActivity.this).load(url).asBitmap().into(imageView);
        return convertViewToBitmap(view);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED and a size of 0 lets the view take its own natural size.
        // Laying it out at (0, 0) with that size gives the drawing cache those dimensions, even
        // though the view is never attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Each of the three loops scans its whole list and starts an activity for every title that
        // matches. Two entries with the same name and suffix therefore open one screen each, and a
        // title with no match opens nothing.
        for (int i = 0; i < beans.size(); i++) {
            if (marker.getTitle().equals(beans.get(i).getName() + "(点击进入装饰公司主页)")) {
                // Companies pass the whole CompanyBean as the extra, merchants pass only buid, and
                // designers pass cuid, type "1" and the name.
                Intent intent = new Intent(this, ScrollingActivity.class);
                intent.putExtra("CompanyBean", beans.get(i));
                startActivity(intent);
            }
        }
        for (int i = 0; i < beans_m.size(); i++) {
            if (marker.getTitle().equals(beans_m.get(i).getName() + "(点击进入商家主页)")) {
                Intent intent = new Intent();
                intent.putExtra("buid", beans_m.get(i).getBuid());
                intent.setClass(this, MerchantDetailActivity.class);
                startActivity(intent);
            }
        }
        for (int i = 0; i < beans_d.size(); i++) {
            if (marker.getTitle().equals("设计师--" + beans_d.get(i).getName() + "(点击进入设计师主页)")) {
                Intent intent = new Intent(this, DesignerDetailActivity.class);
                intent.putExtra("id", beans_d.get(i).getCuid());
                intent.putExtra("type", "1");
                intent.putExtra("name", beans_d.get(i).getName());
                startActivity(intent);
            }
        }

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // getInfoWindow and getInfoContents build the same wrap-content view and fill it through
        // render.
        View view = getLayoutInflater().inflate(R.layout.ctom_info_window, null);
        final LinearLayout rl = (LinearLayout) view.findViewById(R.id.rlInfowindow);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        render(marker, rl);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.ctom_info_window, null);
        final LinearLayout rl = (LinearLayout) view.findViewById(R.id.rlInfowindow);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        render(marker, rl);
        return view;

    }

    public void render(Marker marker, View view) {
        //如果想修改自定义Infow窗口上的内容，可通过方法如下
        String name = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.company_name));
        if (name != null) {
            titleUi.setText(name);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.company_address));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c999999)), 0, snippetText.length(), 0);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }
    /**
     * Returns the default display's width in pixels, read from fresh DisplayMetrics on each call.
     */
    public int getWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        return width;
    }

}
