/*
 * Decides whether to show a one-off promotional dialog for another app package, driven by a JSON
 * config cached in the SharedPreferences file ADLOGIC. The constructor loads the cached config.
 * When there is none, or none was fetched today, it requests a fresh one, stores it with the
 * request time and starts the image download. startShowAD runs a chain of gates (launch count,
 * enable flag, last handled config, two-day spacing, image on disk, installed version) before
 * actionShow posts the dialog. The preference keys json, total_count, last_show_time,
 * last_show_action and last_request_time carry all state between runs.
 */
package ad.dramevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.http.SimpleResponseListener;
import com.velviria.base.http.HttpClient;

import bazi.LunarCalendarConverter;

import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.util.AppUtil;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.MMCConstants;
import oms.mmc.util.LogUtil;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.UrlConstants;

import org.json.JSONObject;

import payment.PropertyStore;

public class DramevexAd {
    /**
     * Downloaded images are stored here under the MD5 of their URL (see getImagePath).
     */
    public static final String PICTURE_DIR = MMCConstants.DEFAULT_SDCARD_WORK_DIR + "/picture/";
    public Context context;
    /**
     * Keeps a second download from starting while one is in flight. Only the download listener's
     * onFinish clears it.
     */
    public boolean downloading = false;
    public String json;
    public SharedPreferences prefs;

    /**
     * Dialog that shows the ad image as its background, with a close button, a go button and a
     * checkbox. Each button can record the config as handled, so it is not offered again.
     */
    public class AdDialog extends Dialog implements View.OnClickListener {
        public AdItem adItem;
        public CheckBox checkBox;
        public Context context;

        public AdDialog(Context context, AdItem adItem) {
            super(context, R.style.OMSMMCTRANSLUCENTDialog);
            this.context = context;
            this.adItem = adItem;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.oms_mmc_new_dramevex_ad);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayMetrics d = getContext().getResources().getDisplayMetrics();
            // Sizes the dialog to 90% of screen width and 75% of screen height. For example,
            // 1080x1920 gives 972x1440.
            lp.width = (int) (d.widthPixels * 0.9d);
            lp.height = (int) (d.heightPixels * 0.75d);
            getWindow().setAttributes(lp);
            LinearLayout ll_content = findViewById(R.id.linearLayout_bg);
            // A missing or unreadable image keeps the default background: createFromPath then
            // returns null, and any exception, such as a null image file, is swallowed.
            try {
                Drawable bitmap = Drawable.createFromPath(this.adItem.getImageFile().getAbsolutePath());
                if (bitmap != null) {
                    ll_content.setBackgroundDrawable(bitmap);
                }
            } catch (Exception e) {
            }
            setCanceledOnTouchOutside(true);
            setCancelable(false);
            this.checkBox = findViewById(R.id.checkBox1);
            findViewById(R.id.btn_colse).setOnClickListener(this);
            findViewById(R.id.btn_goNewlingji).setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The go button opens the target package through AppUtil.goMark, logs an analytics
            // event and records the config as handled in every case. The close button records it
            // only when the checkbox is ticked.
            if (id == R.id.btn_goNewlingji) {
                AppUtil.goMark(this.context, this.adItem.getPkg());
                MobclickAgent.onEvent(this.context, "gotonewlingji");
                dismiss();
                // Stores the raw JSON content, so wasLastAction later suppresses this same config.
                DramevexAd.this.saveLastAction(this.adItem.getContent());
            } else if (id == R.id.btn_colse) {
                dismiss();
                if (this.checkBox.isChecked()) {
                    DramevexAd.this.saveLastAction(this.adItem.getContent());
                }
            }
        }
    }

    public DramevexAd(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("ADLOGIC", Context.MODE_PRIVATE);
        this.json = this.prefs.getString("json", null);
        // the ad config is fetched at most once per day
        if (this.json == null || !isRequestedToday()) {
            HttpRequest req = new HttpRequest.Builder(UrlConstants.getNewDramevexInfoUrl()).setRetryPolicy(7000, 2, 1.0f).setMethod(0).build();
            HttpClient.getInstance(context).request(req, new SimpleResponseListener<String>() {
                @Override
                public void onSuccess(String text) {
                    if (!TextUtils.isEmpty(text)) {
                        try {
                            new StringBuilder().append("灵机广告:").append(text);
                            // A freshly fetched config goes to preferences, but the json field is
                            // not updated. startShowAD on this instance still uses the config that
                            // was cached at construction.
                            DramevexAd.this.prefs.edit().putString("json", text).apply();
                            DramevexAd.this.saveRequestTime();
                            DramevexAd.this.downloadAd(text);
                        } catch (Exception e) {
                            LogUtil.w(e.getMessage(), e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Counts every call, so the ad can first appear on the fourth call (count 4 > 3). Earlier
     * calls only bump the counter.
     */
    public void startShowAD() {
        int count = incrementTotalCount();
        if (count > 3 && this.json != null) {
            AdItem item = parseAdItem(this.json);
            // Returns silently when the config fails to parse, is disabled, was already handled,
            // or was shown too recently.
            if (item == null || !item.isEnable() || wasLastAction(this.json) || !isShowIntervalElapsed()) {
                return;
            }
            // With no image on disk yet, it starts the download instead and leaves showing to a
            // later call.
            if (!item.getImageFile().exists()) {
                downloadAd(this.json);
                return;
            }
            // If the target package is installed at version vc or newer, the config is marked
            // handled and never shown. For example, installed 120 with vc 118 suppresses it.
            // Lookup errors are ignored and fall through to showing.
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(this.context, item.getPkg());
                if (packageInfo != null && packageInfo.versionCode >= item.getVc()) {
                    saveLastAction(this.json);
                    return;
                }
            } catch (Exception e) {
            }
            actionShow(item);
        }
    }

    public void actionShow(final AdItem adItem) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The dialog appears one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-Activity contexts pass this check. The show time is saved only when the
                // dialog is actually shown.
                if (!(DramevexAd.this.context instanceof Activity) || !((Activity) DramevexAd.this.context).isFinishing()) {
                    new AdDialog(DramevexAd.this.context, adItem).show();
                    DramevexAd.this.saveShowTime();
                }
            }
        }, 1000L);
    }

    public final int incrementTotalCount() {
        int count = this.prefs.getInt("total_count", 0) + 1;
        this.prefs.edit().putInt("total_count", count).apply();
        return count;
    }


    /**
     * True when nothing has been shown yet, or when daysBetween from the last show to now is 2 or
     * more. A result of 0 or 1 blocks the ad.
     */
    public final boolean isShowIntervalElapsed() {
        long lasttime = this.prefs.getLong("last_show_time", -1L);
        if (lasttime == -1) {
            return true;
        }
        Calendar ioc = Calendar.getInstance();
        ioc.setTimeInMillis(lasttime);
        long daysBetween = LunarCalendarConverter.daysBetween(ioc, Calendar.getInstance());
        if (daysBetween < 2) {
            return false;
        }
        return true;
    }

    /**
     * Compares the whole stored JSON text. Any change in the fetched text makes the config
     * showable again.
     */
    public final boolean wasLastAction(String content) {
        String lastShow = this.prefs.getString("last_show_action", null);
        if (CommonUtils.isEmpty(lastShow)) {
            return false;
        }
        return lastShow.equals(content);
    }

    /**
     * Compares year, month and day of month (Calendar fields 1, 2 and 5) of the last request with
     * now, in the default time zone. No recorded request counts as not today.
     */
    public final boolean isRequestedToday() {
        long lasttime = this.prefs.getLong("last_request_time", -1L);
        if (lasttime == -1) {
            return false;
        }
        Calendar ioc = Calendar.getInstance();
        ioc.setTimeInMillis(lasttime);
        int year = ioc.get(1);
        int month = ioc.get(2);
        int day = ioc.get(5);
        Calendar today = Calendar.getInstance();
        int cYear = today.get(1);
        int cMonth = today.get(2);
        int cDay = today.get(5);
        if (cYear == year && cMonth == month && cDay == day) {
            return true;
        }
        return false;
    }

    public final String getImagePath(String url) {
        return PICTURE_DIR + PropertyStore.getMD5Str(url);
    }

    /**
     * Needs the keys v, type, img, package, vc and enable. Any missing or wrongly typed key makes
     * the whole parse return null, which startShowAD treats as no ad. The image file is only
     * derived from the URL here; whether it exists is not checked.
     */
    public final AdItem parseAdItem(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int v = obj.getInt("v");
            int type = obj.getInt("type");
            String img = obj.getString("img");
            String pkg = obj.getString("package");
            int vc = obj.getInt("vc");
            boolean enable = obj.getBoolean("enable");
            File imageFile = new File(getImagePath(img));
            AdItem mAdItem = new AdItem(json);
            mAdItem.setEnable(enable);
            mAdItem.setImageUrl(img);
            mAdItem.setPkg(pkg);
            mAdItem.setType(type);
            mAdItem.setV(v);
            mAdItem.setVc(vc);
            mAdItem.setImageFile(imageFile);
            return mAdItem;
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Only type 1 configs download an image; other types do nothing. An existing file returns
     * early, so each URL is fetched once.
     */
    public final void downloadAd(String json) {
        if (this.downloading) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            int type = obj.getInt("type");
            if (type == 1) {
                String img = obj.getString("img");
                String imagePath = getImagePath(img);
                File file = new File(imagePath);
                if (file.exists()) {
                    return;
                }
                // Set before the request, so overlapping calls return at once until onFinish
                // resets it.
                this.downloading = true;
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                HttpRequest req = new HttpRequest.Builder(img).setRetryPolicy(7000, 2, 1.0f).setMethod(0).build();
                HttpClient.getInstance(this.context).download(req, file, new SimpleResponseListener<String>() {
                    @Override
                    public void onFinish() {
                        DramevexAd.this.downloading = false;
                    }

                    @Override
                    public void onSuccess(String text) {
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
        }
    }

    public final void saveLastAction(String content) {
        this.prefs.edit().putString("last_show_action", content).apply();
    }

    public final void saveShowTime() {
        this.prefs.edit().putLong("last_show_time", System.currentTimeMillis()).apply();
    }

    public final void saveRequestTime() {
        this.prefs.edit().putLong("last_request_time", System.currentTimeMillis()).apply();
    }
}
