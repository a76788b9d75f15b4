/*
 * Settings screen that shows the app version and the size of the app folder, keeps a sound on/off
 * switch in shared preferences, and sends taps to other screens or to dialogs. onCreate binds the
 * views with ButterKnife, then fills the switch, the version label and the size label in that
 * order. Every tap on a bound view goes through onViewClicked. The size label is set by getCache
 * on creation and reset to 0M by showClearCache after a successful delete. Logging out finishes
 * the activities known to ActivityUtils, opens MainActivity and blanks the stored login message.
 */
package com.cj.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.lib.colordialog.ColorDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppConstant;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.MainActivity;
import com.cj.cjcx_app.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.util.List;

/**
 * The view fields below are filled by SettingActivity_ViewBinding when ButterKnife.bind runs, and
 * they are null before that call.
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.lin_versioncode)
    LinearLayout linVersioncode;

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    @BindView(R.id.rel_mymessage)
    RelativeLayout relMymessage;

    @BindView(R.id.rel_order)
    RelativeLayout relOrder;

    @BindView(R.id.rel_money)
    RelativeLayout relMoney;

    @BindView(R.id.rel_service)
    RelativeLayout relService;

    @BindView(R.id.tv_finish_login)
    TextView tvFinishLogin;

    /**
     * The switch carries two listeners: a click listener that leads to onViewClicked, which has no
     * case for it, and the checked-change listener set in setVoice, which is the one that acts on
     * a toggle.
     */
    @BindView(R.id.voice)

    SwitchButton voice;


    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @BindView(R.id.lin_cache)
    LinearLayout linCache;

    @BindView(R.id.rel_setting)
    RelativeLayout relSetting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        // This call must follow setContentView, because binding looks the views up in the window.
        // It must also come before the three calls below, which all use bound fields.
        ButterKnife.bind(this);
        setVoice();
        initDate();

        getCache();

    }



    /**
     * Prefixes the app's version name with "V ", so version 1.2.0 shows as "V 1.2.0".
     */
    public void initDate()
    {


        String version = AppUtils.getAppVersionName();
        tvVersion.setText("V "+version);
    }






    /**
     * Shows the stored sound preference and then saves every later toggle. A missing key reads as
     * false, so the switch starts off with the grey back colour. The listener is attached after
     * the first setChecked, so restoring the state neither rewrites the preference nor shows a
     * toast.
     */
    public void setVoice()
    {

        if(SPUtils.getInstance().getBoolean(AppConstant.VOICEOPNE)) {
            voice.setChecked(true);
            voice.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.color_02CD08)));
        }else
        {
            voice.setChecked(false);
            voice.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.color_BEBEBE)));

        }
         voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            voice.setChecked(isChecked);
                             SPUtils.getInstance().put(AppConstant.VOICEOPNE,isChecked);

         // On gives the green back colour and off gives grey, matching the first state drawn
         // above, and a toast names the new state.
         if(isChecked)
         {
             voice.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.color_02CD08)));
             ToastUtils.showLong("提示音开");

         }
         else
         {

             voice.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.color_BEBEBE)));
             ToastUtils.showLong("提示音关");
         }



             }
         });


    }


    /**
     * Ids listed here that have no case below (rel_order, voice, rel_money, rel_setting,
     * rel_service) reach default and do nothing.
     */
    @OnClick({R.id.lin_versioncode, R.id.lin_finish, R.id.rel_mymessage, R.id.rel_order, R.id.voice, R.id.rel_money,R.id.rel_setting, R.id.rel_service, R.id.tv_finish_login,R.id.tv_version,R.id.tv_cache,R.id.lin_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lin_finish:
                finish();
                break;
            // The cache row and its label both open the same confirmation dialog.
            case R.id.lin_cache:
            case R.id.tv_cache:
                showClearCache();
                break;
            // Either version view opens IntroduceActivity.
            case R.id.lin_versioncode:
            case R.id.tv_version:
                String  version = AppUtils.getAppVersionName();
                Intent intent=new  Intent(SettingActivity.this,IntroduceActivity.class);
                startActivity(intent);
                break;

            case R.id.rel_mymessage:
                Intent intent3 = new Intent(this, MessageActivity.class);
                startActivity(intent3);
                break;

            // Logout asks for confirmation first, and cancelling only dismisses the dialog.
            case R.id.tv_finish_login:


                  //App退出
                final ColorDialog dialog = new ColorDialog(SettingActivity.this);
                dialog.setTitle("退出！");
                dialog.setContentText("是否确认退出？");
                dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // The list is taken before MainActivity is started, so the new
                        // MainActivity is not in it and the loop does not finish it.
                        List<Activity> activityList=ActivityUtils.getActivityList();

                        for(int i=0;i<activityList.size();i++)

                        {
                            LogUtils.i(activityList.get(i).getComponentName());
                            ActivityUtils.finishActivity(activityList.get(i));

                        }
                        Intent intent=new  Intent(SettingActivity.this,MainActivity.class);

                        startActivity(intent);

                        // The stored login message is overwritten with an empty string rather than
                        // having its key removed.
                        SPUtils.getInstance().put(AppConstant.LOGINMESSAGE,"");

                        SettingActivity.this.finish();
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();


                break;

              default:
              break;
        }
    }
    /**
     * Asks for confirmation, then deletes the whole app folder (AppConstant.APPFILEPATH), which
     * holds the logs.
     */
    public void showClearCache()
    {


        final ColorDialog dialog = new ColorDialog(SettingActivity.this);
        dialog.setTitle("提示");
        dialog.setContentText("是否确认清除缓存");

        dialog.setPositiveListener(getString(R.string.ok), new ColorDialog.OnPositiveListener() {

            @Override
            public void onClick(ColorDialog dialog) {


                // Deletes the folder itself, not only its contents. A false result leaves the size
                // label unchanged and shows no toast, and the dialog is dismissed either way.
                File file=new File(AppConstant.APPFILEPATH);

                boolean success= FileUtils.delete(file);

                if(success) {
                    ToastUtils.showLong("清除成功");
                    tvCache.setText("0M");
                }

                dialog.dismiss();

            }

        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // Cancelling shows a toast with the negative button's own text before the dialog
                // closes.
                Toast.makeText(SettingActivity.this, dialog.getNegativeText().toString(), Toast.LENGTH_SHORT).show();

                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows the size of the app folder (AppConstant.APPFILEPATH) as formatted by FileUtils.getSize. An empty result is shown
     * as "0M" so the label never goes blank.
     */
    public void getCache()
    {

        File file=new File(AppConstant.APPFILEPATH);

        String size=   FileUtils.getSize(file);

        if(size.equals(""))
        {
            tvCache.setText("0M");
        }else
        {
            tvCache.setText(size);
        }
    }


}
