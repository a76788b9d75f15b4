/*
 * Collects the vehicle part of a driver authentication: plate, seat count, car type, brand, owner,
 * color and four photos (front and back of two licences). Each photo tile starts a TakePhoto
 * capture with crop; takeSuccess shows the compressed image and sendpic uploads it, storing the
 * returned server path in the server_* field that matches the slot number. onCreate first fills
 * the form back in from SPUtils through SpSetMessage, so SPUtils keys are the shared state between
 * this screen and the other authentication steps. Pressing next checks every field, writes them
 * all to SPUtils, then either opens Authentication3Activity or calls sendMessage, which reads the
 * keys back and posts them.
 */
package com.cj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cj.utils.SelectCarTypePopup;
import com.cj.utils.SelectSeatNumberPopup;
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
 * 司机认证-2（认证资料上传）
 */
public class Authentication2Activity extends TakePhotoActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.rel_select_car_number)
    RelativeLayout relSelectCarNumber;
    @BindView(R.id.tv_select_car_number)
    TextView tvSelectCarNumber;
    @BindView(R.id.rel_select_car_type)
    RelativeLayout relSelectCarType;
    @BindView(R.id.tv_select_car_type)
    TextView tvSelectCarType;
    @BindView(R.id.img_xsz_z)
    ImageView imgXszZ;
    @BindView(R.id.img_xsz_f)
    ImageView imgXszF;
    @BindView(R.id.img_jsz_z)
    ImageView imgJszZ;
    @BindView(R.id.img_jsz_f)
    ImageView imgJszF;
    @BindView(R.id.img_clxx)
    ImageView imgClxx;
    @BindView(R.id.img_sfz)
    ImageView imgSfz;
    @BindView(R.id.img_wfz)
    ImageView imgWfz;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_car_number)
    EditText edCarNumber;
    @BindView(R.id.ed_car_name)
    EditText edCarName;
    @BindView(R.id.ed_car_brand)
    EditText edCarBrand;
    @BindView(R.id.ed_car_color)
    EditText edCarColor;

    private CompressConfig compressConfig;
    private Uri imageUri;
    private CropOptions cropOptions;
    private TakePhoto takePhoto;
    private LoadingDialog loadingDialog;

    /**
     * Reassigned on every tap of a selector row and set to null in onDestroy.
     */
    public static SelectSeatNumberPopup seatNumberPopup;
    public static SelectCarTypePopup carTypePopup;
    /**
     * Photo slot of the pending capture: 1 to 4 map to the imgXszZ, imgXszF, imgJszZ and imgJszF
     * tiles. It stays 0 until a tile is tapped, and with 0 takeSuccess shows and uploads nothing.
     */
    private int index = 0;
    /**
     * These four server paths stay empty until an upload returns code 200 or SpSetMessage restores
     * a saved value. The next button treats an empty value as a photo not yet uploaded.
     */
    public String server_xsz_z = "";
    public String server_xsz_f = "";
    public String server_jsz_z = "";
    public String server_jsz_f = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initData and SpSetMessage run, because SpSetMessage writes
        // straight into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication2);
        ButterKnife.bind(this);

        BarUtils.setStatusBarVisibility(this, false);
        ScreenUtils.setFullScreen(this);//设置全屏

        // Created here because sendMessage shows and closes this dialog.
        loadingDialog = new LoadingDialog(this);

        // Must run before any photo tile is tapped, since onViewClicked uses takePhoto and
        // cropOptions set here.
        initData();

        // Restores the form from SPUtils, so leaving and reopening this screen keeps earlier
        // entries and uploaded photos.
        SpSetMessage();

    }

    /**
     * The popups are static so they can close themselves; they let go of this screen with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        seatNumberPopup = null;
        carTypePopup = null;
    }

    @OnClick({R.id.img_xsz_z, R.id.img_xsz_f, R.id.img_jsz_z, R.id.img_jsz_f, R.id.lin_finish,
            R.id.tv_next, R.id.rel_select_car_number, R.id.rel_select_car_type})
    public void onViewClicked(View view) {
        // The four photo cases differ only in the slot number they set. The selector rows open
        // popups, and tv_next validates and moves on.
        switch (view.getId()) {

            case R.id.img_xsz_z://行驶证正面
                // The slot is set before the capture starts because takeSuccess only runs after
                // the camera and crop return, and it reads this field to decide where the image
                // goes.
                index = 1;
                // Each capture gets a new file named from the current time, so a retake does not
                // overwrite an earlier capture file.
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);//拍照
                break;
            case R.id.img_xsz_f:

                index = 2;
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);//拍照
                break;
            case R.id.img_jsz_z:

                index = 3;
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);//拍照
                break;
            case R.id.img_jsz_f:

                index = 4;
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);//拍照
                break;
            case R.id.lin_finish:
                finish();
                break;

            case R.id.rel_select_car_number://选择车内座位数
                // The popup receives tvSelectCarNumber, and tv_next reads that TextView's text
                // back as the chosen seat count.
                seatNumberPopup = new SelectSeatNumberPopup(Authentication2Activity.this, tvSelectCarNumber);
                seatNumberPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                seatNumberPopup.setBackground(0);
                seatNumberPopup.showPopupWindow(relSelectCarNumber);
                break;

            case R.id.rel_select_car_type://选择车型
                carTypePopup = new SelectCarTypePopup(Authentication2Activity.this, tvSelectCarType);
                carTypePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                carTypePopup.setBackground(0);
                carTypePopup.showPopupWindow(relSelectCarType);
                break;

            case R.id.tv_next://下一步

                // The selector values are read from the TextViews themselves, so the layout's
                // placeholder text stands for "nothing chosen".
                String select_seat = tvSelectCarNumber.getText().toString().trim();
                String select_cartype = tvSelectCarType.getText().toString().trim();
                String car_plate = edCarNumber.getText().toString().trim();
                String car_owner = edCarName.getText().toString().trim();
                String car_brand = edCarBrand.getText().toString().trim();
                String car_color = edCarColor.getText().toString().trim();

                LogUtils.i("车牌号：" + car_plate);
                LogUtils.i("座位数：" + select_seat);
                LogUtils.i("车型：" + select_cartype);
                LogUtils.i("车辆所有人：" + car_owner);
                LogUtils.i("品牌：" + car_brand);
                LogUtils.i("颜色：" + car_color);
                LogUtils.i("行驶证正：" + server_xsz_z);
                LogUtils.i("行驶证反：" + server_xsz_f);
                LogUtils.i("驾驶证正：" + server_jsz_z);
                LogUtils.i("驾驶证反：" + server_jsz_f);


                // Only the length is checked: a trimmed plate of 7 or 8 characters passes, while 6
                // or 9 characters fails. No character check is made.
                if (car_plate.length() != 7 && car_plate.length() != 8) {
                    ToastUtils.showLong("请输入正确的车牌号");
                    return;
                }

                // The plate is stored in upper case, so "abc1234" is saved as "ABC1234".
                // SpSetMessage also upper-cases on restore.
                String car_plate_upper = car_plate.toUpperCase();
                LogUtils.i("车牌号转换大写：" + car_plate_upper);

                // This is an exact match with the placeholder "请选择". Any other text, including
                // text set by the popup, counts as chosen.
                if (select_seat.equals("请选择")) {
                    ToastUtils.showLong("请选择车内座位数");
                    return;
                }

                if (select_cartype.equals("请选择")) {
                    ToastUtils.showLong("请选择车型");
                    return;
                }

                // The checks run in a fixed order and each returns at its first failure, so a
                // single press shows at most one toast.
                if (car_brand.length() == 0) {
                    ToastUtils.showLong("请输入车辆品牌");
                    return;
                }

                if (car_owner.length() == 0) {
                    ToastUtils.showLong("请输入车辆所属人");
                    return;
                }

                if (car_color.length() == 0) {
                    ToastUtils.showLong("请输入车辆颜色");
                    return;
                }

                // A tile can show a photo whose upload failed. Its server field is still empty, so
                // this check still blocks the next step.
                if (server_xsz_z.length() == 0) {
                    ToastUtils.showLong("请上传行驶证正面");
                    return;
                }

                if (server_xsz_f.length() == 0) {
                    ToastUtils.showLong("请上传行驶证反面");
                    return;
                }
                if (server_jsz_z.length() == 0) {
                    ToastUtils.showLong("请上传驾驶证正面");
                    return;
                }
                if (server_jsz_f.length() == 0) {
                    ToastUtils.showLong("请上传驾驶证反面");
                    return;
                }

                // Everything is written to SPUtils before branching, because both
                // Authentication3Activity and sendMessage read the data from there rather than
                // from this screen.
                SPUtils.getInstance().put(AppConstant.car_plate, car_plate_upper);
                SPUtils.getInstance().put(AppConstant.car_seat, select_seat);
                SPUtils.getInstance().put(AppConstant.car_type, select_cartype);
                SPUtils.getInstance().put(AppConstant.car_brand, car_brand);
                SPUtils.getInstance().put(AppConstant.car_color, car_color);
                SPUtils.getInstance().put(AppConstant.car_owner, car_owner);

                SPUtils.getInstance().put(AppConstant.vl_ori, server_xsz_z);
                SPUtils.getInstance().put(AppConstant.vl_copy, server_xsz_f);
                SPUtils.getInstance().put(AppConstant.dl_ori, server_jsz_z);
                SPUtils.getInstance().put(AppConstant.dl_copy, server_jsz_f);

                // On a repeat authentication, the flow goes on to step 3 only when
                // BaseUtils.getListHaveValue reports 3 for AppContext.authenticationAgainlist.
                // Otherwise the data is submitted straight from this screen.
                if (SPUtils.getInstance().getBoolean(AppConstant.AUTHENTIAGAIN)) {
                    if (BaseUtils.getListHaveValue(AppContext.authenticationAgainlist, 3)) {
                        startActivity(new Intent(Authentication2Activity.this, Authentication3Activity.class));
                    } else {
                        sendMessage();
                    }
                } else {
                    // A first-time authentication always goes on to step 3 and never submits from
                    // here.
                    startActivity(new Intent(Authentication2Activity.this, Authentication3Activity.class));
                }


                break;

            default:
                break;
        }
    }

    private void initData() {

        // getTakePhoto creates the instance lazily, so this line also performs the first binding.
        takePhoto = getTakePhoto();

        // Crops to a 272:175 aspect ratio, about 1.55 units wide for each unit of height.
        cropOptions = new CropOptions.Builder().setAspectX(272).setAspectY(175).setWithOwnCrop(false).create();

        //压缩属性
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        // Compression targets at most 50 * 1024 = 51200 bytes and 800 pixels. With compression
        // enabled, takeSuccess reads the compressed path.
        takePhoto.onEnableCompress(compressConfig, true);

    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file. The image is shown at once and its upload starts here, but the
        // server path arrives later in the sendpic callback.
        super.takeSuccess(result);
        //成功
        String path = result.getImage().getCompressPath();
        LogUtils.i("成功了=" + path);
        // The slot set in onViewClicked picks the tile, the upload slot and the SPUtils key for
        // the local path.
        File imageFile = new File(path);

        if (index == 1) {

            Glide.with(this).load(imageFile).into(imgXszZ);
            //上传
            sendpic(path, 1);
            // The local path is saved even if the upload later fails. SpSetMessage only reloads it
            // when the matching server key is non-empty.
            SPUtils.getInstance().put(AppConstant.vl_ori_native_place, path);
        } else if (index == 2) {

            Glide.with(this).load(imageFile).into(imgXszF);
            //上传
            sendpic(path, 2);
            SPUtils.getInstance().put(AppConstant.vl_copy_native_place, path);
        } else if (index == 3) {

            Glide.with(this).load(imageFile).into(imgJszZ);
            //上传
            sendpic(path, 3);
            SPUtils.getInstance().put(AppConstant.dl_ori_native_place, path);
        } else if (index == 4) {

            Glide.with(this).load(imageFile).into(imgJszF);
            //上传
            sendpic(path, 4);
            SPUtils.getInstance().put(AppConstant.dl_copy_native_place, path);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        //失败
        LogUtils.i("失败");
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        //退出了
        LogUtils.i("退出了");
    }


    //按当前时间生成一个临时图片的Uri
    private Uri getImageCropUri() {
        // Builds temp/<current millis>.jpg under external storage and creates the temp directory
        // first if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    //获取TakePhoto实例
    @Override
    public TakePhoto getTakePhoto() {
        // Lazily wraps a TakePhotoImpl bound to this activity through TakePhotoInvocationHandler.
        // The same instance is returned on later calls.
        if (takePhoto == null) {
            //绑定Activity
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    //************************************************************************************************************************************************************上传图片到服务器

    /**
     * 上传图片
     */
    private void sendpic(String path, final int index) {

        // Sends a multipart POST holding the image file as "img" plus the login token. The index
        // parameter hides the field of the same name, and the callback uses this final copy. A
        // result therefore lands in the slot that was active when the photo was taken, even if
        // another tile was tapped in the meantime.
        RequestParams params = new RequestParams(AppUrl.startUpLoadPic);
        params.setMultipart(true);
        params.addBodyParameter("img", new File(path), null);
        params.addBodyParameter("token", AppContext.baseLogingResult.getResult().getToken());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("上传成功+" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success is decided by the "code" value in the JSON body, not by the HTTP
                    // status. Any other code, or a body that will not parse, shows the failure
                    // toast and leaves the server field unchanged.
                    if (jsonObject.getInt("code") == 200) {

                        // The same response text is parsed a second time with Gson to read the
                        // stored picture path.
                        PicBackBean picBackBean = new Gson().fromJson(result, PicBackBean.class);
                        String server_path = picBackBean.getResult().getPic_path();

                        if (index == 1) {
                            ToastUtils.showLong("上传成功");
                            server_xsz_z = server_path;
                        } else if (index == 2) {
                            ToastUtils.showLong("上传成功");
                            server_xsz_f = server_path;
                        } else if (index == 3) {
                            ToastUtils.showLong("上传成功");
                            server_jsz_z = server_path;
                        } else if (index == 4) {
                            ToastUtils.showLong("上传成功");
                            server_jsz_f = server_path;
                        }

                        LogUtils.i("index=" + index + ";path=" + server_path);
                    } else {
                        ToastUtils.showLong("上传失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors only show a toast; the slot's server field keeps its
                // previous value.
                ToastUtils.showLong("上传失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Reads each saved field and writes it into the form only when non-empty. This relies on
     * SPUtils.getString returning an empty string for a missing key.
     */
    public void SpSetMessage() {

        String car_plate = SPUtils.getInstance().getString(AppConstant.car_plate);//车牌号
        String car_seat = SPUtils.getInstance().getString(AppConstant.car_seat);//车内座位数
        String car_type = SPUtils.getInstance().getString(AppConstant.car_type);//车型
        String car_brand = SPUtils.getInstance().getString(AppConstant.car_brand);//品牌
        String car_owner = SPUtils.getInstance().getString(AppConstant.car_owner);//车辆所有人
        String car_color = SPUtils.getInstance().getString(AppConstant.car_color);//车辆颜色
        String vl_ori = SPUtils.getInstance().getString(AppConstant.vl_ori);//行驶证正面
        String vl_copy = SPUtils.getInstance().getString(AppConstant.vl_copy);//行驶证反面
        String dl_ori = SPUtils.getInstance().getString(AppConstant.dl_ori);//驾驶证正面
        String dl_copy = SPUtils.getInstance().getString(AppConstant.dl_copy);//驾驶证反面


        if (car_plate.length() != 0) {
            edCarNumber.setText(car_plate.toUpperCase());
        }

        if (car_seat.length() != 0) {
            tvSelectCarNumber.setText(car_seat);
        }

        if (car_type.length() != 0) {
            tvSelectCarType.setText(car_type);
        }

        if (car_brand.length() != 0) {
            edCarBrand.setText(car_brand);
        }

        if (car_owner.length() != 0) {
            edCarName.setText(car_owner);
        }

        if (car_color.length() != 0) {
            edCarColor.setText(car_color);
        }

        // A photo is restored only when its server path was saved. The tile is loaded from the
        // saved local file and the server field is set, so the next button passes without a new
        // upload.
        if (vl_ori.length() != 0) {
            String path_vl_ori = SPUtils.getInstance().getString(AppConstant.vl_ori_native_place);
            File imageFile = new File(path_vl_ori);
            Glide.with(this).load(imageFile).into(imgXszZ);
            server_xsz_z = vl_ori;
        }

        if (vl_copy.length() != 0) {
            String path_vl_copy = SPUtils.getInstance().getString(AppConstant.vl_copy_native_place);
            File imageFile = new File(path_vl_copy);
            Glide.with(this).load(imageFile).into(imgXszF);
            server_xsz_f = vl_copy;
        }

        if (dl_ori.length() != 0) {
            String path_dl_ori = SPUtils.getInstance().getString(AppConstant.dl_ori_native_place);
            File imageFile = new File(path_dl_ori);
            Glide.with(this).load(imageFile).into(imgJszZ);
            server_jsz_z = dl_ori;
        }

        if (dl_copy.length() != 0) {
            String path_dl_copy = SPUtils.getInstance().getString(AppConstant.dl_copy_native_place);
            File imageFile = new File(path_dl_copy);
            Glide.with(this).load(imageFile).into(imgJszF);
            server_jsz_f = dl_copy;
        }

    }


    //*******************************************************************************************************************************************************提交审核

    /**
     * 将数据提交给服务器审核
     */
    public void sendMessage() {
        // Identity fields (realname, card, card_front, card_backed, crime) come from SPUtils keys
        // that this screen never writes; only the vehicle fields come from here.
        String real_name = SPUtils.getInstance().getString(AppConstant.realname);
        String cardnumber = SPUtils.getInstance().getString(AppConstant.card);
        String card_front = SPUtils.getInstance().getString(AppConstant.card_front);
        String card_backed = SPUtils.getInstance().getString(AppConstant.card_backed);
        String car_plate = SPUtils.getInstance().getString(AppConstant.car_plate);
        String car_seat = SPUtils.getInstance().getString(AppConstant.car_seat);
        String car_type = SPUtils.getInstance().getString(AppConstant.car_type);
        String car_brand = SPUtils.getInstance().getString(AppConstant.car_brand);
        String car_color = SPUtils.getInstance().getString(AppConstant.car_color);
        String car_owner = SPUtils.getInstance().getString(AppConstant.car_owner);
        String vl_ori = SPUtils.getInstance().getString(AppConstant.vl_ori);
        String vl_copy = SPUtils.getInstance().getString(AppConstant.vl_copy);
        String dl_ori = SPUtils.getInstance().getString(AppConstant.dl_ori);
        String dl_copy = SPUtils.getInstance().getString(AppConstant.dl_copy);
        String crime = SPUtils.getInstance().getString(AppConstant.crime);

        //去掉座位数末尾的单位字符
        String seat_count = car_seat.substring(0, car_seat.length() - 1);


        Map<String, String> map = new HashMap<>();
        map.put("realname", real_name);
        map.put("card", cardnumber);
        map.put("card_front", card_front);
        map.put("card_backed", card_backed);
        map.put("car_plate", car_plate);
        map.put("car_seat", seat_count);
        map.put("car_type", car_type);
        map.put("car_brand", car_brand);
        map.put("car_color", car_color);
        map.put("car_owner", car_owner);
        map.put("vl_ori", vl_ori);
        map.put("vl_copy", vl_copy);
        map.put("dl_ori", dl_ori);
        map.put("dl_copy", dl_copy);
        map.put("crime", crime);

        // The map is logged before the token is added, so the token is left out of this log line.
        LogUtils.i("开始上传资料" + map.toString());

        // The token is taken from the current login result at submit time.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());

        ToastUtils.showLong("开始上传资料");
        loadingDialog.show();
        // The post runs asynchronously. Both onResponse and onFailure close the loading dialog
        // shown just above.
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetDiverAuth, map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                // A 400 status is handled separately: the "result" string from the JSON error body
                // is shown, and no navigation happens.
                if (response.code() == 400) {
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
                    if (response.body() != null) {
                        String json = response.body().string();
                        // BaseUtils.serverCode judges the body. On success the flow opens
                        // Authentication4Activity and finishes this screen; otherwise the server's
                        // error message is shown.
                        if (BaseUtils.serverCode(json)) {
                            Intent intent = new Intent(Authentication2Activity.this, Authentication4Activity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(json));
                        }
                    } else {
                        // A non-400 response without a body shows the HTTP status code.
                        ToastUtils.showShort("提交失败；" + response.code());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
                // Transport failures show the throwable's text, and the form stays as it is so the
                // user can press next again.
                ToastUtils.showShort("提交失败；" + t.toString());
            }
        });
    }

}
