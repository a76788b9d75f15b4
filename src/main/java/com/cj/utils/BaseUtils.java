/*
 * Static helpers shared across the app: writing dated log files, logging request results, reading
 * the code and result fields of JSON replies, sending the user back to login on a 403, formatting
 * second timestamps and scanning small integer lists. The two JSON helpers both treat a code of
 * 200 as success and fall back to the same generic message when parsing fails, so
 * serverErrorMessage pairs with a false from serverCode.
 */
package com.cj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppConstant;
import com.cj.cjcx_app.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseUtils {
    /**
     * sdcard上写一个文本文件，
     *
     */
    public static void writeLog(String message) {
        // Wraps the text in a header holding the current time and a trailing separator line, so
        // appended entries stay apart in the daily file.
        writeMessageToSdcard("***"+TimeUtils.getNowString()+"***" + "\n" + message + "\n" + "\n" + "======");
    }
    /**
     *
     * @param message 文本内容
     */
    public static void writeMessageToSdcard(String message) {
        String date =TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // There is one Log.txt per day under a folder named yyyy-MM-dd, and the true flag appends,
        // so repeated calls on the same day add to one file.
        File file = new File(AppConstant.WRITEMESSAGEPATH+date+"/Log.txt");
        FileIOUtils.writeFileFromString(file,message,true);
    }
    /**
     * 该方法用于打印请求返回信息
     *
     * @param url
     * @param result
     */
    public static void logServerMessage(String url, String result) {
        LogUtils.i("接口：请求=" + url + ";返回=" + result);
    }
    /**
     * 打印异常的返回结果
     *
     * @param url
     * @param result
     */
    public static void logServerErrorMessage(String url, String result) {
        LogUtils.i("接口：请求=" + url + ";异常=" + result);
    }
    /**
     * 该方法是用来验证请求状态是否正常的
     *
     * @param result
     */
    public static Boolean serverCode(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt throws JSONException when code is missing or not numeric, which lands in the
            // catch and yields false, as does a reply that is not JSON.
            int status = jsonObject.getInt("code");
            if (status == 200) {
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 该方法是用来获取请求中异常信息
     *
     * @param result
     */
    public static String serverErrorMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("code");
            if (status != 200) {
                // The error text is read from the result key; if that key is missing, the
                // JSONException path returns the generic message instead.
                return jsonObject.getString("result");
            } else {
                return "系统开小差了，请稍后再试";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "系统开小差了，请稍后再试";
    }

    /**
     * 该方法用于 请求中status 错误为403，需要跳到登录界面
     *
     * @param status
     */
    public static void gotoLogin(int status, Context context) {
        // Any other status does nothing. On 403 every activity in ActivityUtils' list is finished,
        // MainActivity is started from the given context and the stored login message is blanked.
        if (status == 403) {
            //销毁所有页面，重新登录
            List<Activity> activities = ActivityUtils.getActivityList();
            for (int i = 0; i < activities.size(); i++) {
                LogUtils.i(activities.get(i).getComponentName());
                ActivityUtils.finishActivity(activities.get(i));
            }
            context.startActivity(new Intent(context, MainActivity.class));
            ToastUtils.showLong("请重新登录");
            SPUtils.getInstance().put(AppConstant.LOGINMESSAGE, "");
        }
    }

    /**
     * 打印日志
     *
     * @param message
     */
    public static void Log(String message) {
        LogUtils.i(message);
    }

    /**
     * 打印日志
     *
     * @param logtag
     * @param message
     */
    public static void Log(String logtag, String message) {
        LogUtils.i(logtag, message);
    }


    /**
     * 秒级时间戳转成 yyyy-MM-dd HH:mm:ss，格式化失败返回毫秒值
     */
    public static String toTime(long timestamp ) {
        // The input is in seconds and is scaled to milliseconds, e.g. 1600000000 becomes
        // 1600000000000 before formatting in the device time zone; the fallback string is this
        // millisecond value.
        timestamp = timestamp*1000;
        String tsStr="";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            tsStr = sdf.format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            tsStr = "" + timestamp;
        }
        return tsStr;
    }

    /**
     * 取出最小值（不大于10）
     * @param lits
     */
    public static int getMin(List<Integer> lits){
        // The start value caps the result: [3, 7] gives 3, [12, 15] gives 10, and an empty list
        // gives 10.
        int min = 10;
        for(int i=0;i<lits.size();i++){
            if(min>lits.get(i)){
                min = lits.get(i);
            }
        }
        return min;
    }

    /**
     * 列表中是否包含指定值
     * @param lits
     * @param value
     */
    public static Boolean getListHaveValue(List<Integer> lits, int value){
        for(int i=0;i<lits.size();i++){
            // Elements must be non-null, because each is unboxed to an int for this numeric
            // comparison.
            if(lits.get(i)==value){
                return true;
            }
        }
        return false;
    }

    /**
     * 清空安全校验
     */
    public static void clearSp(){
        // Each key is overwritten with an empty string rather than removed, so later reads get an
        // empty string, not a caller's default.
        SPUtils.getInstance().put(AppConstant.realname, "");
        SPUtils.getInstance().put(AppConstant.card, "");
        SPUtils.getInstance().put(AppConstant.card_front, "");
        SPUtils.getInstance().put(AppConstant.card_backed, "");
        SPUtils.getInstance().put(AppConstant.car_plate, "");
        SPUtils.getInstance().put(AppConstant.car_seat, "");
        SPUtils.getInstance().put(AppConstant.car_type, "");
        SPUtils.getInstance().put(AppConstant.car_brand, "");
        SPUtils.getInstance().put(AppConstant.car_color, "");
        SPUtils.getInstance().put(AppConstant.car_owner, "");
        SPUtils.getInstance().put(AppConstant.vl_ori, "");
        SPUtils.getInstance().put(AppConstant.vl_copy, "");
        SPUtils.getInstance().put(AppConstant.dl_ori, "");
        SPUtils.getInstance().put(AppConstant.dl_copy, "");
        SPUtils.getInstance().put(AppConstant.crime, "");
    }
}
