/*
 * Stand-in for the app's own backend server: the data it keeps (one driver account, trips with
 * their orders, wallet records), in the shapes of seed.json. Order and Order.User go to the app as
 * they are; the rest is put into replies field by field in State.
 */
package com.cj.server;

import java.util.List;
import java.util.Map;

public class Model {

    public static class Seed {
        Driver driver;
        List<Trip> trips;
        List<Record> records;
    }

    public static class Driver {
        int id;
        String mobile;
        String password;
        String nickname;
        String face;
        int is_auth;                  // 0 未认证，1 通过，2 审核中，3 失败
        Map<String, String> audit;    // 失败原因：card、car、crime
        int driving_status;           // 0 收车，1 出车
        Line line;
        String star;                  // 评分
        List<List<String>> tags;      // [名称, 数量]
        int total;                    // 评价总数
        String balance;
        String openid;
        Map<String, String> auth;     // 提交的认证资料
    }

    public static class Line {
        String start_city;
        String dest_city;
    }

    public static class Trip {
        String trip_sn;
        String start_city;
        String start_address;
        String dest_city;
        String dest_address;
        int start_in_minutes;         // seed: minutes from start-up
        long start_time;              // seconds
        List<Order> orders;
    }

    public static class Order {
        String trip_no;
        int status;                   // 1 进行中，2 已上车，3 已完成，9 取消
        int pay_status;               // 0 未支付，1 已支付
        int is_new;
        long start_time;              // seconds
        long arrive_time;             // seconds, 0 = not arrived; seed: < 0 means minutes before start-up
        String place_city_name;
        String place_city_address;
        double place_lat;
        double place_lng;
        String dest_city_name;
        String dest_city_address;
        double dest_lat;
        double dest_lng;
        int passenger;
        String money;                 // per person
        String total_money;
        String discount_money;
        String service_money;
        String remark;
        String reason;
        String contact_mobile;
        User user;
    }

    public static class User {
        String face;
        String mobile;
    }

    public static class Record {
        String type;                  // "1" bill, "2" withdrawal
        String trip_no;
        String money;
        int day;                      // seed: day of the current month (capped at today)
        long create_at;               // seconds
    }
}
