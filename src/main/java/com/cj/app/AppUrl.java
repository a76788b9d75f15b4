package com.cj.app;

/**
 * 接口地址。The base comes from the system property "cj.server.http" (ending in '/'); every
 * constant is a full URL, because the screens post to it through @Url.
 */
public class AppUrl {
    /**
     * 服务器地址
     */
    public static final String BASE = System.getProperty("cj.server.http", "https://api.cjcx.example/");

    //登录（mobile、password，不带token）
    public static final String login = BASE + "driver/login";
    //首页信息
    public static final String startMainMessage = BASE + "driver/index";
    //出车、收车（status：0收车，1出车）
    public static final String diverSetTypeMessage = BASE + "driver/setStatus";
    //行程下的订单（trip_sn）
    public static final String startGettripSn = BASE + "driver/trip";
    //新订单已查看（trip_sn）
    public static final String startTripGot = BASE + "driver/tripGot";
    //到达上车点（trip_no）
    public static final String startArrive = BASE + "driver/arrive";
    //乘客已上车（trip_no）
    public static final String startReceive = BASE + "driver/receive";
    //送达（trip_no）
    public static final String startFinish = BASE + "driver/finish";
    //我的订单（type："" 未完成，"finish" 已完成；page）
    public static final String startMyOrder = BASE + "driver/orders";
    //已完成行程的订单（trip_sn）
    public static final String startMyOrderDetails = BASE + "driver/tripOrders";
    //单个订单详情（trip_no）
    public static final String startMyItemOrderDetails = BASE + "driver/order";
    //我的评价
    public static final String startGetEvaluate = BASE + "driver/evaluate";
    //我的钱包
    public static final String startGetWallet = BASE + "driver/wallet";
    //账单、提现记录（type："1"账单，"2"提现；month：yyyy-MM；page）
    public static final String startGetWalletJilu = BASE + "driver/walletRecords";
    //单条账单、提现记录（trip_no、type）
    public static final String startGetWalletRecord = BASE + "driver/walletRecord";
    //提现（money）
    public static final String startWithdraw = BASE + "driver/withdraw";
    //上传图片（multipart：img、token）
    public static final String startUpLoadPic = BASE + "upload/pic";
    //保存头像（face）
    public static final String startToSaveHand = BASE + "driver/saveFace";
    //提交认证资料
    public static final String startGetDiverAuth = BASE + "driver/auth";
}
