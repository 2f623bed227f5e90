/*
 * Builds the city picker's list from a fixed table of Chinese names with their pinyin, wrapping
 * each pair in a CityItem.
 */
package com.rennovia.plainclothesnet.widgets.others.data;

import com.rennovia.plainclothesnet.bean.CityItem;
import com.rennovia.plainclothesnet.widgets.others.ContactItemComparator;
import com.rennovia.plainclothesnet.widgets.others.ContactItemInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表数据: 中文名 + 拼音, 按拼音排序
 */
public class CityData {

    /**
     * Each row is {name, pinyin}; index 0 and index 1 are passed to CityItem in that order.
     */
    private static final String[][] CITIES = {
            {"北京", "beijing"}, {"上海", "shanghai"}, {"天津", "tianjin"}, {"重庆", "chongqing"},
            {"南京", "nanjing"}, {"苏州", "suzhou"}, {"无锡", "wuxi"}, {"杭州", "hangzhou"},
            {"广州", "guangzhou"}, {"深圳", "shenzhen"}, {"成都", "chengdu"}, {"武汉", "wuhan"},
            {"西安", "xian"}, {"合肥", "hefei"}, {"长沙", "changsha"}, {"郑州", "zhengzhou"}};

    public static List<ContactItemInterface> getSampleContactList() {
        List<ContactItemInterface> list = new ArrayList<>();
        for (String[] city : CITIES) {
            list.add(new CityItem(city[0], city[1]));
        }
        // Each call makes a fresh list of the 16 cities, ordered by ContactItemComparator before
        // it is returned.
        Collections.sort(list, new ContactItemComparator());
        return list;
    }
}
