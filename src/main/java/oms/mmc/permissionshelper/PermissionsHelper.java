package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接告知 {@link PermissionListener#onGranted()}，否则向系统申请
 * （经 Activity 或 Fragment，结果要交给 {@link #dealResult}）。带提示的申请先用 {@link PermissionDialog} 说明用途。
 */
public class PermissionsHelper {

    public PermissionListener listener;
    public Activity activity;
    public int requestCode = -1;

    public PermissionsHelper setPermissionsListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionsHelper withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * @param target Activity 或 Fragment，申请经它发出
     */
    public void getPermissions(Object target, int requestCode, String... permissions) {
        this.requestCode = requestCode;
        Context context = contextOf(target);
        String[] denied = deniedOf(context, permissions);
        if (denied.length == 0) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(denied, requestCode);
        } else if (target instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) target, denied, requestCode);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }

    /**
     * 权限未全部授予时，先弹出说明（tips 的第一条），确认后再申请；取消则视为拒绝
     */
    public void getPermissionsWithTips(final Object target, final int requestCode, String[] tips, final String... permissions) {
        Context context = contextOf(target);
        final String[] denied = deniedOf(context, permissions);
        if (denied.length == 0 || tips == null || tips.length == 0 || context == null) {
            getPermissions(target, requestCode, permissions);
            return;
        }
        final PermissionDialog dialog = new PermissionDialog(context);
        dialog.setText(tips[0]);
        dialog.setListener(new PermissionDialog.ClickListener() {
            @Override
            public void okClick() {
                dialog.dismiss();
                getPermissions(target, requestCode, permissions);
            }

            @Override
            public void cancelClick() {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDenied(denied);
                }
            }
        });
        dialog.show();
    }

    /** 把 onRequestPermissionsResult 的结果交过来；别的 requestCode 不处理 */
    public void dealResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied.toArray(new String[0]));
        }
    }

    private Context contextOf(Object target) {
        if (target instanceof Fragment) {
            return ((Fragment) target).getContext();
        }
        if (target instanceof Context) {
            return (Context) target;
        }
        return activity;
    }

    private static String[] deniedOf(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
