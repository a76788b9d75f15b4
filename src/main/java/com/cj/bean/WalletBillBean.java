/*
 * Paged bill and withdrawal reply: a text total plus a list of records. The same record type also
 * parses a single-record reply.
 */
package com.cj.bean;

import java.util.List;

/**
 * 账单、提现记录（分页）：合计金额和记录列表；单条记录（driver/walletRecord）也按DataBean解析
 */
public class WalletBillBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Text, not a number; parse it before doing arithmetic.
         */
        private String total_money;//合计
        /**
         * Null when the reply carries no data list, so check it before iterating.
         */
        private List<DataBean> data;

        public String getTotal_money() {
            return total_money;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String trip_no;
            private String money;
            /**
             * Seconds; multiply by 1000L for Java millisecond APIs. For example, 1600000000
             * becomes 1600000000000.
             */
            private long create_at;//时间（秒）

            public String getTrip_no() {
                return trip_no;
            }

            public String getMoney() {
                return money;
            }

            public long getCreate_at() {
                return create_at;
            }
        }
    }
}
