/*
 * Builds the fixed price ranges used to filter buildings. Each call creates a new list of
 * HousesPriceBean pairs from a flat argument list and tags every pair with its type.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 楼盘筛选的固定价格区间：单价(元/㎡, type 0)和总价(万, type 1)
public class HousesPriceListBean implements Serializable {

    // "0"-"0" 为不限，"2147483647" 为无上限
    public static List<HousesPriceBean> getUnitPriceList() {
        // Fourteen values give seven ranges: (0,0), (0,5000), (5000,8000), (8000,10000),
        // (10000,15000), (15000,20000) and (20000,2147483647).
        return make(0, "0", "0", "0", "5000", "5000", "8000", "8000", "10000",
                "10000", "15000", "15000", "20000", "20000", "2147483647");
    }

    public static List<HousesPriceBean> getTotalPriceList() {
        return make(1, "0", "0", "0", "50", "50", "80", "80", "100",
                "100", "150", "150", "200", "200", "2147483647");
    }

    /**
     * Reads the arguments two at a time as start and end. The i + 1 < length test drops a trailing
     * odd value instead of reading past the array.
     */
    private static List<HousesPriceBean> make(int type, String... prices) {
        List<HousesPriceBean> list = new ArrayList<>();
        for (int i = 0; i + 1 < prices.length; i += 2) {
            list.add(new HousesPriceBean(prices[i], prices[i + 1], type));
        }
        return list;
    }

    public static class HousesPriceBean implements Serializable {
        private String startPrice;
        private String endPrice;
        private int type;

        public HousesPriceBean(String startPrice, String endPrice, int type) {
            this.startPrice = startPrice;
            this.endPrice = endPrice;
            this.type = type;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getEndPrice() {
            return endPrice;
        }

        public int getType() {
            return type;
        }
    }
}
