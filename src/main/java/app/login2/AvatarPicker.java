/*
 * Lets the user replace an avatar by taking a photo or picking one from the gallery, then sends
 * the image to a crop step and reports the cropped result. showAvatarDialog stores the chosen item
 * index in pickSource. On Android 6 and later the matching permission is checked or requested
 * through PermissionsHelper first. dispatchSelection then starts the camera or gallery with
 * startActivityForResult. The host must forward onActivityResult here: the image file goes to
 * LoginHost.goCropHeadImg with REQUEST_PHOTO_CUT, and the crop result's "ext_uri" extra goes to
 * the ImageChangeListener. pickSource and tmpFile carry state from launch to result.
 */
package app.login2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.velviria.talvavan.login.R;

import oms.mmc.permissionshelper.PermissionListener;
import app.login.LoginHost;
import app.login.MsgHandler;
import oms.mmc.permissionshelper.PermissionsHelper;
import ui.toast.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 用于处理头像选择的类，相机、相册选择
 */
public class AvatarPicker {

    /**
     * Exposed through getPermissionsUtils as well as this field.
     */
    public PermissionsHelper permissionsHelper = new PermissionsHelper();

    /**
     * onActivityResult switches on these codes, so they must stay distinct from each other and
     * from other codes the host uses.
     */
    public static final int REQUEST_PERMISSION = 0x69;
    public static final int REQUEST_PHOTO_CAMERA = 0x66;
    public static final int REQUEST_PHOTO_SELECT = 0x65;
    public static final int REQUEST_PHOTO_CUT = 0x67;

    /**
     * The package name plus a fixed suffix. FileProvider.getUriForFile throws
     * IllegalArgumentException unless a provider with exactly this authority is declared.
     */
    public String authority;

    /**
     * 0 means camera and 1 means gallery, following the dialog's item order. dispatchSelection
     * ignores any other value.
     */
    public int pickSource;
    public Uri photoUri;
    /**
     * Set by openCamera and read when the camera result arrives. If it is null or the file is
     * missing then, the user gets the no-image tip.
     */
    public File tmpFile;

    public Activity activity;
    public Fragment fragment;
    public ImageChangeListener changeListener;

    public AvatarPicker(Activity a) {
        activity = a;
        authority = a.getPackageName() + ".mmc.sdk.share.provider";
    }

    /**
     * 显示头像选择弹窗
     */
    public void showAvatarDialog() {
        // The array's first item must be the camera and its second the gallery, because the
        // clicked index becomes pickSource.
        String[] items = activity.getResources().getStringArray(R.array.talvavan_profile_change_img_array);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.talvavan_profile_change_img_text)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickSource = which;
                        // Before Android 6 there are no runtime permissions, so the chosen source
                        // starts at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissionWithTip();
                        } else {
                            dispatchSelection();
                        }
                    }
                }).create().show();
    }

    /**
     * 判断需要申请存储权限还是相机权限
     *
     * @return true 有权限，false 没有对应的权限
     */
    public final boolean hasPermission() {
        // Picks the camera permission for source 0. For other sources it picks READ_MEDIA_IMAGES
        // on Android 13 and later and WRITE_EXTERNAL_STORAGE before that. Below Android 6 it
        // reports true without checking.
        boolean has = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission;
            if (pickSource == 0) {
                permission = Manifest.permission.CAMERA;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                }else {
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }

            }
            has = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return has;
    }

    /**
     * 请求对应权限
     */
    public final void requestPermissions() {
        String permission;
        if (pickSource == 0) {
            permission = Manifest.permission.CAMERA;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            }else {
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
        }
        // The listener is replaced on each request. A grant starts the chosen source and a denial
        // only shows a toast.
        permissionsHelper.setPermissionsListener(new PermissionListener() {
            @Override
            public void onGranted() {
                dispatchSelection();
            }

            @Override
            public void onDenied(String[] permissions) {
                ToastUtil.getTipUtil().showMsg(activity, R.string.talvavan_profile_change_permission_text);

            }
        });
        permissionsHelper.withActivity(activity);
        Context ctx = activity;
        // The fragment, when set, is passed as the request target; otherwise the activity is used.
        Object obj = fragment;
        if (fragment == null) {
            obj = ctx;
        }
        permissionsHelper.getPermissionsWithTips(obj, REQUEST_PERMISSION, new String[]{ctx.getString(R.string.talvavan_profile_change_permission_text)}, permission);
    }

    /**
     * 没有权限时先弹窗说明，再请求权限
     */
    public final void checkPermissionWithTip() {
        // Even when the permission is already held, the request still goes through
        // requestPermissions, whose onGranted callback is what starts the selection. Without the
        // permission, an explanation dialog comes first: confirming requests it and cancelling
        // just closes.
        if (hasPermission()) {
            requestPermissions();
        } else {
            // The explanation text differs for the camera and for the gallery.
            int tip_content = this.pickSource == 0 ? R.string.talvavan_profile_change_img_permission_tip : R.string.talvavan_profile_change_img_permission_tip2;
            new AlertDialog.Builder(activity).setTitle(R.string.talvavan_login_login_tip_title)
                    .setMessage(tip_content).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermissions();
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    public PermissionsHelper getPermissionsUtils() {
        return permissionsHelper;
    }

    /**
     * 上层Activity或fragment可以利用此方法将结果代理给 AvatarPicker 处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PHOTO_SELECT:
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtil tipUtil = ToastUtil.getTipUtil();
                    InputStream is = null;
                    // Without a content Uri in the result, only the no-image tip is shown.
                    if (data.getData() != null) {
                        try {

                            is = activity.getContentResolver().openInputStream(data.getData());

                            // The picked content is copied into a temporary file so the crop step
                            // receives a file path rather than a content Uri.
                            File file = LoginUtils.getTmpFile();
                            LoginUtils.writeToFile(is, file);
                            // With no LoginHost registered, the image is copied but nothing more
                            // happens.
                            LoginHost msgClick = MsgHandler.getMsgHandler().getMsgClick();
                            if(msgClick!=null){
                                msgClick.goCropHeadImg(activity, file.getAbsolutePath(), REQUEST_PHOTO_CUT);

                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            tipUtil.showMsg(activity, R.string.talvavan_profile_change_head_noimg);
                        } finally {
                            // The input stream is closed in finally, whether or not the copy
                            // succeeded.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        tipUtil.showMsg(activity, R.string.talvavan_profile_change_head_noimg);
                    }
                }
                break;
            case REQUEST_PHOTO_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes into tmpFile through EXTRA_OUTPUT, so a missing file means
                    // no photo was saved.
                    if (tmpFile != null && tmpFile.exists()) {
                        LoginHost msgClick = MsgHandler.getMsgHandler().getMsgClick();
                        if(msgClick!=null){
                            msgClick.goCropHeadImg(activity, tmpFile.getAbsolutePath(), REQUEST_PHOTO_CUT);
                        }
                    } else {
                        ToastUtil.getTipUtil().showMsg(activity, R.string.talvavan_profile_change_head_noimg);
                    }
                }
                break;
            case REQUEST_PHOTO_CUT:
                if (resultCode == Activity.RESULT_OK) {
                    if (changeListener != null) {
                        // The "ext_uri" extra is passed on as it is, so the listener may receive
                        // null if the crop step did not set it.
                        changeListener.onReceivedChangedImg(data.getStringExtra("ext_uri"));
                    }
                }

                break;
        }
    }

    public final void dispatchSelection() {
        if (pickSource == 0) {
            openCamera();
        } else if (pickSource == 1) {
            openGallery();
        }
    }

    public final void openGallery() {
        // Android 13 and later use ACTION_PICK on MediaStore images; earlier versions use
        // ACTION_GET_CONTENT for any image type. Both return the chosen item through
        // data.getData().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_PHOTO_SELECT);
        }else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_PHOTO_SELECT);

        }
    }

    public final void openCamera() {
        // A new temporary file is used for each capture. Its Uri goes to the camera, and the file
        // is kept so the result handler can check that it exists.
        File file = LoginUtils.getTmpFile();
        photoUri = toUri(file);
        this.tmpFile = file;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, REQUEST_PHOTO_CAMERA);
    }

    public final Uri toUri(File tmpFile) {
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(activity, authority, tmpFile);
        } else {
            photoUri = Uri.fromFile(tmpFile);
        }
        return photoUri;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 裁剪完成拿到图片后，会调用这个接口
     */
    public interface ImageChangeListener {

        /**
         * @param uri 图片路径，网络路径或本地路径，取决于不同的getMsgHandler的goCropHeadImg 实现
         */
        void onReceivedChangedImg(String uri);
    }

    /**
     * The listener is called only after a successful crop result.
     */
    public void setiReceivedChangedImg(ImageChangeListener listener) {
        changeListener = listener;
    }
}
