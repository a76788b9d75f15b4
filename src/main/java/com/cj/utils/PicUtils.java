/*
 * Reads a local image file whole and returns it as a Base64 string, or null when the path is empty
 * or reading fails.
 */
package com.cj.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <b>功能描述：</b>对图片进行base64处理<br>
 */
public class PicUtils {
    /**
     * 图片转成base64字符串
     * @param picPath 本地图片地址
     */
    public static String imageToBase64(String picPath) {
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The buffer is sized by available() and filled by one read call, and Base64.DEFAULT
        // inserts line breaks into the output. The stream is closed in finally whatever happens.
        try {
            is = new FileInputStream(picPath);
            //创建一个文件大小的字节数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
