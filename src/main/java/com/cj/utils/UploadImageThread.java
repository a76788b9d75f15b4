/*
 * Sends text fields and an optional file as a multipart/form-data POST on a new background thread,
 * then reports the outcome to a Handler. post builds each part by hand around a random boundary
 * and streams the file in 1 KB chunks. It then reads the response. The Handler gets a Message
 * whose obj is the response body with what 1003 on HTTP 200. Any other status code, or any
 * exception, gets a fixed failure text with what 1004.
 */
package com.cj.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public class UploadImageThread {

    String TAG = "UploadUserDataThread";

    private final static int HTTP_REQUEST_SUCCESS = 200;
    private static final String ENCODE_UTF_8 = "utf-8";
    private static final String BOUNDARY = "---------7d4a6d158c9";
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Receives every result; sendMessage queues the message on this Handler's looper, so handling
     * runs on that thread and not on the upload thread.
     */
    Handler mCallBack;

    int mPosition;

    public UploadImageThread(Handler callback, int position) {
        mCallBack = callback;
        mPosition = position;
    }

    /**
     * Returns at once and starts a new Thread per call. params must be non-null because it is
     * iterated. A null file sends only the fields and the closing delimiter.
     */
    public void post(final String actionUrl, final Map<String, String> params,
                     final File file) {
        new Thread() {
            public void run() {
                try {
                    // The Content-Type header and every delimiter below must use this same
                    // per-request UUID, or the server cannot split the parts.
                    String boundary = UUID.randomUUID().toString(); //边界标识 随机生成
                    String PREFIX = "--";
                    String LINE_END = "\r\n";
                    String CONTENT_TYPE = "multipart/form-data"; //内容类型
                    URL url = new URL(actionUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Both timeouts are 60 seconds. Exceeding either throws into the catch and
                    // produces the 1004 message.
                    conn.setReadTimeout(60000);
                    conn.setConnectTimeout(60 * 1000);
                    conn.setDoInput(true); //允许输入流
                    conn.setDoOutput(true); //允许输出流
                    conn.setUseCaches(false); //不允许使用缓存
                    conn.setRequestMethod("POST"); //请求方式
                    conn.setRequestProperty("connection", "keep-alive");
                    conn.setRequestProperty("Charsert", "UTF-8");
                    conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + boundary);
                    //构建文本类型参数实体数据
                    StringBuilder strBufEntity = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Each field becomes one part. For key "a" and value "1" this gives
                        // --uuid, the headers, a blank line, then 1 and CRLF.
                        strBufEntity.append(PREFIX).append(boundary).append(LINE_END);
                        strBufEntity.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                        strBufEntity.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_END);
                        strBufEntity.append("Content-Transfer-Encoding: 8bit" + LINE_END);
                        strBufEntity.append(LINE_END);
                        strBufEntity.append(entry.getValue());
                        strBufEntity.append(LINE_END);
                    }
                    DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
                    //发送表单字段数据
                    outputStream.write(strBufEntity.toString().getBytes());
                    //获取文件 构造文件类型参数实体数据
                    if (file!=null) {
                        LogUtils.i("文件不为null");
                        StringBuilder strBufFile = new StringBuilder();
                        // The file part has the form name "file" and takes its filename from the
                        // File.
                        strBufFile.append(PREFIX).append(boundary).append(LINE_END);
                        strBufFile.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END);
                        strBufFile.append("Content-Type: multipart/form-data; charset=" + "UTF-8" + LINE_END);
                        strBufFile.append(LINE_END);
                        //发送文件数据部分-若文件不为空
                        outputStream.write(strBufFile.toString().getBytes());
                        Log.d(TAG, "file: " + file.getName() + "==" + file.length());
                        // try-with-resources closes the file stream even when a write to the
                        // connection throws.
                        try (InputStream inputStream = new FileInputStream(file)) {
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            while ((len = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                        }
                        // CRLF ends the file bytes so the closing delimiter starts on its own
                        // line.
                        outputStream.write(LINE_END.getBytes());
                    }
                    //发送结束
                    byte[] end_data = (PREFIX + boundary + PREFIX + LINE_END).getBytes();
                    outputStream.write(end_data);
                    outputStream.flush();
                    //得到请求的响应码
                    LogUtils.i("响应：" + conn.getResponseCode());
                    if (conn.getResponseCode() == HTTP_REQUEST_SUCCESS) {
                        //连接成功
                        InputStream inputStream = conn.getInputStream();
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        String responseStr = "";
                        String line = "";

                        // readLine drops line terminators, so a multi-line response is joined
                        // without separators.
                        while ((line = bufferedReader.readLine()) != null) {
                            responseStr += line;
                        }
                        bufferedReader.close();

                        Message msg = mCallBack.obtainMessage(mPosition, responseStr);
                        msg.what = 1003;
                        // 向Handler发送消息
                        mCallBack.sendMessage(msg);
                    } else {
                        //上传失败，返回恢复信息
                        Message msg = mCallBack.obtainMessage(mPosition, "上传失败请重试...");
                        msg.what = 1004;
                        // 向Handler发送消息
                        mCallBack.sendMessage(msg);
                    }
                    outputStream.close();
                    conn.disconnect();
                } catch (Exception e) {
                    LogUtils.i("响应 数据：" + e.toString());
                    e.printStackTrace();
                    //上传失败，返回恢复信息
                    Message msg = mCallBack.obtainMessage(mPosition, "网络异常请重试...");
                    msg.what = 1004;
                    // 向Handler发送消息
                    mCallBack.sendMessage(msg);
                }
            }

        }.start();

    }
}
