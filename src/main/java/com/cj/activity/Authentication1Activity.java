/*
 * Collects a driver's real name, 18-digit ID number and photos of both sides of the ID card, as
 * the first screen of a stepwise authentication flow. A tap on a card image sets index and starts
 * a TakePhoto capture with crop. takeSuccess then shows the compressed image, stores its local
 * path in SPUtils and uploads it with sendpic, whose callback fills server_idcard_z or
 * server_idcard_f with the server path it returns. Pressing next validates the inputs and persists
 * them to SPUtils. It then either opens a later step or, on a re-authentication that needs neither
 * step 2 nor step 3, submits every stored field through sendMessage.
 */
package com.cj.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cj.app.AppConstant;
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
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Response;

public class Authentication1Activity extends TakePhotoActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_sfz)
    ImageView imgSfz;//上方进度条状态图片
    @BindView(R.id.img_clxx)
    ImageView imgClxx;//上方进度条状态图片
    @BindView(R.id.img_wfz)
    ImageView imgWfz;//上方进度条状态图片
    @BindView(R.id.ed_name)
    EditText edName;//姓名
    @BindView(R.id.ed_carnumber)
    EditText edCarnumber;//身份证号
    @BindView(R.id.img_idcard_z)
    ImageView imgIdcardZ;//身份证正
    @BindView(R.id.img_idcard_f)
    ImageView imgIdcardF;//身份证反
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步

    /**
     * Shown only while sendMessage's request is in flight; both Retrofit callbacks close it.
     */
    private LoadingDialog loadingDialog;
    /*相机Start*/
    private TakePhoto takePhoto;
    /**
     * Target file of the latest capture; getImageCropUri gives a new one on every tap.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /*相机end*/

    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication1);
        // Binding must happen before SpSetMessage at the end of onCreate, which writes into
        // edName, edCarnumber and the two card images; unbound fields would be null there.
        ButterKnife.bind(this);
        BarUtils.setStatusBarVisibility(this, false);
        ScreenUtils.setFullScreen(this);
        loadingDialog = new LoadingDialog(this);
        // Stores 1 under AUTHENTICATIONSCHEDULE every time this screen is created.
        SPUtils.getInstance().put(AppConstant.AUTHENTICATIONSCHEDULE, 1);
        startGetPermissionConstants();
        initData();
        SpSetMessage();
    }

    private void initData() {
        // getTakePhoto creates the instance lazily and caches it, and this assignment makes it
        // available to onViewClicked.
        takePhoto = getTakePhoto();
        // Keeps the crop frame at a 272:175 width-to-height ratio for both card sides.
        cropOptions = new CropOptions.Builder().setAspectX(272).setAspectY(175).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(51200).setMaxPixel(800).create();
        // Compression must stay enabled because takeSuccess reads getCompressPath rather than the
        // original path.
        takePhoto.onEnableCompress(compressConfig, true);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Path of the compressed copy produced under the limits set in initData.
        String path = result.getImage().getCompressPath();
        LogUtils.i("path=" + path);
        File file = new File(path);
        if(index==1) {
            Glide.with(this).load(file).into(imgIdcardZ);//正面
            // The upload is asynchronous, so the matching server path stays at its previous value
            // until sendpic's callback succeeds.
            sendpic(path, index);//上传图片
            // The local path is kept so that SpSetMessage can show the same image again when the
            // screen is reopened.
            SPUtils.getInstance().put(AppConstant.card_front_native_place, path);
        }else if(index==2){
            Glide.with(this).load(file).into(imgIdcardF);//反面
            sendpic(path, index);//上传图片
            SPUtils.getInstance().put(AppConstant.card_backed_native_place, path);
        }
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


    private Uri getImageCropUri() {
        // Each call names a new file by the current time in milliseconds under a temp folder of
        // external storage, for example temp/<millis>.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use so the capture has somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }


    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in the library's invocation-handler proxy and caches the result,
            // so later calls and initData share one instance.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick({R.id.lin_finish, R.id.img_idcard_z, R.id.img_idcard_f, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.img_idcard_z:
                // Set before the capture starts so that takeSuccess knows which image view and
                // server field the result is for.
                index=1;
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                break;
            case R.id.img_idcard_f:
                index = 2;
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                break;
            case R.id.tv_next:
                String real_name = edName.getText().toString().trim();
                String idcard = edCarnumber.getText().toString().trim();
                LogUtils.i("姓名：" + real_name);
                LogUtils.i("身份证：" + idcard);
                LogUtils.i("身份证正：" + server_idcard_z);
                LogUtils.i("身份证反：" + server_idcard_f);
                // The checks run in order and the first one that fails shows its toast and
                // returns, so nothing is saved to SPUtils until all four pass.
                if(real_name.length()==0){
                    ToastUtils.showLong("请输入正确的姓名");
                    return;
                }
                // Accepts only an exact 18-character ID number as defined by RegexUtils.
                if(!RegexUtils.isIDCard18Exact(idcard)){
                    ToastUtils.showLong("请输入正确的身份证号");
                    return;
                }
                // The server paths are non-empty only after a successful upload or a restore in
                // SpSetMessage, so a photo that was shown but failed to upload still blocks this
                // step.
                if(server_idcard_z.length()==0){
                    ToastUtils.showLong("请上传身份证正面");
                    return;
                }
                if(server_idcard_f.length()==0){
                    ToastUtils.showLong("请上传身份证反面");
                    return;
                }

                //可以提交了
                SPUtils.getInstance().put(AppConstant.realname, real_name);//姓名
                SPUtils.getInstance().put(AppConstant.card, idcard);//身份证号
                SPUtils.getInstance().put(AppConstant.card_front, server_idcard_z);//身份证正地址
                SPUtils.getInstance().put(AppConstant.card_backed, server_idcard_f);//身份证反地址
                // On re-authentication, authenticationAgainlist decides which steps are still
                // needed, and step 2 is checked before step 3. When neither is listed, the full
                // submission is sent directly from this screen.
                if(SPUtils.getInstance().getBoolean(AppConstant.AUTHENTIAGAIN)){
                    //重新认证
                    //判断是否需要进二认证
                    if(BaseUtils.getListHaveValue(AppContext.authenticationAgainlist,2)){
                        Intent intent2 = new Intent(this, Authentication2Activity.class);
                        startActivity(intent2);
                    }else if(BaseUtils.getListHaveValue(AppContext.authenticationAgainlist,3)){
                        Intent intent3 = new Intent(this, Authentication3Activity.class);
                        startActivity(intent3);
                    }else{
                        sendMessage();//认证4，完成界面
                    }
                }else{
                    //直接到下一步
                    Intent intent = new Intent(this, Authentication2Activity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    //上传图片
    private void sendpic(String path, final int index) {
        // Multipart POST carrying the image file and the login token.
        RequestParams requestParams = new RequestParams(AppUrl.startUpLoadPic);
        requestParams.setMultipart(true);
        File filepic = new File(path);
        requestParams.addBodyParameter("img", filepic, null);
        // Assumes a login result is present in AppContext when a photo is uploaded.
        requestParams.addBodyParameter("token", AppContext.baseLogingResult.getResult().getToken());//身份验证参数
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("上传成功+" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Only a JSON code of 200 counts as success; the same string is then parsed
                    // again into PicBackBean to get the server path.
                    if (code == 200) {
                        Gson gson = new Gson();
                        PicBackBean picBackBean = gson.fromJson(result, PicBackBean.class);
                        String pic_path = picBackBean.getResult().getPic_path();
                        // This index is the final parameter captured when the upload started, not
                        // the field. A tap on the other side while the upload runs therefore
                        // cannot send this response to the wrong field.
                        if(index==1){
                            ToastUtils.showLong("上传成功 ");
                            server_idcard_z= pic_path;
                            LogUtils.i("index=1"+server_idcard_z);
                        }else if(index==2){
                            ToastUtils.showLong("上传成功 ");
                            server_idcard_f= pic_path;
                            LogUtils.i("index=2"+server_idcard_f);
                        }
                        //index=1为身份证正，index=2为身份证反
                        LogUtils.i("index="+index+";path="+pic_path);
                    } else {
                        //提交失败
                        ToastUtils.showLong("上传失败");
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is reported to the user in the same way as a
                    // rejected upload.
                    e.printStackTrace();
                    ToastUtils.showLong("上传失败");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors leave the server path unchanged, so the next-step check
                // still asks for this side.
                ToastUtils.showLong("上传失败");
            }

            // Cancellation and completion need no handling here.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //权限询问
    public void startGetPermissionConstants() {
        // Requests the camera permission only when it is missing. The outcome is only logged or
        // toasted, and the capture flow is not blocked either way.
        if (!PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
            LogUtils.i("相机权限");
            PermissionUtils.permission(PermissionConstants.CAMERA)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                            // Asks again straight away whenever the system reports that a
                            // rationale should be shown.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Logs only the first granted permission, which is the camera
                            // permission requested here.
                            LogUtils.i("给权限了=" + permissionsGranted.get(0));
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            ToastUtils.showShort("您拒绝了我的访问，请自行到设置应用下开启权限");
                            // Logs each permission that was denied, with its position in the list.
                            for (int i = 0; i < permissionsDenied.size(); i++) {
                                LogUtils.i("权限拒绝=" + i + ";" + permissionsDenied.get(i));
                            }
                        }
                    })
                    .request();
        } else {
            LogUtils.i("相机权限有了");
        }
    }

    //设置sp存储的数据
    public String server_idcard_z = "";
    public String server_idcard_f = "";

    public void SpSetMessage(){
        // SPUtils.getString returns an empty string for a missing key, so the length checks below
        // work on a first visit.
        String card_front = SPUtils.getInstance().getString(AppConstant.card_front);
        String card_backed = SPUtils.getInstance().getString(AppConstant.card_backed);
        String realname = SPUtils.getInstance().getString(AppConstant.realname);
        String card = SPUtils.getInstance().getString(AppConstant.card);
        if(realname.length()!=0){
            edName.setText(realname);//姓名
        }
        if(card.length()!=0){
            edCarnumber.setText(card);//身份证号码
        }
        // When a front image was uploaded earlier, the local file is shown again and its server
        // path is reused, so the user does not have to upload it again.
        if(card_front.length()!=0){
            //本地地址
            String image_path = SPUtils.getInstance().getString(AppConstant.card_front_native_place);
            File file = new File(image_path);
            Glide.with(this).load(file).into(imgIdcardZ);//正面
            server_idcard_z = card_front;
        }
        if(card_backed.length()!=0){
            String image_path = SPUtils.getInstance().getString(AppConstant.card_backed_native_place);
            File file = new File(image_path);
            Glide.with(this).load(file).into(imgIdcardF);//反面
            server_idcard_f = card_backed;
        }
    }

    //认证4认证完成（点击下一步发送）
    public void sendMessage() {
        // Everything is read back from SPUtils, including vehicle, licence and record values that
        // this class does not write itself.
        String realname = SPUtils.getInstance().getString(AppConstant.realname);//姓名
        String card = SPUtils.getInstance().getString(AppConstant.card);//身份证号
        String card_front = SPUtils.getInstance().getString(AppConstant.card_front);//身份证正面
        String card_backed = SPUtils.getInstance().getString(AppConstant.card_backed);//身份证反面
        String car_plate = SPUtils.getInstance().getString(AppConstant.car_plate);//车牌号
        String car_seat = SPUtils.getInstance().getString(AppConstant.car_seat);//车座
        String car_type = SPUtils.getInstance().getString(AppConstant.car_type);//车类型
        String car_brand = SPUtils.getInstance().getString(AppConstant.car_brand);//车品牌
        String car_color = SPUtils.getInstance().getString(AppConstant.car_color);//车颜色
        String car_owner = SPUtils.getInstance().getString(AppConstant.car_owner);//车主
        String vl_ori = SPUtils.getInstance().getString(AppConstant.vl_ori);//行车证的原件
        String vl_copy = SPUtils.getInstance().getString(AppConstant.vl_copy);//行车证副本
        String dl_ori = SPUtils.getInstance().getString(AppConstant.dl_ori);//驾驶证原件
        String dl_copy = SPUtils.getInstance().getString(AppConstant.dl_copy);//驾驶证副本
        String crime = SPUtils.getInstance().getString(AppConstant.crime);//是否有犯罪记录
        // Drops the last character of car_seat, so a 3-character value keeps its first 2. The
        // value needs at least one character here.
        int cursor = car_seat.length() - 1;//最后一位下标
        //去掉最后一个字符
        car_seat = car_seat.substring(0, cursor);
        Map<String, String> map = new HashMap<>();
        map.put("realname", realname);
        map.put("card", card);
        map.put("card_front", card_front);
        map.put("card_backed", card_backed);
        map.put("car_plate", car_plate);
        map.put("car_seat", car_seat);
        map.put("car_type", car_type);
        map.put("car_brand", car_brand);
        map.put("car_color", car_color);
        map.put("car_owner", car_owner);
        map.put("vl_ori", vl_ori);
        map.put("vl_copy", vl_copy);
        map.put("dl_ori", dl_ori);
        map.put("dl_copy", dl_copy);
        map.put("crime", crime);
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        //日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.i("开始上传资料" + logMap.toString());
        ToastUtils.showLong("开始上传资料");
        loadingDialog.show();
        // Posts every field as a string map to the driver-authentication URL; the loading dialog
        // stays open until a callback closes it.
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetDiverAuth, map)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        loadingDialog.close();
                        // A 400 response carries a JSON error body, and its result text is shown
                        // before the handler returns.
                        if (response.code() == 400){
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                ToastUtils.showLong(jsonObject.getString("result"));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // Retrofit gives a null body for non-2xx responses; other error codes
                            // show the status.
                            if(response.body()!=null) {
                                String result = response.body().string();
                                // BaseUtils.serverCode decides success from the body text. Success
                                // opens the final step and closes this screen; otherwise the
                                // server's error message is shown.
                                if (BaseUtils.serverCode(result)) {
                                    Intent intent = new Intent(Authentication1Activity.this, Authentication4Activity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    ToastUtils.showShort(BaseUtils.serverErrorMessage(result));//错误提醒
                                }
                            } else {
                                ToastUtils.showShort("提交失败；" + response.code());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures close the dialog and show the exception text.
                        loadingDialog.close();
                        ToastUtils.showShort("提交失败；" + t.toString());
                    }
                });

    }

}
