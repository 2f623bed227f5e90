// Stand-in for BitmapDescriptor of the AMap SDK (com.amap.api.maps), which cannot be had here: the
// picture of a marker or of the location dot.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
