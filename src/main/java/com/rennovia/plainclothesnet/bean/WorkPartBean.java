/*
 * Read-only stage record of a site: id, text, creation time, images and the comments on it, held
 * as nested CommentListBean objects. The nested class is static, so a comment exists without any
 * WorkPartBean instance, and serializing a record also serializes its comment list.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 工地阶段记录 */
public class WorkPartBean implements Serializable {
    private List<CommentListBean> commentList;
    private String content;
    private String createTime;
    private String id;
    private String imgs;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    /** 阶段记录下的评论 */
    public static class CommentListBean implements Serializable {
        private String name;
        private String note;
        /**
         * toName is a plain string beside name; nothing here links it to another comment.
         */
        private String toName;

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public String getToName() {
            return toName;
        }
    }
}
