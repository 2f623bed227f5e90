// Stand-in for AMap of the AMap SDK (com.amap.api.maps), which cannot be had here. It draws no map
// and makes no location fixes; it keeps the markers added to it and where its camera was moved.
package com.amap.api.maps;

import android.location.Location;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final String TAG = "AMap";
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng cameraTarget;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only logs in this stub, unlike the AMap SDK, which turns on the location layer; no fix ever
     * reaches the listener set above.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Log.d(TAG, "setMyLocationEnabled " + enabled + ": no location source");
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        Log.d(TAG, "moveCamera " + update.target + " zoom " + update.zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        Log.d(TAG, "addMarker " + marker.getTitle() + " at " + marker.getPosition());
        return marker;
    }

    /** The markers added so far, in order. */
    public List<Marker> getMapScreenMarkers() {
        // Unlike the SDK, which gives the markers on screen, this gives a copy of every marker
        // added and not removed.
        return new ArrayList<>(markers);
    }
}
