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

    public static class ResultBean {
        private String trip_no;
        private int status;//9取消
        private int pay_status;//0未支付
        private long start_time;//出发时间（秒）
        private String place_city_name;
        private String place_city_address;
        private String dest_city_name;
        private String dest_city_address;
        private int passenger;//人数
        private String total_money;
        private String remark;//备注
        private String reason;//取消原因
        private UserBean user;

        public String getTrip_no() {
            return trip_no;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public long getStart_time() {
            return start_time;
        }

        public String getPlace_city_name() {
            return place_city_name;
        }

        public String getPlace_city_address() {
            return place_city_address;
        }

        public String getDest_city_name() {
            return dest_city_name;
        }

        public String getDest_city_address() {
            return dest_city_address;
        }

        public int getPassenger() {
            return passenger;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getRemark() {
            return remark;
        }

        public String getReason() {
            return reason;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String face;//头像
            private String mobile;//手机号

            public String getFace() {
                return face;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
