/*
 * Wallet reply holding the balance text and the linked openid.
 */
package com.cj.bean;

/**
 * 我的钱包：余额、微信绑定的openid（""为未绑定）
 */
public class WalletBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String balance;//余额
        /**
         * An empty string marks no binding, so check for empty as well as null.
         */
        private String openid;

        public String getBalance() {
            return balance;
        }

        public String getOpenid() {
            return openid;
        }
    }
}
