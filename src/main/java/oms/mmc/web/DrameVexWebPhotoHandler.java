/*
 * Adds save-image-on-long-press to a WebView. A touch listener records the last finger position. A
 * long press on an image stores its URL in photoUrl and shows a small popup there. Tapping the
 * popup's image view loads that URL into a Bitmap and saves it to the album. When the storage or
 * media permission is missing, saving first shows a privacy dialog and then a permission request,
 * whose result the host activity must forward to onRequestPermissionsResult.
 */
package oms.mmc.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import image.ImageLoadCallback;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import kotlin.jvm.functions.Function0;

import oms.mmc.R;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.util.AppUtil;
import oms.mmc.permissionshelper.PermissionListener;

public class DrameVexWebPhotoHandler {
    public WebView webView;
    public Activity activity;
    public PermissionsHelper permissionsHelper;
    /**
     * Written by the long-press handler and read later by the popup click, so it holds the URL of
     * the most recently long-pressed image.
     */
    public String photoUrl;
    /**
     * Last touch position in view coordinates, overwritten on every touch event and used to place
     * the popup.
     */
    public int touchX;
    public int touchY;
    public Context context;

    public DrameVexWebPhotoHandler(Activity activity, WebView mWebView) {
        this.webView = mWebView;
        this.activity = activity;
        permissionsHelper = new PermissionsHelper();
        this.context = mWebView.getContext();
    }

    /**
     * The host activity must call this from its own permission callback, or the listener
     * registered in requestPermissionAndSave is never reached.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionsHelper.dealResult(requestCode, permissions, grantResults);
    }

    /**
     * Must be called after construction to install both listeners; calling it again replaces the
     * previous listeners on the view.
     */
    public void setWebPhoto() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Returning false leaves the event to the WebView, so scrolling and long-press
                // detection still work.
                return false;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result) return false;
                int type = result.getType();
                // Unknown hits fall through to the WebView's default long-press handling without
                // building a popup.
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) return false;
                // Popup
                View contentView = View.inflate(context, R.layout.alc_web_popwindow, null);
                // The size is converted from dp, e.g. at density 2.75 this gives 330 by 124
                // pixels.
                PopupWindow popupWindow = new PopupWindow(contentView, dip2px(120), dip2px(45));
                popupWindow.setOutsideTouchable(true);
                contentView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (TextUtils.isEmpty(photoUrl)) {
                            Toast.makeText(context, R.string.dramevex_web_photo_fail, Toast.LENGTH_SHORT).show();
                        } else {
                            ImageLoader2.getInstance().loadImageToBitmap(activity, photoUrl, new ImageLoadCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    checkAndSave(bitmap);
                                }

                                @Override
                                public void onFail() {
                                    //可能是base64图片
                                    if (photoUrl.startsWith("data:image")) {
                                        // Only data URLs get a second attempt here; a failed load
                                        // of any other URL shows nothing further.
                                        checkAndSave(stringtoBitmap(photoUrl));
                                    }
                                }
                            });
                        }
                    }
                });
                // The popup is built for every known hit type but shown only for plain images, so
                // other types such as image links show nothing.
                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                        photoUrl = result.getExtra();
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        // The window position of the view plus the recorded touch offset places
                        // the popup's top-left at the finger, 10 pixels lower.
                        popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.TOP, location[0] + touchX, location[1] + touchY + 10);
                        break;
                }
                // Not consuming the long press lets the WebView run its own long-press behaviour
                // as well.
                return false;
            }
        });
    }

    /**
     * 适配android-13(Build.VERSION_CODES.TIRAMISU)的媒体权限读取
     */
    public final void requestPermissionAndSave(Bitmap bitmap) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES :
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // A grant saves the bitmap captured by this call, and a denial only shows a toast; 0xFA is
        // the request code handed to the helper.
        permissionsHelper.setPermissionsListener(new PermissionListener() {
            @Override
            public void onGranted() {
                saveToAlbum(bitmap);
            }

            @Override
            public void onDenied(String[] permissions) {
                Toast.makeText(context, R.string.dramevex_save_no_permission, Toast.LENGTH_SHORT).show();
            }
        }).withActivity(activity).getPermissions(activity, 0xFA, permission);
    }

    /**
     * 检查权限保存图片
     */
    public final void checkAndSave(Bitmap bitmap) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES :
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // 0 is PERMISSION_GRANTED, so the explanatory dialog appears only when the permission is
        // not yet held; confirming continues to the request, cancelling saves nothing.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
            showPrivacyDialog(() -> {
                requestPermissionAndSave(bitmap);
                return null;
            });
        } else {
            requestPermissionAndSave(bitmap);
        }
    }

    public final void saveToAlbum(Bitmap bitmap) {
        try {
            if (bitmap == null || bitmap.equals("")) {
                Toast.makeText(context, R.string.dramevex_web_photo_fail, Toast.LENGTH_SHORT).show();
            } else {
                // A false return from the album helper and any thrown exception both end in the
                // same failure toast as a null bitmap.
                if (AppUtil.addPictureToAlbum(context, bitmap, System.currentTimeMillis() + ".jpg")) {
                    Toast.makeText(activity, activity.getString(R.string.dramevex_save_path), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.dramevex_web_photo_fail, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.dramevex_web_photo_fail, Toast.LENGTH_SHORT).show();
        }
    }

    public int dip2px(int dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 45 dp at density 2.75 is
        // 123.75 + 0.5, which truncates to 124.
        return (int) (dpValue * scale + 0.5f);
    }

    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        // Takes the segment after the first comma of a data URL, e.g. data:image/png;base64,AAAA
        // yields AAAA; with no comma the index throws, the exception is caught and null is
        // returned, which saveToAlbum reports as a failure.
        String[] strs = string.split(",");
        try {
            byte[] bitmapArray = Base64.decode(strs[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Function0 is a Kotlin function type, so the caller's lambda must return null for Void; the
     * callback runs before the dialog is dismissed.
     */
    public final void showPrivacyDialog(Function0<Void> function0) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.setTitle("温馨提醒")
                .setMessage("具体功能：存储截图\n权限：访问设备文件\n" +
                        "用途：我们需要访问您设备上的照片、媒体内容和文件，存储以上截图内容。")
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton("确定", ((dialog1, which) -> {
                    function0.invoke();
                    dialog1.dismiss();
                }))
                .create();
        dialog.show();
    }
}
