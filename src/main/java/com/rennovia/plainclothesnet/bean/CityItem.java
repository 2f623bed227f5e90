/*
 * Pairs a display name with a pinyin index key for the city picker, and exposes both through the
 * ContactItemInterface callbacks.
 */
package com.rennovia.plainclothesnet.bean;

import com.rennovia.plainclothesnet.widgets.others.ContactItemInterface;

import java.io.Serializable;

// 城市列表的一项：中文名(nickName)和拼音(fullName)，按拼音排序
public class CityItem implements ContactItemInterface, Serializable {
    private String nickName;
    private String fullName;

    public CityItem(String nickName, String fullName) {
        this.nickName = nickName;
        this.fullName = fullName;
    }

    /**
     * Returns the pinyin name as the index key. The Chinese name is what getDisplayInfo shows, so
     * the index and the visible text can differ.
     */
    @Override
    public String getItemForIndex() {
        return fullName;
    }

    @Override
    public String getDisplayInfo() {
        return nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFullName() {
        return fullName;
    }
}
