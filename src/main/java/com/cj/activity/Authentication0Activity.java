/*
 * First screen of an authentication flow. On creation it binds its views and requests storage,
 * phone-state and SMS permissions. The next button opens Authentication1Activity, and lin_finish
 * closes the screen. Only after the permissions are granted does it switch log output to files and
 * install a crash handler that hands crash details to BaseUtils.writeLog.
 */
package com.cj.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.app.AppConstant;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.List;

public class Authentication0Activity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication0);
        ButterKnife.bind(this);
        // Runs on every creation of the activity, so the request repeats whenever the activity is
        // recreated.
        getNewpermission();
    }

    @OnClick({R.id.lin_finish, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.tv_next:
                // Starts the next step without finishing this one, so pressing back returns here.
                startActivity(new Intent(this, Authentication1Activity.class));
                break;
        }
    }

    public void getNewpermission() {
        // The four permissions are requested together. The listener's onGranted path handles the
        // granted case, and onDenied receives the list of refused permissions.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS
                )
                .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                       LogUtils.i("有权限了");
                        // Logging to files needs storage access, so it is switched on only here,
                        // writing under AppConstant.WRITEMESSAGEPATH.
                        LogUtils.getConfig().setLog2FileSwitch(true).setDir(new File(AppConstant.WRITEMESSAGEPATH));
                        // createOrExistsFile returns true both when the file was created and when
                        // it already existed, and the result is only logged.
                        boolean a =FileUtils.createOrExistsFile(Environment.getExternalStorageDirectory()+"/AAA/a.txt");
                        LogUtils.i("a="+a);
                        // The crash handler is registered only on the granted path, so if
                        // permissions are refused, crashes never reach BaseUtils.writeLog.
                        CrashUtils.init(new CrashUtils.OnCrashListener() {

                            @Override
                            public void onCrash(CrashUtils.CrashInfo errInfo) {

                                BaseUtils.writeLog(errInfo.toString());


                            }

                        });

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // Denial only logs; the screen stays usable, and tvNext still advances.
                        LogUtils.i("拒绝了");

                    }


                });
    }


}
