/*
 * Wraps one open-screen ad request through the TTAdSdk splash API as an entry of SplashAdView's
 * request list, reporting type 5. requestAd copies the callback from the base class, creates a
 * TTAdNative from the application context, and loads an ad with a 1080x1920 image size and a 2000
 * ms timeout. mAdListener turns load errors, timeouts and a loaded ad into AdCallbackListener
 * calls. mAdOperationListener is attached to the loaded ad and forwards clicks, shows, skips and
 * time-over. mCallback stays null until requestAd runs, so any event before that is dropped.
 */
package oms.mmc.adlib.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import oms.mmc.adlib.BaseAdInfo;

public class SplashTTAd extends BaseSplashAd {
    public final String TAG = SplashTTAd.class.getSimpleName();
    //开屏广告加载超时时间
    public static final int AD_TIME_OUT = 2000;

    public BaseAdInfo.AdCallbackListener mCallback;
    public String mCodeId;
    public Context mContext;
    /**
     * 穿山甲开屏广告接口
     */
    public TTAdNative mTTAdNative;


    @Override
    public void onDestroy() {
        super.onDestroy();
        mTTAdNative = null;
    }

    @Override
    public int getCurrentType() {
        return 5;
    }

    @Override
    public String getAdCodeId() {
        return mCodeId;
    }

    /**
     * A null or empty code id throws at construction; SplashAdView checks isCodeIdValid before
     * creating one.
     */
    public SplashTTAd(Context context, String ttCodeId) {
        this.mCodeId = ttCodeId;
        mContext = context;
        if (TextUtils.isEmpty(this.mCodeId)) {
            throw new NullPointerException("今日头条codeId为null");
        }
    }

    @Override
    public void requestAd() {
        mCallback = getMCallback();
        //请求广告，调用开屏广告异步请求接口，对请求回来的开屏广告进行展示。
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext.getApplicationContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // AD_TIME_OUT caps the load wait, and expiry arrives as onTimeout.
        mTTAdNative.loadSplashAd(adSlot, mAdListener, AD_TIME_OUT);
    }

    /**
     * 加载广告监听器
     */
    public TTAdNative.SplashAdListener mAdListener = new TTAdNative.SplashAdListener() {
        @Override
        public void onError(int i, String s) {
            if (mCallback != null) {
                mCallback.onAdLoadFailed(SplashTTAd.this, getCurrentType(), i, s);
            }
        }

        @Override
        public void onTimeout() {
            if (mCallback != null) {
                // A timeout is reported as an ordinary load failure with code -10086, so
                // SplashAdView moves on to its next entry.
                mCallback.onAdLoadFailed(SplashTTAd.this, getCurrentType(), -10086, "网络请求超时");
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            if (mCallback != null) {
                // onLoadSuccess is sent before the null check, so a null ad counts as loaded but
                // yields neither a view nor a failure callback.
                mCallback.onLoadSuccess(SplashTTAd.this);
            }
            if (ttSplashAd == null) {
                return;
            }
            //设置SplashView的交互监听器
            ttSplashAd.setSplashInteractionListener(mAdOperationListener);
            View splashView = ttSplashAd.getSplashView();
            if (mCallback != null) {
                mCallback.onLoadAdView(SplashTTAd.this, splashView);
            }
        }
    };

    public TTSplashAd.AdInteractionListener mAdOperationListener = new TTSplashAd.AdInteractionListener() {

        @Override
        public void onAdClicked(View view, int type) {
            if (mCallback != null) {
                // Type 4 is passed as a download click, which SplashAdView handles without setting
                // adClicked or stopping its timer.
                if (type == 4) {
                    mCallback.onAdClick(SplashTTAd.this, true);
                } else {
                    mCallback.onAdClick(SplashTTAd.this);
                }
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            if (mCallback != null) {
                mCallback.onAdShow(SplashTTAd.this);
            }
        }

        @Override
        public void onAdSkip() {
            if (mCallback != null) {
                // Skip reports countdown true and time-over reports false; both end the ad through
                // onAdFinish.
                mCallback.onAdFinish(SplashTTAd.this, true);
            }
        }

        @Override
        public void onAdTimeOver() {
            if (mCallback != null) {
                mCallback.onAdFinish(SplashTTAd.this, false);
            }
        }
    };

}
