/*
 * No constructor or setter assigns poster, so it reads null unless deserialised.
 */
package com.lm.yuanlingyu.bean;

/**
 * One share poster.
 */
public class PosterBean {

    private String poster;

    public String getPoster() { return poster; }
}
