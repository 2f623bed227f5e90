/*
 * Holds a group-buy's details: cover image, share link, team size, team and goods prices, team
 * role and the nested goods record. GroupGoodsBean mirrors much of GoodsInfosBean but uses
 * different field types. Like GoodsInfosBean, it lets the caller record a chosen colour and
 * quantity.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 团购详情
public class GroupBuyInfoBean implements Serializable {
    private String coverImg;
    /**
     * getGoods returns this same GroupGoodsBean instance, so calling setChooseColor or
     * setChooseNum on it changes this object's data.
     */
    private GroupGoodsBean goods;
    private int goodsId;
    private String goodsName;
    private String goodsPrice;
    private String shareUrl;
    /**
     * teamNum and teamPrice are strings, so parse them before any count or price comparison.
     */
    private String teamNum;
    private String teamPrice;
    private String teamRole;

    public String getCoverImg() {
        return coverImg;
    }

    public GroupGoodsBean getGoods() {
        return goods;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getTeamPrice() {
        return teamPrice;
    }

    public String getTeamRole() {
        return teamRole;
    }

    // 团购的商品
    public static class GroupGoodsBean implements Serializable {
        private String brandName;
        private String buid;
        private String chooseColor;
        private int chooseNum;
        private List<String> colors;
        private String coverImg;
        private String detail;
        /**
         * Here freight and price are strings and stock is an int, the reverse of GoodsInfosBean,
         * so code shared between the two beans cannot read them the same way.
         */
        private String freight;
        private int id;
        private String imgs;
        private String name;
        /**
         * note is a list of text lines, while detail is a single string.
         */
        private List<String> note;
        private String oldPrice;
        private String price;
        private String saleUnit;
        private int stock;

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

        /**
         * Accepts any int without checking it against stock, so quantity limits belong to the
         * caller.
         */
        public void setChooseNum(int chooseNum) {
            this.chooseNum = chooseNum;
        }

        public List<String> getColors() {
            return colors;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getDetail() {
            return detail;
        }

        public String getFreight() {
            return freight;
        }

        public int getId() {
            return id;
        }

        public String getImgs() {
            return imgs;
        }

        public String getName() {
            return name;
        }

        public List<String> getNote() {
            return note;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSaleUnit() {
            return saleUnit;
        }

        public int getStock() {
            return stock;
        }
    }
}
