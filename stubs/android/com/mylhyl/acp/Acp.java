// Stand-in for Acp's com.mylhyl.acp.Acp: asks for runtime permissions through utilcode's
// PermissionUtils and answers onGranted when none is refused, else onDenied with the refused ones.
package com.mylhyl.acp;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.Arrays;
import java.util.List;

public class Acp {

    private static Acp instance;

    private Acp() {
    }

    /**
     * PermissionUtils works on the app utilcode was started with, so the context is not kept.
     */
    public static synchronized Acp getInstance(Context context) {
        if (instance == null) {
            instance = new Acp();
        }
        return instance;
    }

    public void request(AcpOptions options, final AcpListener listener) {
        final String[] permissions = options.getPermissions();
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // PermissionUtils also calls this when only some are granted (onDenied follows
                // then); a permission the manifest lacks counts as refused.
                if (granted.containsAll(Arrays.asList(permissions))) {
                    listener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                listener.onDenied(denied);
            }
        }).request();
    }
}
