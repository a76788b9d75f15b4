package com.cj.bean;

/**
 * 已完成订单详情（driver/order）：result为单个订单
 */
public class OrderFinishItemDetailsBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int status;//1、2进行中 3已完成 9取消
        private int pay_status;//0未支付 1已支付
        private long start_time;//出发时间（秒）
        private String place_city_name;
        private String place_city_address;
        private String dest_city_name;
        private String dest_city_address;
        private int passenger;//人数
        private String money;//单价
        private String total_money;//应付金额
        private String discount_money;//优惠金额
        private String service_money;//服务费
        private String remark;//备注
        private UserBean user;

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

        public String getMoney() {
            return money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getService_money() {
            return service_money;
        }

        public String getRemark() {
            return remark;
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
