/*
 * Lets the user save an image shown in a WebView. A touch listener records where the finger is, a
 * long press on an image shows a small popup at that point, and tapping the popup loads the image
 * as a Bitmap, asks for storage permission and adds it to the album. linkUrl carries the image
 * address from the long-press handler to the popup's click handler, and touchX and touchY carry
 * the touch point to the popup placement. setWebPhoto must be called to attach both listeners.
 */
package app.almanac;

import android.Manifest;
import android.app.Activity;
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

import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperContextExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperPermissionExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.AppUtil;

public class WebPhotoSaver {
    public WebView webView;
    public String linkUrl;
    public Context context;
    /**
     * Last touch point in WebView coordinates, updated on every touch event.
     */
    public int touchX;
    public int touchY;
    public final ActivityResultRequester launcher;

    public WebPhotoSaver(ActivityResultRequester launcher, WebView webView) {
        this.webView = webView;
        this.launcher = launcher;
        this.context = webView.getContext();
    }

    private static Boolean rejectPermission(String errorMessage) {
        return false;
    }

    public void getPermission(Bitmap bitmap) {
        String[] permission;
        // WRITE_EXTERNAL_STORAGE is requested only below API 33; from 33 on, an empty permission
        // list is passed.
        if (Build.VERSION.SDK_INT < 33) {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permission = new String[]{};
        }
        SuperPermissionExtKt.requestPermissionExt(launcher, permission,
                needs -> {
                    saveBitmap(bitmap);
                    return null;
                }, WebPhotoSaver::rejectPermission);
    }

    public void saveBitmap(Bitmap bitmap) {
        try {
            // A null bitmap, such as stringtoBitmap returns for a bad data URI, shows the failure
            // toast and saves nothing.
            if (bitmap == null || bitmap.equals("")) {
                Toast.makeText(context, ResourceExtKt.getStringForResExt(R.string.dramevex_web_photo_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            // The name gets the current time in milliseconds, so repeated saves get distinct
            // names.
            if (AppUtil.addPictureToAlbum(context, bitmap, "dramevex_" + System.currentTimeMillis())) {
                Toast.makeText(context, ResourceExtKt.getStringForResExt(R.string.dramevex_save_path), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, ResourceExtKt.getStringForResExt(R.string.dramevex_web_photo_fail), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, ResourceExtKt.getStringForResExt(R.string.dramevex_web_photo_fail), Toast.LENGTH_SHORT).show();
        }
    }

    public void setWebPhoto() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 获取长按事件发生的时候手指点击的位置

                touchX = (int) event.getX();
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // detects the long press that follows.
                touchY = (int) event.getY();

                return false;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView webView = (WebView) v;

                WebView.HitTestResult hitTestResult = webView.getHitTestResult();


                // If nothing is hit or the type is unknown, no popup appears, and false keeps the
                // WebView's default long-press behaviour.
                if (hitTestResult == null) {
                    return false;
                }

                int type = hitTestResult.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                View contentView = View.inflate(context, R.layout.alc_web_popwindow, null);
                final PopupWindow popupWindow = new PopupWindow(contentView, SuperChangeExtKt.dp2pxExt(120.0f), SuperChangeExtKt.dp2pxExt(45.0f));
                popupWindow.setOutsideTouchable(true);
                contentView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // linkUrl is read when the user taps, so it holds the extra from the most
                        // recent image long press.
                        if (TextUtils.isEmpty(linkUrl)) {
                            Toast.makeText(context, R.string.dramevex_web_photo_fail, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Activity activity = SuperContextExtKt.getActivity(webView.getContext());
                            ImageLoader2.getInstance().loadImageToBitmap(activity, linkUrl, new ImageLoadCallback() {
                                @Override
                                public void onFail() {
                                    // If loading fails and the address is a data URI such as
                                    // data:image/png;base64,..., the payload is decoded locally
                                    // instead; any other failure shows nothing.
                                    if (linkUrl.startsWith("data:image")) {
                                        Bitmap bitmap = stringtoBitmap(linkUrl);
                                        getPermission(bitmap);
                                    }
                                }

                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    getPermission(bitmap);
                                }
                            });
                        }

                    }
                });


                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                        // The popup sits at the view's window position plus the touch point, 10 px
                        // lower: a view at (0, 200) touched at (50, 300) puts it at (50, 510). For
                        // other types the popup is built but not shown, and linkUrl keeps its
                        // earlier value.
                        linkUrl = hitTestResult.getExtra();//获取图片
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0] + touchX, location[1] + touchY + 10);
                        break;
                    default:
                        break;
                }
                return false;

            }
        });
    }

    /**
     * 方法描述：将String类型转换成通过Base64转码的Bitmap类型
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // The text after the first comma is the payload, so "data:image/png;base64,AAAA" gives
        // "AAAA". A string with no comma makes split[1] throw, and bytes that can't be decoded
        // make decodeByteArray return null; in both cases null is returned.
        String[] split = string.split(",");
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(split[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
