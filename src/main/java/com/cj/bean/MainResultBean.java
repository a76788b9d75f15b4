/*
 * Gson model for the home-screen reply, nested three levels deep: result holds the driver, today's
 * figures and a list of in-progress trips. Fields keep the server's snake_case names because
 * Gson's default naming matches JSON keys to field names exactly. There are getters only. A key
 * absent from the reply leaves an object or string null and a number 0.
 */
package com.cj.bean;

import java.util.List;

/**
 * 首页信息：司机、今日数据、进行中的行程
 */
public class MainResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DriverBean driver;
        private TodayBean today;
        private List<TripBean> trip;

        public DriverBean getDriver() {
            return driver;
        }

        public TodayBean getToday() {
            return today;
        }

        public List<TripBean> getTrip() {
            return trip;
        }

        public static class DriverBean {
            private String nickname;//昵称
            private String face;//头像
            /**
             * Any non-zero value counts as taking orders, so a missing key, which Gson leaves at
             * 0, shows as resting.
             */
            private int driving_status;//0休息中，其他接单中
            private String evaluate;//评分
            private LineBean line;//线路
            /**
             * Each tag is a two-string list with the name first and the count second; for example,
             * a tag given 3 times arrives as [name, "3"].
             */
            private List<List<String>> tags;//标签：[名称, 数量]

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public int getDriving_status() {
                return driving_status;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public LineBean getLine() {
                return line;
            }

            public List<List<String>> getTags() {
                return tags;
            }

            /**
             * The route's two endpoints, given as city names only.
             */
            public static class LineBean {
                private String start_city;
                private String dest_city;

                public String getStart_city() {
                    return start_city;
                }

                public String getDest_city() {
                    return dest_city;
                }
            }
        }

        public static class TodayBean {
            private int order;//今日订单数
            private int passenger;//今日乘客
            /**
             * Kept as a String so the amount is shown exactly as the server sent it, with no float
             * rounding.
             */
            private String income;//今日收益

            public int getOrder() {
                return order;
            }

            public int getPassenger() {
                return passenger;
            }

            public String getIncome() {
                return income;
            }
        }

        /**
         * One in-progress trip. trip_sn identifies the whole trip and is what the trip and tripGot
         * requests take; single orders use trip_no instead.
         */
        public static class TripBean {
            private String trip_sn;
            private String start_time;//显示用的出发时间
            private String start_city;
            private String start_address;
            private String dest_city;
            private String dest_address;
            private int user_num;//人数
            private int order_num;//订单数
            /**
             * Kept as text, like income, so the value is shown as sent and never recomputed on the
             * client.
             */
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
}
