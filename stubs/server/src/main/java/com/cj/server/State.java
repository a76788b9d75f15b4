/*
 * Stand-in for the app's own backend server: its state in memory (loaded from seed.json) and what
 * every call does to it. Each method returns the "result" of a {"code":200,...} reply; an ApiError
 * becomes {"code":400,"result":<its text>}.
 */
package com.cj.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class State {

    public static class ApiError extends RuntimeException {
        public ApiError(String message) {
            super(message);
        }
    }

    /** Sends a text to the driver's websocket connections; answers how many got it. */
    public interface Pusher {
        int push(String json);
    }

    private static final int PAGE_SIZE = 10;
    private static final String[] AUTH_FIELDS = {"realname", "card", "card_front", "card_backed", "car_plate",
            "car_seat", "car_type", "car_brand", "car_color", "car_owner", "vl_ori", "vl_copy", "dl_ori",
            "dl_copy", "crime"};

    private final Gson gson = new Gson();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();
    private Model.Driver driver;
    private List<Model.Trip> trips;
    private List<Model.Record> records;
    private int seq;
    Pusher pusher;

    public static State load(File seedFile) throws IOException {
        State state = new State();
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        Model.Seed seed = state.gson.fromJson(text, Model.Seed.class);
        long now = now();
        state.driver = seed.driver;
        if (state.driver.audit == null) {
            state.driver.audit = new LinkedHashMap<>();
        }
        state.trips = seed.trips;
        for (Model.Trip trip : state.trips) {
            trip.start_time = now / 60 * 60 + trip.start_in_minutes * 60L;
            for (Model.Order order : trip.orders) {
                if (order.arrive_time < 0) {
                    order.arrive_time = now + order.arrive_time * 60;
                }
                fill(trip, order);
            }
        }
        state.records = seed.records;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < state.records.size(); i++) {
            Model.Record record = state.records.get(i);
            LocalDate day = today.withDayOfMonth(Math.max(1, Math.min(record.day, today.getDayOfMonth())));
            long time = day.atTime(LocalTime.of(9, 30)).plusMinutes(i * 7L).atZone(ZoneId.systemDefault()).toEpochSecond();
            record.create_at = Math.min(time, now - (state.records.size() - i) * 60L);
        }
        return state;
    }

    /** Fills what an order leaves out from its trip. */
    private static void fill(Model.Trip trip, Model.Order order) {
        if (order.start_time == 0) {
            order.start_time = trip.start_time;
        }
        if (order.place_city_name == null) {
            order.place_city_name = trip.start_city;
        }
        if (order.dest_city_name == null) {
            order.dest_city_name = trip.dest_city;
        }
        if (order.remark == null) {
            order.remark = "";
        }
        if (order.reason == null) {
            order.reason = "";
        }
        if (order.contact_mobile == null) {
            order.contact_mobile = order.user.mobile;
        }
        if (order.user.face == null) {
            order.user.face = "";
        }
        if (order.discount_money == null) {
            order.discount_money = "0.00";
        }
        if (order.service_money == null) {
            order.service_money = "0.00";
        }
        if (order.total_money == null) {
            order.total_money = money(new BigDecimal(order.money).multiply(BigDecimal.valueOf(order.passenger))
                    .subtract(new BigDecimal(order.discount_money)).add(new BigDecimal(order.service_money)));
        }
    }

    // ---- login and tokens

    public boolean isToken(String token) {
        return token != null && tokens.contains(token);
    }

    public synchronized Object login(String mobile, String password) {
        if (!driver.mobile.equals(mobile) || !driver.password.equals(password)) {
            throw new ApiError("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject user = new JsonObject();
        user.addProperty("id", driver.id);
        user.addProperty("mobile", driver.mobile);
        user.addProperty("nickname", driver.nickname);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("user", user);
        return result;
    }

    // ---- home

    public synchronized Object index() {
        JsonObject d = new JsonObject();
        d.addProperty("nickname", driver.nickname);
        d.addProperty("face", driver.face);
        d.add("line", gson.toJsonTree(driver.line));
        d.addProperty("driving_status", driver.driving_status);
        d.addProperty("evaluate", driver.star);
        d.add("tags", gson.toJsonTree(driver.tags));
        d.addProperty("is_auth", driver.is_auth);
        d.add("audit", gson.toJsonTree(driver.audit));

        int orderCount = 0;
        int passengers = 0;
        BigDecimal income = BigDecimal.ZERO;
        LocalDate today = LocalDate.now();
        for (Model.Trip trip : trips) {
            for (Model.Order order : trip.orders) {
                if (order.status != 9 && localDate(order.start_time).equals(today)) {
                    orderCount++;
                    passengers += order.passenger;
                    if (order.pay_status == 1) {
                        income = income.add(new BigDecimal(order.total_money));
                    }
                }
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("order", orderCount);
        t.addProperty("passenger", passengers);
        t.addProperty("income", money(income));

        JsonArray tripList = new JsonArray();
        if (driver.driving_status == 1) {
            tripList = summaries(tripsOf(""));
        }
        JsonObject result = new JsonObject();
        result.add("driver", d);
        result.add("today", t);
        result.add("trip", tripList);
        return result;
    }

    public synchronized Object setStatus(String status) {
        driver.driving_status = "1".equals(status) ? 1 : 0;
        return driver.driving_status == 1 ? "已出车" : "已收车";
    }

    // ---- trips and orders

    public synchronized Object trip(String tripSn) {
        return gson.toJsonTree(findTrip(tripSn).orders);
    }

    public synchronized Object tripGot(String tripSn) {
        for (Model.Order order : findTrip(tripSn).orders) {
            order.is_new = 0;
        }
        return "已查看";
    }

    public synchronized Object arrive(String tripNo) {
        Model.Order order = findOrder(tripNo);
        if (order.status != 1 || order.arrive_time != 0) {
            throw new ApiError("订单状态不正确，不能确认到达");
        }
        order.arrive_time = now();
        return "已到达上车点";
    }

    public synchronized Object receive(String tripNo) {
        Model.Order order = findOrder(tripNo);
        if (order.status != 1 || order.arrive_time == 0) {
            throw new ApiError("订单状态不正确，不能确认乘客上车");
        }
        order.status = 2;
        return "乘客已上车";
    }

    public synchronized Object finish(String tripNo) {
        Model.Order order = findOrder(tripNo);
        if (order.status != 2) {
            throw new ApiError("订单状态不正确，不能结束订单");
        }
        order.status = 3;
        order.pay_status = 0;
        return "订单已完成";
    }

    /** type "" = trips with an order not yet done (3) or cancelled (9); "finish" = the others. */
    public synchronized Object orders(String type, String page) {
        List<Model.Trip> list = tripsOf(type == null ? "" : type);
        return summaries(page(list, page));
    }

    public synchronized Object tripOrders(String tripSn) {
        return gson.toJsonTree(findTrip(tripSn).orders);
    }

    public synchronized Object order(String tripNo) {
        return gson.toJsonTree(findOrder(tripNo));
    }

    private List<Model.Trip> tripsOf(String type) {
        boolean finished = "finish".equals(type);
        List<Model.Trip> list = new ArrayList<>();
        for (Model.Trip trip : trips) {
            boolean open = false;
            for (Model.Order order : trip.orders) {
                if (order.status != 3 && order.status != 9) {
                    open = true;
                }
            }
            if (open != finished) {
                list.add(trip);
            }
        }
        Comparator<Model.Trip> byTime = Comparator.comparingLong(trip -> trip.start_time);
        list.sort(finished ? byTime.reversed() : byTime);
        return list;
    }

    private JsonArray summaries(List<Model.Trip> list) {
        JsonArray array = new JsonArray();
        for (Model.Trip trip : list) {
            int users = 0;
            int orderNum = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (Model.Order order : trip.orders) {
                if (order.status != 9) {
                    orderNum++;
                    users += order.passenger;
                    total = total.add(new BigDecimal(order.total_money));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("trip_sn", trip.trip_sn);
            o.addProperty("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(trip.start_time * 1000)));
            o.addProperty("start_city", trip.start_city);
            o.addProperty("start_address", trip.start_address);
            o.addProperty("dest_city", trip.dest_city);
            o.addProperty("dest_address", trip.dest_address);
            o.addProperty("user_num", users);
            o.addProperty("order_num", orderNum);
            o.addProperty("total_money", money(total));
            array.add(o);
        }
        return array;
    }

    // ---- rating and wallet

    public synchronized Object evaluate() {
        JsonObject result = new JsonObject();
        result.addProperty("total", driver.total);
        result.addProperty("star", driver.star);
        result.add("tags", gson.toJsonTree(driver.tags));
        return result;
    }

    public synchronized Object wallet() {
        JsonObject result = new JsonObject();
        result.addProperty("balance", driver.balance);
        result.addProperty("openid", driver.openid);
        return result;
    }

    public synchronized Object walletRecords(String type, String month, String page) {
        YearMonth ym = YearMonth.parse(month);
        List<Model.Record> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Model.Record record : records) {
            if (record.type.equals(type) && YearMonth.from(localDate(record.create_at)).equals(ym)) {
                list.add(record);
                total = total.add(new BigDecimal(record.money));
            }
        }
        list.sort(Comparator.comparingLong((Model.Record r) -> r.create_at).reversed());
        JsonArray data = new JsonArray();
        for (Model.Record record : page(list, page)) {
            data.add(recordJson(record));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_money", money(total));
        result.add("data", data);
        return result;
    }

    public synchronized Object walletRecord(String tripNo, String type) {
        for (Model.Record record : records) {
            if (record.trip_no.equals(tripNo) && (type == null || record.type.equals(type))) {
                return recordJson(record);
            }
        }
        throw new ApiError("记录不存在");
    }

    public synchronized Object withdraw(String money) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (RuntimeException e) {
            throw new ApiError("请输入正确的提现金额");
        }
        if (amount.signum() <= 0) {
            throw new ApiError("请输入正确的提现金额");
        }
        BigDecimal balance = new BigDecimal(driver.balance);
        if (amount.compareTo(balance) > 0) {
            throw new ApiError("提现金额不能大于余额");
        }
        driver.balance = money(balance.subtract(amount));
        addRecord("2", nextNo("TX"), money(amount));
        return "提现申请已提交";
    }

    private JsonObject recordJson(Model.Record record) {
        JsonObject o = new JsonObject();
        o.addProperty("trip_no", record.trip_no);
        o.addProperty("money", record.money);
        o.addProperty("create_at", record.create_at);
        return o;
    }

    private void addRecord(String type, String tripNo, String money) {
        Model.Record record = new Model.Record();
        record.type = type;
        record.trip_no = tripNo;
        record.money = money;
        record.create_at = now();
        records.add(record);
    }

    // ---- profile and authentication

    /** An absent face or an empty nickname keeps the one the driver has. */
    public synchronized Object saveFace(String face, String nickname) {
        if (face != null) {
            driver.face = face;
        }
        if (nickname != null && !nickname.isEmpty()) {
            driver.nickname = nickname;
        }
        return "保存成功";
    }

    public synchronized Object auth(Map<String, String> params) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : AUTH_FIELDS) {
            fields.put(name, params.get(name));
        }
        driver.auth = fields;
        driver.is_auth = 2;
        driver.audit = new LinkedHashMap<>();
        return "提交成功";
    }

    // ---- control calls (dispatcher and passengers)

    public synchronized Object assignTrip(Map<String, String> p) {
        Model.Trip last = trips.get(trips.size() - 1);
        Model.Trip trip = new Model.Trip();
        trip.trip_sn = or(p.get("trip_sn"), nextNo("T"));
        trip.start_city = or(p.get("start_city"), driver.line.start_city);
        trip.dest_city = or(p.get("dest_city"), driver.line.dest_city);
        trip.start_address = or(p.get("start_address"), last.start_address);
        trip.dest_address = or(p.get("dest_address"), last.dest_address);
        trip.start_time = p.get("start_time") != null ? Long.parseLong(p.get("start_time")) : now() / 60 * 60 + 3600;
        trip.orders = new ArrayList<>();
        int count = p.get("count") != null ? Integer.parseInt(p.get("count")) : 2;
        JsonArray tripNos = new JsonArray();
        for (int i = 0; i < count; i++) {
            Model.Order like = last.orders.get(i % last.orders.size());
            Model.Order order = new Model.Order();
            order.trip_no = nextNo("D");
            order.status = 1;
            order.is_new = 1;
            order.place_city_address = or(p.get("place_address"), like.place_city_address);
            order.place_lat = p.get("place_lat") != null ? Double.parseDouble(p.get("place_lat")) : like.place_lat;
            order.place_lng = p.get("place_lng") != null ? Double.parseDouble(p.get("place_lng")) : like.place_lng;
            order.dest_city_address = or(p.get("dest_address"), like.dest_city_address);
            order.dest_lat = p.get("dest_lat") != null ? Double.parseDouble(p.get("dest_lat")) : like.dest_lat;
            order.dest_lng = p.get("dest_lng") != null ? Double.parseDouble(p.get("dest_lng")) : like.dest_lng;
            order.passenger = p.get("passenger") != null ? Integer.parseInt(p.get("passenger")) : 1;
            order.money = or(p.get("money"), like.money);
            order.remark = or(p.get("remark"), "");
            order.user = new Model.User();
            order.user.mobile = or(p.get("mobile"), "139" + String.format("%08d", random.nextInt(100000000)));
            fill(trip, order);
            trip.orders.add(order);
            tripNos.add(order.trip_no);
        }
        trips.add(trip);
        JsonObject push = notify("new", "您有新的订单");
        push.addProperty("trip_sn", trip.trip_sn);
        push.addProperty("order_num", count);
        JsonObject result = pushed(push);
        result.addProperty("trip_sn", trip.trip_sn);
        result.add("trip_no", tripNos);
        return result;
    }

    public synchronized Object cancelOrder(String tripNo, String reason) {
        Model.Order order = findOrder(tripNo);
        if (order.status == 3 || order.status == 9) {
            throw new ApiError("该订单已结束，不能取消");
        }
        order.status = 9;
        order.reason = or(reason, "乘客取消了行程");
        return pushed(notify("trip_cancel", "乘客取消了订单" + tripNo + "，原因：" + order.reason));
    }

    public synchronized Object changeTrip(String tripSn, String startTime) {
        Model.Trip trip = findTrip(tripSn);
        trip.start_time = startTime != null ? Long.parseLong(startTime) : trip.start_time + 1800;
        for (Model.Order order : trip.orders) {
            order.start_time = trip.start_time;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(trip.start_time * 1000));
        return pushed(notify("reform", "行程" + tripSn + "有变更，出发时间改为" + time));
    }

    public synchronized Object finishTrip(String tripSn) {
        Model.Trip trip = findTrip(tripSn);
        for (Model.Order order : trip.orders) {
            if (order.status != 9) {
                order.status = 3;
            }
        }
        JsonObject push = notify("trip_finish", "乘客已确认行程结束");
        push.addProperty("trip_no", tripSn);
        return pushed(push);
    }

    public synchronized Object payOrder(String tripNo) {
        Model.Order order = findOrder(tripNo);
        if (order.status == 9) {
            throw new ApiError("订单已取消");
        }
        if (order.pay_status == 1) {
            throw new ApiError("订单已支付");
        }
        order.pay_status = 1;
        driver.balance = money(new BigDecimal(driver.balance).add(new BigDecimal(order.total_money)));
        addRecord("1", tripNo, order.total_money);
        JsonObject push = notify("pay_success", "乘客已支付" + order.total_money + "元");
        push.addProperty("trip_no", tripNo);
        return pushed(push);
    }

    /** The order is taken off this driver's trip (given to another driver); an emptied trip goes too. */
    public synchronized Object removeOrder(String tripNo) {
        Model.Order order = findOrder(tripNo);
        for (Model.Trip trip : trips) {
            if (trip.orders.remove(order) && trip.orders.isEmpty()) {
                trips.remove(trip);
                break;
            }
        }
        return pushed(notify("remove", "订单" + tripNo + "已改派给其他司机"));
    }

    /** The dispatcher cancels the trip assigned to this driver: it leaves the driver's trips. */
    public synchronized Object cancelDesignate(String tripSn) {
        trips.remove(findTrip(tripSn));
        return pushed(notify("trip_cancel_designate", "行程" + tripSn + "的指派已取消"));
    }

    /** From here the driver is one who has never applied for authentication. */
    public synchronized Object newDriver() {
        driver.is_auth = 0;
        driver.audit = new LinkedHashMap<>();
        driver.auth = null;
        return "未认证";
    }

    public synchronized Object audit(Map<String, String> p) {
        driver.audit = new LinkedHashMap<>();
        if ("1".equals(p.get("pass"))) {
            driver.is_auth = 1;
            return "认证已通过";
        }
        for (String key : new String[]{"card", "car", "crime"}) {
            if (p.get(key) != null && p.get(key).length() != 0) {
                driver.audit.put(key, p.get(key));
            }
        }
        driver.is_auth = 3;
        return "认证未通过";
    }

    private JsonObject notify(String type, String message) {
        JsonObject push = new JsonObject();
        push.addProperty("notify_type", type);
        push.addProperty("notify_msg", message);
        return push;
    }

    private JsonObject pushed(JsonObject push) {
        JsonObject result = new JsonObject();
        result.addProperty("pushed", pusher.push(push.toString()));
        return result;
    }

    // ---- helpers

    private Model.Trip findTrip(String tripSn) {
        for (Model.Trip trip : trips) {
            if (trip.trip_sn.equals(tripSn)) {
                return trip;
            }
        }
        throw new ApiError("行程不存在");
    }

    private Model.Order findOrder(String tripNo) {
        for (Model.Trip trip : trips) {
            for (Model.Order order : trip.orders) {
                if (order.trip_no.equals(tripNo)) {
                    return order;
                }
            }
        }
        throw new ApiError("订单不存在");
    }

    private static <T> List<T> page(List<T> list, String page) {
        int p = page == null || page.length() == 0 ? 1 : Integer.parseInt(page);
        int from = Math.min(list.size(), Math.max(0, (p - 1) * PAGE_SIZE));
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private String nextNo(String prefix) {
        seq++;
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", seq % 1000);
    }

    private static String or(String value, String fallback) {
        return value == null || value.length() == 0 ? fallback : value;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static LocalDate localDate(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
