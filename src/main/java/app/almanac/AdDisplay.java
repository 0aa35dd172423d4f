/*
 * Binds server-supplied JSON ad descriptions to views for four placements: a list-top image, a
 * bottom-left floating panel with a close button, a bottom banner that hides itself after five
 * seconds, and a top-right activity image. Each method follows the same path: skip empty data,
 * parse the JSON, and return unless DateUtils.isInTime accepts startTime and endTime. It then
 * loads img into the view, logs an appearance event, and installs a click listener that logs a
 * click and routes url. Any parse, missing-key or cast failure is caught and hides the placement.
 * The class has no instance fields, so calls for different placements do not affect one another.
 */
package app.almanac;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

import org.json.JSONObject;

public class AdDisplay {

    public static final String ACTIVITY = "";
    public static final String BANNER = "";
    public static final String MESSAGE = "";

    /**
     * Event id under which every ad appearance, click and close is logged; the second onEvent
     * argument tells the placement and action apart.
     */
    public static final String key = "dramevex_ad_count";

    /**
     * Returns the object held by InstanceHolder, which the JVM creates when that nested class is
     * first initialized.
     */
    public static AdDisplay getInstance(){
        return AdDisplay.InstanceHolder.get();
    }

    public static class InstanceHolder{
        public static final AdDisplay instance = new AdDisplay();
        public static AdDisplay get(){
            return instance;
        }
    }

    public AdDisplay(){}


    /**
     * 列表顶部广告
     *
     * @param context   context
     * @param ad_top    列表控件（未使用）
     * @param imageView 广告图片控件
     * @param data      广告数据
     */
    public void setAdData(Context context, RecyclerView ad_top, ImageView imageView, String data) {
        // Empty data returns before touching the view, so it keeps whatever visibility it already
        // had; the same holds when the date-window check below fails.
        if (StringUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws if startTime or endTime is missing, which lands in the catch and
            // hides the image.
            boolean isInTime = DateUtils.isInTime(jsonObject.getString("startTime"), jsonObject.getString("endTime"));
            if (!isInTime) return;
            // The context is cast to Activity; a non-Activity context throws ClassCastException,
            // which is caught below and hides the image. Unlike the other placements, this method
            // never sets the image VISIBLE itself.
            ImageLoader2.getInstance().loadUrlImage((Activity) context, jsonObject.getString("img"), imageView, 0);
            final String url = jsonObject.getString("url");
            // Logged on every call that reaches this point, so binding the same ad again logs
            // another appearance.
            EventTagUtils.onEvent(key, "列表顶部出现");
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTagUtils.onEvent(key, "列表顶部点击");
                    // A url starting with http opens as a web page. Any other url must itself be
                    // JSON with a modulename key and an optional data key, which optString turns
                    // into an empty string when absent. A url that fails to parse hides the image
                    // at click time.
                    if (url.startsWith("http")) {
                        SuperIntentManage.INSTANCE.openUrl(context, url);
                    } else
                        try {
                            JSONObject obj = new JSONObject(url);
                            SuperIntentManage.INSTANCE.openModule(context, obj.getString("modulename"), obj.optString("data"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            imageView.setVisibility(View.GONE);
                        }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左下角悬浮广告
     *
     * @param context   context
     * @param rlAdFloat 悬浮广告布局
     * @param img_ad    广告图片控件
     * @param colseImg  关闭按钮
     * @param aviText   广告数据
     */
    public void setAdData(Context context, RelativeLayout rlAdFloat, ImageView img_ad, ImageView colseImg, String aviText) {
        if (StringUtils.isEmpty(aviText)) return;
        try {
            JSONObject jsonObject = new JSONObject(aviText);
            boolean isInTime = DateUtils.isInTime(jsonObject.getString("startTime"), jsonObject.getString("endTime"));
            if (!isInTime) return;
            // The layout is shown before the image is loaded, so a missing img or url key
            // afterwards throws and the catch hides it again.
            rlAdFloat.setVisibility(View.VISIBLE);
            EventTagUtils.onEvent(key, "左下角悬浮出现");
            ImageLoader2.getInstance().loadUrlImage((Activity) context, jsonObject.getString("img"), img_ad, 0);
            final String url = jsonObject.getString("url");
            img_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTagUtils.onEvent(key, "左下角悬浮点击");
                    if (url.startsWith("http")) {
                        SuperIntentManage.INSTANCE.openUrl(context, url);
                    } else
                        try {
                            JSONObject obj = new JSONObject(url);
                            SuperIntentManage.INSTANCE.openModule(context, obj.getString("modulename"), obj.optString("data"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            rlAdFloat.setVisibility(View.GONE);
                        }
                }
            });
            // Closing only hides the layout and logs; a later call with in-window data sets it
            // VISIBLE again.
            colseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlAdFloat.setVisibility(View.GONE);
                    EventTagUtils.onEvent(key, "左下角悬浮点击关闭");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            rlAdFloat.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部banner广告，5秒后自动隐藏
     *
     * @param context   context
     * @param imageView banner图片控件
     * @param data      广告数据
     */
    public void setAdBannerData(Context context, ImageView imageView, String data) {
        if (StringUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean isInTime = DateUtils.isInTime(jsonObject.getString("startTime"), jsonObject.getString("endTime"));
            if (!isInTime) return;
            // Made visible before the timer starts, so the five-second countdown below is measured
            // from this call.
            imageView.setVisibility(View.VISIBLE);
            EventTagUtils.onEvent(key, "底部banner出现");
            ImageLoader2.getInstance().loadUrlImage((Activity) context, jsonObject.getString("img"), imageView, 0);
            final String url = jsonObject.getString("url");
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTagUtils.onEvent(key, "底部banner点击");
                    if (url.startsWith("http")) {
                        SuperIntentManage.INSTANCE.openUrl(context, url);
                    } else
                        try {
                            JSONObject obj = new JSONObject(url);
                            SuperIntentManage.INSTANCE.openModule(context, obj.getString("modulename"), obj.optString("data"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            imageView.setVisibility(View.GONE);
                        }
                }
            });

            // Runs for 5000 ms with 1000 ms ticks that do nothing, so only onFinish matters. For
            // example, a banner bound at t=0 is hidden near t=5 s whether or not the user has
            // clicked it.
            CountDownTimer  mCountDownTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    imageView.setVisibility(View.GONE);
                }
            };
            mCountDownTimer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 右上角活动广告
     *
     * @param context context
     * @param img_ad  右上角活动的图片控件
     * @param data    后台拿到的数据
     */
    public void setAdData(Context context, ImageView img_ad, String data) {
        if (StringUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean isInTime = DateUtils.isInTime(jsonObject.getString("startTime"), jsonObject.getString("endTime"));
            if (!isInTime) return;
            // Like the floating and banner placements, this sets the image visible before loading
            // it; out-of-window data leaves the previous visibility untouched.
            img_ad.setVisibility(View.VISIBLE);
            EventTagUtils.onEvent(key, "右上角活动出现");
            ImageLoader2.getInstance().loadUrlImage((Activity) context, jsonObject.getString("img"), img_ad, 0);
            final String url = jsonObject.getString("url");
            img_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTagUtils.onEvent(key, "右上角活动点击");
                    if (url.startsWith("http")) {
                        SuperIntentManage.INSTANCE.openUrl(context, url);
                    } else
                        try {
                            JSONObject obj = new JSONObject(url);
                            SuperIntentManage.INSTANCE.openModule(context, obj.getString("modulename"), obj.optString("data"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            img_ad.setVisibility(View.GONE);
                        }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            img_ad.setVisibility(View.GONE);
        }
    }
}
