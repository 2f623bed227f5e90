/*
 * Wraps one page of comments together with the total count. Each comment is a nested ListBean
 * holding the text, time, author name and photo.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 评论列表和总数
public class CommentBean implements Serializable {
    private List<ListBean> list;
    /**
     * The total is text, so it must be parsed before any numeric comparison with the list size.
     */
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    // 一条评论
    public static class ListBean implements Serializable {
        private String content;
        private String createTime;
        private String nickName;
        private String photo;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
