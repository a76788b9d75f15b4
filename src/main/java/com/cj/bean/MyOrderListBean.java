/*
 * Paged order-list reply whose result is a list of trip rows. Each row takes every field and
 * getter from the home trip type.
 */
package com.cj.bean;

import java.util.List;

/**
 * 我的订单（分页）：result为行程列表
 */
public class MyOrderListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 与首页的行程同一结构
     */
    public static class ResultBean extends MainResultBean.ResultBean.TripBean {
    }
}
