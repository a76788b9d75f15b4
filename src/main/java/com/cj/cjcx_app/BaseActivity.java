/*
 * Base activity that gives every subclass a loading dialog, which subclasses show before a request
 * and close in its callbacks.
 */
package com.cj.cjcx_app;

import android.app.Activity;
import android.os.Bundle;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/**
 * 页面基类：持有各页面请求时显示、关闭的加载框。
 */
public class BaseActivity extends Activity {

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so a subclass can use loadingDialog anywhere after its own
        // call to super.onCreate.
        loadingDialog = new LoadingDialog(this);
    }
}
