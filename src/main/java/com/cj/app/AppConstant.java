/*
 * Holds shared string constants. These include paths under external storage for app files and
 * logs, the websocket endpoint, mini-program parameters, and the keys under which login,
 * verification and profile data are stored. Each key's value equals its name, so every key must
 * stay unique within the set. Changing a key's value leaves data already stored under the old
 * string unreachable. The paths and the socket host are computed once, when the class is first
 * loaded.
 */
package com.cj.app;

import android.os.Environment;

/**
 * 常量：SPUtils中存储用的键、日志目录、websocket地址、微信小程序参数。
 */
public class AppConstant {
    /**
     * 应用目录（SettingActivity显示其大小，清除缓存时整个删除）
     */
    public static final String APPFILEPATH = Environment.getExternalStorageDirectory() + "/CJCX/";
    /**
     * 日志目录
     */
    public static final String WRITEMESSAGEPATH = APPFILEPATH + "log/";
    /**
     * websocket地址：主机（系统属性 "cj.server.ws"）+ 路径 + '?'，后面直接拼接 token=...&type=driver
     */
    public static final String WEBSTOCKURL = System.getProperty("cj.server.ws", "api.cjcx.example") + "/socket?";

    /**
     * 微信开放平台 AppID（待填写）
     */
    public static final String APPID = "";
    /**
     * 小程序页面路径
     */
    public static final String APPpath = "pages/index/index";
    /**
     * 小程序原始id（待填写）
     */
    public static final String APPUSERNAME = "";

    /*登录、认证状态*/
    public static final String LOGINMESSAGE = "LOGINMESSAGE";//登录返回的信息
    /**
     * Status keys written after login and verification; readers must use the same strings to get
     * the stored values back.
     */
    public static final String AUTHENTICATIONTYPE = "AUTHENTICATIONTYPE";//是否认证通过
    public static final String AUTHENTIAGAIN = "AUTHENTIAGAIN";//是否需要重新认证
    public static final String AUTHENTICATIONSCHEDULE = "AUTHENTICATIONSCHEDULE";//认证进度
    public static final String VOICEOPNE = "VOICEOPNE";//提示音开关

    /*认证资料（服务器地址）*/
    public static final String realname = "realname";//姓名
    public static final String card = "card";//身份证号
    public static final String card_front = "card_front";//身份证正面
    public static final String card_backed = "card_backed";//身份证反面
    public static final String car_plate = "car_plate";//车牌号
    public static final String car_seat = "car_seat";//车座
    public static final String car_type = "car_type";//车类型
    public static final String car_brand = "car_brand";//车品牌
    public static final String car_color = "car_color";//车颜色
    public static final String car_owner = "car_owner";//车主
    public static final String vl_ori = "vl_ori";//行车证原件
    public static final String vl_copy = "vl_copy";//行车证副本
    public static final String dl_ori = "dl_ori";//驾驶证原件
    public static final String dl_copy = "dl_copy";//驾驶证副本
    public static final String crime = "crime";//无犯罪证明

    /*认证图片（本地地址）*/
    public static final String card_front_native_place = "card_front_native_place";
    /**
     * Each key here names the local image file for the server-side key without the _native_place
     * suffix; for example, card_front_native_place pairs with card_front. realname, card and the
     * car_* keys have no local twin.
     */
    public static final String card_backed_native_place = "card_backed_native_place";
    public static final String vl_ori_native_place = "vl_ori_native_place";
    public static final String vl_copy_native_place = "vl_copy_native_place";
    public static final String dl_ori_native_place = "dl_ori_native_place";
    public static final String dl_copy_native_place = "dl_copy_native_place";
    public static final String crime_native_place = "crime_native_place";
}
