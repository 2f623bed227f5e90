// Stand-in for CameraUpdate of the AMap SDK (com.amap.api.maps), which cannot be had here: where the
// map should look and how close.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
