// Stand-in for Marker of the AMap SDK (com.amap.api.maps), which cannot be had here: a marker kept
// by the map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.remove(this);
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
