/*
 * Read-only detail with name, description, images, logo, rate, star, publish, a cid and cname
 * pair, and a list of FixItemListBean entries that each pair an item name with a price String.
 * Nothing here writes a field, so an instance is filled by reflection or Java deserialization. The
 * nested class is static, so items are created without an outer instance.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 维修详情
public class MaintailDetail implements Serializable {
    private String check;
    private String cid;
    private String cname;
    private String detail;
    /**
     * getFixItemList hands back this same list object, so edits made by a caller are seen here. It
     * is null, not empty, when no list was set.
     */
    private List<FixItemListBean> fixItemList;
    private String img;
    private String logo;
    private String name;
    private String publish;
    private String rate;
    private String star;

    public String getCheck() {
        return check;
    }

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getDetail() {
        return detail;
    }

    public List<FixItemListBean> getFixItemList() {
        return fixItemList;
    }

    public String getImg() {
        return img;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPublish() {
        return publish;
    }

    public String getRate() {
        return rate;
    }

    public String getStar() {
        return star;
    }

    // 维修项目
    public static class FixItemListBean implements Serializable {
        private String itemName;
        /**
         * price is a String, so totalling the items means parsing each one, e.g. "30" and "45"
         * give 75 only after conversion.
         */
        private String price;

        public String getItemName() {
            return itemName;
        }

        public String getPrice() {
            return price;
        }
    }
}
