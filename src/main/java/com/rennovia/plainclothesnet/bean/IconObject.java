/*
 * Holds an app icon's image and name resources, a position index, and a status that setStatus can
 * change later.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 应用图标：图片、名称、状态、位置
public class IconObject implements Serializable {
    private int index;
    private int nameRes;
    private int pic;
    private int status;

    /**
     * The arguments run image, name, status, index. All are ints, so a swapped order still
     * compiles.
     */
    public IconObject(int pic, int nameRes, int status, int index) {
        this.pic = pic;
        this.nameRes = nameRes;
        this.status = status;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
