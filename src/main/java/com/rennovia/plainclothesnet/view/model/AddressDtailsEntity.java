/*
 * Holds a default province, city and area, plus the full tree of provinces, each with its cities
 * and each city with its areas.
 */
package com.rennovia.plainclothesnet.view.model;

import java.util.List;

/**
 * 默认省市区 + 全部省市区
 */
public class AddressDtailsEntity {
    /**
     * When parsed with Gson, each field matches the JSON key of the same name, capitals included.
     */
    public String Province;
    public String City;
    public String Area;
    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity {
        public List<ProvinceEntity> Province;
    }

    public static class ProvinceEntity {
        public String Name;
        public List<CityEntity> City;
    }

    public static class CityEntity {
        public String Name;
        public List<AreaEntity> Area;
    }

    public static class AreaEntity {
        public String Name;
    }
}
