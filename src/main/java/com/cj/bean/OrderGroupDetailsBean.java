/*
 * Trip-orders reply whose rows add nothing of their own, so every order field and getter comes
 * from OrderResultBean.ResultBean.
 */
package com.cj.bean;

import java.util.List;

/**
 * 已完成行程的订单（driver/tripOrders）：result为订单列表
 */
public class OrderGroupDetailsBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 与行程下的订单同一结构
     */
    public static class ResultBean extends OrderResultBean.ResultBean {
    }
}
