/*
 * Handles the third authentication step: the user photographs and crops a document, the compressed
 * image is uploaded, and the path the server returns gates the Next button. onCreate records
 * progress 3 in shared preferences, sets up the TakePhoto crop and compression options, and
 * restores an earlier upload. takeSuccess shows the new photo and calls sendpic, whose callback
 * fills service_wfz. Pressing Next stores that path, and sendMessage then posts every value saved
 * by the earlier steps, moving to Authentication4Activity when the server reports success.
 */
package com.cj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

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

/**
 * TakePhotoActivity delivers capture results through the takeSuccess, takeFail and takeCancel
 * overrides below.
 */
public class Authentication3Activity extends TakePhotoActivity {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_sfz)
    ImageView imgSfz;
    @BindView(R.id.img_clxx)
    ImageView imgClxx;
    @BindView(R.id.img_wfz)
    ImageView imgWfz;
    @BindView(R.id.img_no_sin)
    ImageView imgNoSin;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set once in initData and reused for every capture.
     */
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri imageUri;
    private TakePhoto takePhoto;
    /**
     * Created in onCreate; shown while sendMessage's request runs and closed in both Retrofit
     * callbacks.
     */
    LoadingDialog loadingDialog;
    //上传的无犯罪记录照片路径
    public String service_wfz ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before SpSetMessage, which loads an image into imgNoSin, and
        // initData must run before any click reaches takePhoto.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication3);
        ButterKnife.bind(this);
        BarUtils.setStatusBarVisibility(this, false);
        ScreenUtils.setFullScreen(this);
        loadingDialog=new LoadingDialog(this);
        // Authentication4Activity later overwrites this progress value with 4 and then 5.
        SPUtils.getInstance().put(AppConstant.AUTHENTICATIONSCHEDULE, 3);
        initData();
        SpSetMessage();
    }

    @OnClick({R.id.lin_finish,R.id.img_no_sin,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.img_no_sin:
                // Each capture gets a new timestamped file, so an earlier photo is not
                // overwritten.
                imageUri = getImageCropUri();
                //设置了裁切时的拍照方法
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                break;
            case R.id.tv_next:
                // service_wfz is non-empty only after a successful upload in sendpic or a restore
                // in SpSetMessage, so submission waits until the server has returned a path.
                if(service_wfz.length()==0){
                    ToastUtils.showLong("请先上传无犯罪证明记录");
                }else{
                    // Persisting the server path lets SpSetMessage restore it when this screen
                    // opens again, and sendMessage reads it back from this key.
                    SPUtils.getInstance().put(AppConstant.crime, service_wfz);
                    LogUtils.i("无犯罪记录="+service_wfz);
                    if(SPUtils.getInstance().getBoolean(AppConstant.AUTHENTIAGAIN)){
                        sendMessage();
                    }else {
                        sendMessage();
                    }
                }

            break;
        }
    }
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String picPath = result.getImage().getCompressPath();
        LogUtils.i("成功了=" + picPath);
        File file = new File(picPath);
        Glide.with(this).load(file).into(imgNoSin);
        // The upload is asynchronous, so service_wfz keeps its old value (empty on first use)
        // until the success callback replaces it.
        sendpic(picPath);
        // The local path is saved even if the upload fails; SpSetMessage uses it only when a
        // server path was also stored.
        SPUtils.getInstance().put(AppConstant.crime_native_place, picPath);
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
        // The file name is the current time in milliseconds under a temp folder on external
        // storage; the parent folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
    private void initData() {
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(274).setAspectY(179).setWithOwnCrop(false).create();
        // 50*1024 = 51200 is the size cap given to the compressor, together with a pixel limit of
        // 800.
        compressConfig=new CompressConfig.Builder().setMaxSize(50*1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig,true);
    }
    private void sendpic(String picPath) {
        // Sends the image as a multipart form together with the login token; the content type of
        // the image part is left null.
        RequestParams requestParams=new RequestParams(AppUrl.startUpLoadPic);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("img",new File(picPath),null);
        requestParams.addBodyParameter("token",AppContext.baseLogingResult.getResult().getToken());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("上传成功+"+result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Only code 200 in the JSON body counts as success; any other code, or a body
                    // that is not JSON, shows the failure toast and leaves service_wfz unchanged.
                    if(jsonObject.getInt("code")==200){
                        PicBackBean picBackBean=new Gson().fromJson(result,PicBackBean.class);
                        service_wfz=picBackBean.getResult().getPic_path();
                        ToastUtils.showLong("上传成功");
                    }else{
                        ToastUtils.showLong("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed re-upload keeps the earlier service_wfz, so Next can still submit the
                // previous path.
                ToastUtils.showLong("上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }
    //认证提交
    public void sendMessage() {
        // Each value was stored in preferences by this or an earlier step; all of them go out as
        // one form with the login token.
        String realname=SPUtils.getInstance().getString(AppConstant.realname);
        String card=SPUtils.getInstance().getString(AppConstant.card);
        String card_front=SPUtils.getInstance().getString(AppConstant.card_front);
        String card_backed=SPUtils.getInstance().getString(AppConstant.card_backed);
        String car_plate=SPUtils.getInstance().getString(AppConstant.car_plate);
        //车座椅数量
        String car_seat=SPUtils.getInstance().getString(AppConstant.car_seat);
        String car_type=SPUtils.getInstance().getString(AppConstant.car_type);
        String car_brand=SPUtils.getInstance().getString(AppConstant.car_brand);
        String car_color=SPUtils.getInstance().getString(AppConstant.car_color);
        String car_owner=SPUtils.getInstance().getString(AppConstant.car_owner);
        String vl_ori=SPUtils.getInstance().getString(AppConstant.vl_ori);
        String vl_copy=SPUtils.getInstance().getString(AppConstant.vl_copy);
        String dl_ori=SPUtils.getInstance().getString(AppConstant.dl_ori);
        String dl_copy=SPUtils.getInstance().getString(AppConstant.dl_copy);
        String crime=SPUtils.getInstance().getString(AppConstant.crime);
        // Drops the last character of the stored seat text; for example, a four-character value is
        // sent as its first three characters.
        String seat_count=car_seat.substring(0,car_seat.length()-1);
        Map<String,String> map=new HashMap<>();
        map.put("realname", realname);
        map.put("card", card);
        map.put("card_front", card_front);
        map.put("card_backed", card_backed);
        map.put("car_plate",car_plate);
        map.put("car_seat",seat_count);
        map.put("car_type",car_type);
        map.put("car_brand",car_brand);
        map.put("car_color", car_color);
        map.put("car_owner",car_owner);
        map.put("vl_ori",vl_ori);
        map.put("vl_copy", vl_copy);
        map.put("dl_ori",dl_ori);
        map.put("dl_copy", dl_copy);
        map.put("crime", crime);
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        //日志中不输出token
        Map<String,String> logMap=new HashMap<>(map);
        logMap.remove("token");
        LogUtils.i("开始上传资料"+logMap.toString());
        ToastUtils.showLong("开始上传资料");
        loadingDialog.show();
        // Asynchronous call; the loading dialog shown above stays open until one of the two
        // callbacks closes it.
        Call<ResponseBody> call=AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetDiverAuth,map);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                // On HTTP 400 the error body is parsed as JSON and its result field is shown; read
                // or parse errors are only printed.
                if(response.code()==400){
                    try {
                        JSONObject jsonObject=new JSONObject(response.errorBody().string());
                        ToastUtils.showLong(jsonObject.getString("result"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        // Retrofit supplies a body only for 2xx replies; other statuses are shown.
                        // BaseUtils.serverCode then decides success from the body's content.
                        if(response.body()!=null){
                            String backMessage=response.body().string();
                            if(BaseUtils.serverCode(backMessage)){
                                //请求成功
                                Intent intent=new Intent(Authentication3Activity.this,Authentication4Activity.class);
                                startActivity(intent);
                                // Finishing after starting step 4 takes this screen off the back
                                // stack.
                                finish();
                            }else{
                                ToastUtils.showShort(BaseUtils.serverErrorMessage(backMessage));
                            }
                        }else{
                            ToastUtils.showShort("提交失败；"+response.code());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
                ToastUtils.showShort("提交失败；"+t.toString());
            }
        });
    }
    //SP设置信息
    public void SpSetMessage(){
        // The image is restored only when Next has stored a server path; it is reloaded from the
        // local path saved in takeSuccess, and Next can proceed without a new upload.
        String crime=SPUtils.getInstance().getString(AppConstant.crime);
        if(crime.length()!=0){
            String crime_native_place=SPUtils.getInstance().getString(AppConstant.crime_native_place);
            File file = new File(crime_native_place);
            Glide.with(this).load(file).into(imgNoSin);
            service_wfz=crime;
        }
    }
}
