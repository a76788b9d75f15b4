/*
 * Gson fills result from the reply's "result" string; any other keys in the reply are ignored.
 */
package com.cj.bean;

/**
 * 出车、收车及提现返回：{"code":200,"result":"提示文字"}
 */
public class DiverCarTypeBean {

    private String result;

    public String getResult() {
        return result;
    }
}
