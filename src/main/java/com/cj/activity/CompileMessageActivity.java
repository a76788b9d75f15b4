/*
 * Lets a signed-in user change their avatar and nickname. Tapping the avatar opens a dialog that
 * picks a gallery image or takes a photo; either way the image is square-cropped into a new file
 * and compressed. On success the compressed image is shown as a circle in the avatar and uploaded
 * with the session token, and a code 200 reply stores the returned path in servicePath. Saving
 * checks the name length, then posts the token, the trimmed name and servicePath if set, and
 * closes the screen when the server accepts it. TakePhoto and its crop and compress settings are
 * set up in onCreate and must exist before the dialog is used.
 */
package com.cj.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.PicBackBean;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Response;

public class CompileMessageActivity extends TakePhotoActivity {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_hand)
    ImageView imgHand;
    @BindView(R.id.ed_myname)
    EditText edMyname;
    @BindView(R.id.lin_save)
    LinearLayout linSave;

    /**
     * Created once by getTakePhoto and reused by both dialog actions.
     */
    private TakePhoto takePhoto;
    /**
     * Replaced with a new file URI on every pick, so each pick writes its crop to a new file.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /**
     * Stays null until an upload returns code 200; saving sends it only once it is set.
     */
    private String servicePath;//上传之后返回的路径


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        takePhoto = getTakePhoto();
        // Equal aspect values ask for a square crop.
        cropOptions = new CropOptions.Builder().setAspectX(50).setAspectY(50).setWithOwnCrop(false).create();
        // Compression is capped at 50 * 1024 = 51200 bytes and a pixel limit of 800.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        // takeSuccess reads the compressed path, so compression is turned on here before any pick
        // can start.
        takePhoto.onEnableCompress(compressConfig, true);
    }


    public void showDialog() {
        Dialog dialog = null;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom_dialog);
        View picView = LayoutInflater.from(this).inflate(R.layout.pic_dialog, null);
        TextView xcxq = picView.findViewById(R.id.tv_xcxq);
        TextView pz = picView.findViewById(R.id.tv_pz);
        // The custom layout is put into the window only after show(), since an AlertDialog
        // installs its own content when first shown and would replace an earlier one.
        dialog = builder.create();
        dialog.show();
        final Dialog finalDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        // Clearing this flag lets the dialog's window take part in soft keyboard input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(picView);
        xcxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                // Each choice dismisses the dialog first and takes a fresh crop URI, so the
                // gallery and camera paths differ only in their source.
                imageUri = getImageCropUri();
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
            }
        });

        pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            }
        });


    }

    private Uri getImageCropUri() {//裁剪之后uri的获取
        // The file name is the current time in milliseconds; for example, 1234 gives temp/1234.jpg
        // under external storage. The temp folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public TakePhoto getTakePhoto() {
        // Built lazily: the TakePhotoImpl is wrapped by the proxy from TakePhotoInvocationHandler,
        // and the same instance is returned on every later call.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));

        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed copy, not the cropped original, is used for both the preview and the
        // upload.
        String path = result.getImage().getCompressPath();
        LogUtils.i("成功了=" + path);
        File f = new File(path);//获取图片的File
        // The preview is shown before the upload starts, so it appears even when the upload later
        // fails.
        Glide.with(this).load(f).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHand);
        sendpic(path);
    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        LogUtils.i("失败");
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
        LogUtils.i("退出了");
    }


    @OnClick({R.id.lin_finish, R.id.lin_save, R.id.img_hand, R.id.ed_myname})
    public void onViewClicked(View view) {
        // A click on ed_myname matches no case and does nothing.
        switch (view.getId()) {
            case R.id.img_hand://弹出一个修改头像的dialog
                showDialog();
                break;
            case R.id.lin_finish://退出
                finish();
                break;
            case R.id.lin_save://保存用户信息
                // Length is counted after trimming: a 9-character name is refused with a toast and
                // nothing is sent, while 8 or fewer characters go on to save.
                if (edMyname.getText().toString().trim().length() > 8) {
                    ToastUtils.showLong("名字太长了");
                } else {
                    // servicePath is still null if no upload has succeeded, and then only the name
                    // is saved.
                    startToSave(servicePath);
                }
                break;
        }
    }


    private void sendpic(String path) {//上传图片到服务器
        RequestParams params = new RequestParams(AppUrl.startUpLoadPic);
        params.setMultipart(true);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        // The picture is sent as the multipart field img, next to the token field.
        params.addBodyParameter("img", new File(path), null);// 使用multipart表单上传文件
        params.addBodyParameter("token", AppContext.baseLogingResult.getResult().getToken());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors only show a toast; servicePath keeps its previous
                // value.
                ToastUtils.showLong("上传失败");
            }

            @Override
            public void onFinished() {
                // 完成后的回调方法
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.i("上传成功+" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 200 updates servicePath. Anything else, a body that is not JSON
                    // too, shows a failure and keeps the old path.
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtils.showLong("上传成功");
                        // The reply is parsed a second time, this time with Gson, to reach
                        // result.pic_path.
                        PicBackBean bean = new Gson().fromJson(result, PicBackBean.class);//获取最终需要得到的图片地址，
                        servicePath = bean.getResult().getPic_path();
                        LogUtils.i("path=" + servicePath);

                    } else {
                        ToastUtils.showLong("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("上传失败");
                }

            }

        });
    }


    /**
     * Saves the typed name, and facePath when an upload has set one, with the session token.
     * The activity finishes only when BaseUtils.serverCode accepts the reply; a network failure
     * is shown, a null body or an IOException shows nothing.
     */
    public void startToSave(String facePath) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("nickname", edMyname.getText().toString().trim());
        if (facePath != null) {
            map.put("face", facePath);
        }
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startToSaveHand, map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.body() != null) {
                        // The body can be read only once, so it is kept in mResponseData for both
                        // the check and the error message.
                        String mResponseData = response.body().string();
                        if (BaseUtils.serverCode(mResponseData)) {
                            LogUtils.i("保存数据 ：" + mResponseData);
                            ToastUtils.showLong("保存成功");
                            CompileMessageActivity.this.finish();
                        } else {
                            // A rejected reply shows the message BaseUtils.serverErrorMessage
                            // extracts and keeps the screen open.
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(mResponseData));
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showLong(t.toString());
            }
        });
    }
}
