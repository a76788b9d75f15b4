// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto: the calls the screens make to take or
// pick a photo, and the listener that receives the result.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /**
     * Starts the camera app; the photo is written to outPutUri.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Lets the user pick an image; it is copied to outPutUri's file.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * When enable is true, a saved image is scaled and re-encoded as the config says.
     */
    void onEnableCompress(CompressConfig config, boolean enable);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
