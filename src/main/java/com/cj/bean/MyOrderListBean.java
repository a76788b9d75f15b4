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

    public static class ResultBean {
        private String trip_sn;
        private String start_time;//显示用的出发时间
        private String start_city;
        private String start_address;
        private String dest_city;
        private String dest_address;
        private int user_num;//人数
        private int order_num;//订单数
        private String total_money;

        public String getTrip_sn() {
            return trip_sn;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getDest_city() {
            return dest_city;
        }

        public String getDest_address() {
            return dest_address;
        }

        public int getUser_num() {
            return user_num;
        }

        public int getOrder_num() {
            return order_num;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
