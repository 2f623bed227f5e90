// Stand-in for Marker of the AMap SDK (com.amap.api.maps), which cannot be had here: a marker kept
// by the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    /** No marker here is given a snippet. */
    public String getSnippet() {
        return null;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
