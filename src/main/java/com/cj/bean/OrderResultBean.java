/*
 * Reply holding the list of orders under one trip. Its row type, ResultBean, is the shared base
 * for the underway and trip-orders rows, so adding or renaming a field here changes those replies
 * too. Every field is read-only and keeps the Java default when the reply omits it: null for
 * strings and objects, 0 for numbers.
 */
package com.cj.bean;

import java.util.List;

/**
 * 行程下的订单（driver/trip）：result为订单列表
 */
public class OrderResultBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Base row extended by OrderUnderwayBean.ResultBean and OrderGroupDetailsBean.ResultBean, so
     * every field here is inherited by both.
     */
    public static class ResultBean {
        private String trip_no;
        private int status;//1进行中 2未支付 3已完成 9取消
        private int pay_status;//0未支付 1已支付
        private int is_new;//1新订单
        /**
         * Seconds, not milliseconds: multiply by 1000L before passing it to Java time APIs. For
         * example, 1600000000 becomes 1600000000000.
         */
        private long start_time;//出发时间（秒）
        /**
         * Kept as an int while start_time is a long, so the two need separate handling when
         * compared.
         */
        private int arrive_time;//到达上车点时间（秒），0为未到达
        private String place_city_name;
        private String place_city_address;
        /**
         * A missing coordinate reads as 0.0, not null, so an absent pickup point cannot be told
         * apart from a real zero.
         */
        private double place_lat;
        private double place_lng;
        private String dest_city_name;
        private String dest_city_address;
        private double dest_lat;
        private double dest_lng;
        private int passenger;//人数
        /**
         * Money arrives as text; parse it before doing any arithmetic or comparison.
         */
        private String total_money;
        private String remark;//备注
        private String reason;//取消原因
        private String contact_mobile;//联系电话
        /**
         * Null when the reply has no user object, so check it before reading face or mobile.
         */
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

        public int getIs_new() {
            return is_new;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getArrive_time() {
            return arrive_time;
        }

        public String getPlace_city_name() {
            return place_city_name;
        }

        public String getPlace_city_address() {
            return place_city_address;
        }

        public double getPlace_lat() {
            return place_lat;
        }

        public double getPlace_lng() {
            return place_lng;
        }

        public String getDest_city_name() {
            return dest_city_name;
        }

        public String getDest_city_address() {
            return dest_city_address;
        }

        public double getDest_lat() {
            return dest_lat;
        }

        public double getDest_lng() {
            return dest_lng;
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

        public String getContact_mobile() {
            return contact_mobile;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Passenger avatar and phone. Contact_mobile on the row is a separate field from this
         * mobile.
         */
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
