/*
 * Mutable one-field row holding a time string for the pending-order list.
 */
package com.cj.bean;

/**
 * 待接订单列表的一行（OrderWaitActivity）
 */
public class OrderBean {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
