/*
 * Mutable single-string row whose message text is set and then read when the popup list shows it.
 */
package com.cj.bean;

/**
 * 弹窗列表的一行文字（座位数、车类型）
 */
public class OrderFinishBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
