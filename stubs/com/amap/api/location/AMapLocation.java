// Stand-in for AMapLocation of the AMap location SDK (com.amap.api.location), which cannot be had
// here: a location fix with its district, city and address. Nothing here makes fixes.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String district, city, address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
