/*
 * A popup that shows pop_photo with three text buttons, take photo, album and cancel, exposed as
 * public fields.
 */
package com.cj.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cj.cjcx_app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * <b>功能描述：</b>开启相册和拍照<br>
 */
public class PhotoPopup extends BasePopupWindow {
    public PhotoPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_photo);
    }
    //拍照
    public TextView tv_photograph=findViewById(R.id.tv_photograph);
    //相册
    public TextView tv_photoalbum=findViewById(R.id.tv_photoalbum);
    //取消
    public TextView tv_cancel=findViewById(R.id.tv_cancel);
}
