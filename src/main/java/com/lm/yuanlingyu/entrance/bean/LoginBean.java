package com.lm.yuanlingyu.entrance.bean;

/**
 * The registration answer; the screen reads nothing of it.
 */
public class LoginBean {
}
