package com.lm.yuanlingyu.bean;

/**
 * The inviter binding answer: status "1" is a refusal explained by tips.
 */
public class BangBean {

    private String status;
    private String tips;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
}
