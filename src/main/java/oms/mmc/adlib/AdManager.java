/*
 * Holds one shared instance that starts several ad SDKs with their app ids and keeps values that
 * its getters return later. initAd sets up the SDKs in a fixed order and then uses a stored
 * preference to record whether this is the first launch. Call setLogOn before initAd, because the
 * TT SDK reads mIsLogOn while its config is built and a later change does not reach it.
 */
package oms.mmc.adlib;

import android.content.Context;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kuaiyou.loader.InitSDKManager;
import com.kuaiyou.loader.loaderInterface.InitSDKInterface;
import com.qq.e.ads.cfg.GDTAD;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

import oms.mmc.adlib.util.AdSdkLog;

/**
 * 广告SDK管理总类
 *
 */
public class AdManager {

    public static AdManager instance = null;
    public static final int[] LOCK = new int[1];
    public String adPlatformAppKey;
    public String gdtAppId;
    public boolean mIsLogOn = false; // 是否开启日志
    public boolean mIsFirstOpen = true;

    public static AdManager getInstance() {
        // Double null check: the unlocked test skips locking once the instance exists, and the
        // test inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void initAd(final Context context, String gdtAppId, String ttAppId, String baiduAppSid, String appKey, String ttAppName) {
        this.gdtAppId = gdtAppId;
        this.adPlatformAppKey = appKey;

        initGdtSdk(context, gdtAppId);
        initTtSdk(context, ttAppId, ttAppName);
        initBaiduSdk(context, baiduAppSid);
        initInmobiSdk(context, appKey);

        // The preference defaults to true when absent and is set to false right away. Only the
        // first initAd on a device with no stored value sees true, and later launches read false.
        mIsFirstOpen = (boolean) PreferenceUtils.get(context, "ad_lib_is_first_open", true);
        if(mIsFirstOpen){
            PreferenceUtils.put(context, "ad_lib_is_first_open", false);
        }
    }

    public final void initTtSdk(Context context, String appId, String appName) {
        // Built with debug output tied to mIsLogOn, direct downloads allowed on Wi-Fi and 3G, and
        // multi-process support turned off.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName(appName)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(mIsLogOn)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                .supportMultiProcess(false)
                .build());
    }

    private void initInmobiSdk(final Context context, String appKey) {
        // The result of initialization only goes to the log. A failure does not stop initAd or the
        // other SDK setups.
        InitSDKManager.getInstance().init(context, appKey, new InitSDKInterface() {
            @Override
            public void updateStatus(int status) {
            }

            @Override
            public void initSuccessed() {
                AdSdkLog.INSTANCE.e("CN_AD_SDK", "AdView Platform initSuccess");
            }

            @Override
            public void initFailed(String failedMsg) {
                AdSdkLog.INSTANCE.e("CN_AD_SDK", "AdView Platform initFailed  error:" + failedMsg);
            }
        });
    }

    private void initBaiduSdk(Context context, String appSid) {
        AdView.setAppSid(context, appSid);
    }

    private void initGdtSdk(Context context, String appId) {
        GDTAD.initSDK(context, appId, new GDTAD.InitListener() {
            @Override
            public void onSuccess() {
                //初始化广点通SDK成功时回调
            }
        });
    }

    public void setLogOn(boolean logOn) {
        mIsLogOn = logOn;
    }

    public String getAdPlatformAppKey() {
        return adPlatformAppKey;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public boolean getIsLogOn() {
        return mIsLogOn;
    }

    public boolean ismIsFirstOpen() {
        return mIsFirstOpen;
    }
}
