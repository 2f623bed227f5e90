// Stand-in for UiSettings of the AMap SDK (com.amap.api.maps), which cannot be had here.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
