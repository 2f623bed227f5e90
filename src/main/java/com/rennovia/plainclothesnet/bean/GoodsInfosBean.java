/*
 * Holds a product's details: brand, shop, prices, freight, images, colours, stock and a nested
 * group-buy part. chooseColor and chooseNum are the only fields with setters, and they record the
 * buyer's pick on this object. Every other field is read through getters only.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 商品详情
public class GoodsInfosBean implements Serializable {
    private String brandName;
    private String buid;
    /**
     * The setter stores any string, including null, without checking it against colors.
     */
    private String chooseColor;
    /**
     * chooseNum starts at 0, and its setter accepts any int, negative values included, so the
     * caller must enforce quantity limits against stock.
     */
    private int chooseNum;
    private List<String> colors;
    private String discount;
    /**
     * freight and price are doubles while oldPrice, discount and stock are strings, so mixing them
     * in arithmetic needs parsing first.
     */
    private double freight;
    private String goodsRate;
    /**
     * groupBuy holds the nested group-buy data and is null until it is assigned.
     */
    private GroupBuyBean groupBuy;
    private int id;
    private String img;
    private String imgs;
    /**
     * isSave is an int read through getIsSave, and it reads 0 until assigned.
     */
    private int isSave;
    private String level1Code;
    private String name;
    private String oldPrice;
    private double price;
    private String saleUnit;
    private String shareUrl;
    private String stock;

    public String getBrandName() {
        return brandName;
    }

    public String getBuid() {
        return buid;
    }

    public String getChooseColor() {
        return chooseColor;
    }

    public void setChooseColor(String chooseColor) {
        this.chooseColor = chooseColor;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public List<String> getColors() {
        return colors;
    }

    public String getDiscount() {
        return discount;
    }

    public double getFreight() {
        return freight;
    }

    public String getGoodsRate() {
        return goodsRate;
    }

    public GroupBuyBean getGroupBuy() {
        return groupBuy;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }

    public int getIsSave() {
        return isSave;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStock() {
        return stock;
    }

    // 商品的团购信息
    public static class GroupBuyBean implements Serializable {
        private String goodsPrice;
        private String teamRole;

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getTeamRole() {
            return teamRole;
        }
    }
}
