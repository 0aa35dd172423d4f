package oms.mmc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import screen.ScreenUtils;

/**
 * The old MMC utility that the release-pool dialogs size their windows with: dipToPx turns a
 * length in dp into pixels at the screen's density.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static int dipToPx(Context context, float dip) {
        return ScreenUtils.dip2px(context, dip);
    }

    /**
     * Draws the view into a bitmap and hands it to the share chooser with the subject and text
     * (AppUtil.goSharePhoto saves it first). False when the picture can't be made.
     */
    public static boolean shareScreenshot(Context context, View view, Bitmap.CompressFormat format, Bitmap.Config config,
                                          String subject, String chooserText, String text) {
        if (context == null || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        view.draw(new Canvas(bitmap));
        try {
            return AppUtil.goSharePhoto(context, bitmap, format, 90, subject, chooserText, text);
        } finally {
            bitmap.recycle();
        }
    }

    /** A String or Integer meta-data value of the application, else null (AppUtil.getMetaData). */
    public static String getMetaData(Context context, String key) {
        return AppUtil.getMetaData(context, key);
    }

    /** Any meta-data value of the application as text, else null. */
    public static String getAppMetaData(Context context, String key) {
        try {
            android.os.Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The app's part of a web view's user agent: "name/version (info; code)", by which the pages
     * know the app, its version and the user's settings.
     */
    public static String getUserAgent(Context context, String name, String info, String code) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // no version
        }
        return name + "/" + version + " (" + info + "; " + code + ")";
    }

    /** Opens the address with the app that takes it; false when none does. */
    public static boolean openUrl(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}
