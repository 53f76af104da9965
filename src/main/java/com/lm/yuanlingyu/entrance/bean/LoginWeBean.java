package com.lm.yuanlingyu.entrance.bean;

/**
 * A login answer: the token and uid, or need_band 1 with a temporary id when a phone must be bound first.
 */
public class LoginWeBean {

    private int need_band;
    private String temporary_id;
    private String access_token;
    private String uid;

    public int getNeed_band() { return need_band; }
    public String getTemporary_id() { return temporary_id; }
    public String getAccess_token() { return access_token; }
    public String getUid() { return uid; }
}
