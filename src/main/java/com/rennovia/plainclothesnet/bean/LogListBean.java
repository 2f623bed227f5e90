/*
 * Wraps a list of nested DetailListBean entries, each with content, date, photo, stage, tag and
 * title. getDetailList returns the stored list itself, so a caller that changes it changes this
 * object, and it is null if never filled.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 装修日志
public class LogListBean implements Serializable {
    private java.util.List<DetailListBean> detailList;

    public java.util.List<DetailListBean> getDetailList() {
        return detailList;
    }

    // 一条日志
    public static class DetailListBean implements Serializable {
        private String content;
        private String date;
        private String photo;
        /**
         * stage is an int, so an absent value reads as 0 rather than null, and a missing stage
         * cannot be told apart from stage 0.
         */
        private int stage;
        private String tag;
        private String title;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getPhoto() {
            return photo;
        }

        public int getStage() {
            return stage;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }
    }
}
