/*
 * Keeps a room-type icon's normal and selected image resources, a name resource, and a selected
 * flag that a list toggles through setSelected.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 房间类型图标：选中图、普通图、名称、是否选中
public class FangjianTypeBeam implements Serializable {
    private int nameRes;
    private int picRes;
    private boolean selected;
    private int selectPicRes;

    /**
     * The parameters run selected image, normal image, name, flag, which is not the field order.
     * Swapping the first two ints still compiles but shows the wrong picture.
     */
    public FangjianTypeBeam(int selectPicRes, int picRes, int nameRes, boolean selected) {
        this.selectPicRes = selectPicRes;
        this.picRes = picRes;
        this.nameRes = nameRes;
        this.selected = selected;
    }

    public int getPicRes() {
        return picRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectPicRes() {
        return selectPicRes;
    }
}
