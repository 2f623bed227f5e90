/*
 * Read-only row with buid, logo, name, rate, star and voteNo Strings. voteNo must be parsed before
 * ranking by count, since as text "100" orders before "99".
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家排行列表项 */
public class RankListDetailBean implements Serializable {
    private String buid;
    private String logo;
    private String name;
    private String rate;
    private String star;
    private String voteNo;

    public String getBuid() {
        return buid;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getStar() {
        return star;
    }

    public String getVoteNo() {
        return voteNo;
    }
}
