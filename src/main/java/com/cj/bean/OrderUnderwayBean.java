/*
 * Reply holding one order. Its row extends the shared order row with three money strings, and
 * OrderFinishItemDetailsBean reuses the whole structure for finished orders.
 */
package com.cj.bean;

/**
 * 进行中订单详情（driver/order）：result为单个订单
 */
public class OrderUnderwayBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * 行程下的订单，另有金额明细
     */
    public static class ResultBean extends OrderResultBean.ResultBean {
        /**
         * All three amounts are text like total_money, so parse them before doing arithmetic.
         */
        private String money;//单价
        private String discount_money;//优惠金额
        private String service_money;//服务费

        public String getMoney() {
            return money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getService_money() {
            return service_money;
        }
    }
}
