/*
 * Runs a splash ad sequence and then sends the user to the main screen through
 * SplashListener.goMain. startRequest builds an ordered request list from the "cn_ad_config"
 * online setting, starts a countdown and requests entry 0. Each BaseAdInfo reports back through
 * the AdCallbackListener methods here. A load failure advances currentAdIndex to the next entry,
 * unless it was the last one or the countdown has expired, and in those cases jumpToMain runs. The
 * flags adShowing, adClicked and mainJumped gate jumpToMain so goMain runs at most once and not
 * while an ad is up or after a click. onResume and onAdFinish clear those flags.
 */
package oms.mmc.adlib.splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import analytics2.OnlineParamManager;
import lib.common.prefs.PrefUtils;

import oms.mmc.adlib.BaseAdInfo;
import oms.mmc.adlib.BaseAdView;
import oms.mmc.adlib.R;
import oms.mmc.adlib.bean.AdConfig;
import oms.mmc.adlib.util.AdSdkLog;
import oms.mmc.adlib.util.EventUtil;
import oms.mmc.adlib.util.LogPickUtil;

public class SplashAdView extends BaseAdView implements BaseAdInfo.AdCallbackListener {

    /**
     * Ad views are placed here; the same container is also handed to the Baidu, Gdt and type-7
     * requests.
     */
    public FrameLayout adContainer;
    public ImageView channelLogoView;
    /**
     * Set by a non-download click and blocks jumpToMain until onResume or a Gdt finish clears it.
     */
    public boolean adClicked;
    /**
     * True from onAdShow until onAdFinish, or until onResume after a click; while true, jumpToMain
     * returns early.
     */
    public boolean adShowing;
    public ImageView bottomLogoView;

    public SplashAdView(Context context) {
        this(context, null);
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void start() {
        // The default path always requests ads; start(false) goes straight to jumpToMain, which
        // throws if no SplashListener was set.
        start(true);
    }

    /**
     * 请广告view的constructor执行完成之后再调用
     */
    public void start(boolean needRequest) {
        if (needRequest) {
            startRequest();
        } else {
            jumpToMain();
        }
    }

    /**
     * 当前显示的广告位
     */
    public int currentAdIndex = 0;

    /**
     * Set only after goMain has run, so later calls from the timer, failures or finishes return
     * early.
     */
    public boolean mainJumped = false;

    /**
     * 跳转至主页
     */
    public final void jumpToMain() {
        // 防止重复调用
        if (mainJumped) return;
        if (adShowing) return;
        if (adClicked) return;
        if (splashListener == null)
            throw new NullPointerException("需要设置SplashListener，用来跳转主页");

        // When the listener is an Activity that is already finishing, goMain is skipped and
        // mainJumped stays false.
        if (splashListener instanceof Activity) {
            if (((Activity) splashListener).isFinishing()) return;
        }

        // Cancelling here stops the countdown's onFinish from calling jumpToMain a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        splashListener.goMain();
        mainJumped = true;
    }

    public final void startRequest() {
        // The countdown starts even when the built list is empty, so an empty config still reaches
        // the main screen when the timer ends.
        requestPhonePermissions();
        buildRequestList();
        startCountDown();

        //判断有没有广告可以请求
        if (getMRequestAdList() != null && getMRequestAdList().size() > 0) {
            // Only entry 0 is requested here; later indexes are requested from onAdLoadFailed.
            requestAdInfo(getMRequestAdList().get(currentAdIndex));

            if (getMAdViewListener() != null) {
                getMAdViewListener().onStartRequest();
            }

            EventUtil.INSTANCE.splashAdFinalRequest(getContext(), joinAdTypes(getMRequestAdList()), 0);
        }
    }

    /**
     * 构建请求序列
     */
    public final void buildRequestList() {
        // An existing list is reused, so a second call appends another set of requests to it.
        if (getMRequestAdList() == null) {
            setMRequestAdList(new ArrayList<BaseAdInfo>());
        }

        // 获取缓存中的广告请求配置
        String key = OnlineParamManager.getInstance().getKey(getContext(), "cn_ad_config", getDefaultAdConfigJson());

        // 解析并构建要请求的广告列表
        List<AdConfig.ConfigBean.PlatformListBean> platformListBeans = parsePlatformList(key, 0);
        if (platformListBeans != null) {
            for (int i = 0; i < platformListBeans.size(); i++) {
                AdConfig.ConfigBean.PlatformListBean adConfioBean = platformListBeans.get(i);
                // Types 8, 6, 2 and 7 add two request objects per config entry, so the same
                // platform gets a second try after a failure. Type 5 adds one entry, and type 0
                // adds one only when selfAdProvider returns non-null. Any other type falls back to
                // a single Gdt request.
                switch (adConfioBean.getAdTypeInt()) {
                    case 0://自有广告
                        if (selfAdProvider != null) {
                            BaseAdInfo baseGdtAd = selfAdProvider.addSelfAd();
                            if (baseGdtAd != null)
                                addRequest(baseGdtAd);
                        }
                        break;
                    case 8://领动
                        addRequest(new SplashTalvavanAd(getContext(), splashListener));
                        addRequest(new SplashTalvavanAd(getContext(), splashListener));
                        break;
                    case 6://百度
                        if (isCodeIdValid(getMBaiDuCodeId())) {
                            addRequest(new SplashBaiDuAd(getContext(), getMBaiDuCodeId(), adContainer));
                            addRequest(new SplashBaiDuAd(getContext(), getMBaiDuCodeId(), adContainer));
                        }
                        break;
                    case 5://tt广告
                        if (isCodeIdValid(getMJrttCodeId())) {
                            addRequest(new SplashTTAd(getContext(), getMJrttCodeId()));
                        }
                        break;
                    case 2://广点通开屏
                        if (isCodeIdValid(getMGdtCodeId())) {
                            addRequest(new SplashGdtAd(getContext(), adContainer, getMGdtCodeId()));
                            addRequest(new SplashGdtAd(getContext(), adContainer, getMGdtCodeId()));
                        }
                        break;
                    case 7:
                        addRequest(new SplashAdPlatformAd(getContext(), getMAdViewCodeId(), adContainer));
                        addRequest(new SplashAdPlatformAd(getContext(), getMAdViewCodeId(), adContainer));
                        break;
                    default:
                        if (isCodeIdValid(getMGdtCodeId())) {
                            addRequest(new SplashGdtAd(getContext(), adContainer, getMGdtCodeId()));
                        }
                        break;
                }
            }
        }

        //遍历所有的请求列表，打印日志并设置回调监听
        for (BaseAdInfo baseAdInfo : getMRequestAdList()) {
            AdSdkLog.INSTANCE.e("CN_AD_SDK", "adRequest===>" + baseAdInfo.getCurrentType() + "  ad:" + baseAdInfo);
            baseAdInfo.setAdCallbackListener(this);
        }
    }

    public final void addRequest(BaseAdInfo splashAdView) {
        getMRequestAdList().add(splashAdView);
    }

    //倒计时，超过时间结束跳转到主页
    public CountDownTimer countDownTimer;
    public SplashListener splashListener;
    //当前剩余时间，为0表示已超时
    public long remainingTime;
    public AddSelfAd selfAdProvider;

    public final void startCountDown() {
        long requestVideoTime;
        if (getMConfigBean() != null && getMConfigBean().getWaitTime() > 0) {
            // The wait time is read as seconds: 5 gives 5000 ms. A missing config, zero or a
            // negative value gives 10000 ms, and each 1000 ms tick updates remainingTime.
            requestVideoTime = getMConfigBean().getWaitTime() * 1000;
        } else {
            requestVideoTime = 10000;
        }
        remainingTime = requestVideoTime;
        countDownTimer = new CountDownTimer(requestVideoTime, 1000) {
            @Override
            public void onTick(long l) {
                remainingTime = l;
            }

            @Override
            public void onFinish() {
                remainingTime = 0;
                jumpToMain();
            }
        };
        countDownTimer.start();
    }


    /**
     * Returns the entry at currentAdIndex, which is the only entry whose view onLoadAdView places.
     */
    private BaseAdInfo getCurrentSplashAd() {
        return getMRequestAdList().get(currentAdIndex);
    }


    @Override
    public void onLoadSuccess(@NonNull BaseAdInfo adInfo) {
        AdSdkLog.INSTANCE.i(getTAG(), "splashAdView, onLoadSuccess , adInfo " + adInfo);
    }

    @Override
    public void onGetVideoReward(@NonNull BaseAdInfo adInfo) {

    }

    @Override
    public void onLoadAdView(@NonNull BaseAdInfo adInfo, @NonNull View adView) {
        AdSdkLog.INSTANCE.i(getTAG(), "splashAdView, onLoadSplashAdView ,view = " + adView + "  adInfo " + adInfo);
        // Views from entries other than the current one are ignored, so a late answer from an
        // abandoned request cannot replace the shown ad.
        if (getCurrentSplashAd() == adInfo) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public void onAdShow(@NonNull BaseAdInfo adInfo) {
        AdSdkLog.INSTANCE.i(getTAG(), "splashAdView, onAdShow, adInfo " + adInfo);
        // -1 means no bottom logo was given by attribute or by setSelfLogo.
        if (bottomLogoRes != -1) {
            bottomLogoView.setVisibility(VISIBLE);
            bottomLogoView.setImageResource(bottomLogoRes);
        } else {
            bottomLogoView.setVisibility(GONE);
        }
        adShowing = true;
        if (getMAdViewListener() != null) {
            getMAdViewListener().onAdShow();
        }

        incrementClickTimes(adInfo.getCurrentType());
        EventUtil.INSTANCE.splashAdShowed(getContext(), adInfo.getCurrentType(), 0);
        EventUtil.INSTANCE.splashAdFinalShow(getContext(), 0);

        LogPickUtil.INSTANCE.logDisplayAd(getModuleName(), getPageName(), adInfo.getAdCodeId(), adInfo.getCurrentType());
    }

    @Override
    public void onAdClick(@NonNull BaseAdInfo adInfo) {
        onAdClick(adInfo, false);
    }

    @Override
    public void onAdClick(@NonNull BaseAdInfo adInfo, boolean isDownload) {
        AdSdkLog.INSTANCE.i(getTAG(), "splashAdView, onAdClick, adInfo " + adInfo);
        // Download clicks leave the flag and timer untouched. Other clicks stop the countdown so
        // the app stays on the ad's target until onResume or onAdFinish.
        if (!isDownload) {
            adClicked = true;
            countDownTimer.cancel();
        }

        // 记录最后点击广告的类型
        PrefUtils.put(getContext(), getKEY_LAST_CLICK_AD_TYPE() + 0, adInfo.getCurrentType());
        LogPickUtil.INSTANCE.logClickAd(getModuleName(), getPageName(), adInfo.getAdCodeId(), adInfo.getCurrentType());
    }

    @Override
    public void onClickClose(@NonNull BaseAdInfo adInfo) {

    }

    @Override
    public void onAdFinish(@NonNull BaseAdInfo adInfo, boolean countdown) {
        AdSdkLog.INSTANCE.i(getTAG(), "splashAdView, onAdFinish , adInfo " + adInfo);
        adShowing = false;

        // Only a Gdt finish clears the click flag here; for other types a clicked ad keeps
        // blocking jumpToMain until onResume.
        if (adInfo instanceof SplashGdtAd && adClicked)
            adClicked = false;
        jumpToMain();
    }

    @Override
    public void onAdLoadFailed(@NonNull BaseAdInfo adInfo, int adType,
                               int errCode, @Nullable String errMsg) {
        AdSdkLog.INSTANCE.i(getTAG(), "splashAdView, onAdLoadFailed errCode:" + errCode
                + "  errMsg:" + errMsg + "  adInfo " + adInfo);
        EventUtil.INSTANCE.splashAdFailed(getContext(), adType, adType + "____" + errCode + "__" + errMsg, 0);

        //查看当前请求序列中，需要请求的是否还有广告位，
        if (currentAdIndex == getMRequestAdList().size() - 1) {
            // 所有的广告都错误，并且有配置，直接进主页
            jumpToMain();
            if (getMAdViewListener() != null) {
                getMAdViewListener().onAdFailed(currentAdIndex + 1);
            }
            EventUtil.INSTANCE.splashAdAllFailed(getContext(), 0);
        } else {
            //有其他广告
            //是否已经超时，
            if (remainingTime == 0) {
                jumpToMain();
                if (getMAdViewListener() != null) {
                    getMAdViewListener().onAdFailed(currentAdIndex + 1);
                }
                EventUtil.INSTANCE.splashAdAllFailed(getContext(), 0);
            } else {
                currentAdIndex++;
                BaseAdInfo curAdInfo = getMRequestAdList().get(currentAdIndex);
                requestAdInfo(curAdInfo);
                EventUtil.INSTANCE.splashChangePlatform(getContext(), adType, curAdInfo.getCurrentType(), 0);
            }
        }
    }

    /**
     * Implemented by the host; goMain is reached only through jumpToMain.
     */
    public interface SplashListener {
        void goMain();

        void goWeb(String url);
    }


    public void setOnSplashViewListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    /***
     * 自定义的自有广告
     */

    public void setSelfAdAdd(AddSelfAd selfAd) {
        this.selfAdProvider = selfAd;
    }


    /**
     * Supplies the type-0 own ad; returning null leaves that ad out of the list.
     */
    public interface AddSelfAd {
        BaseAdInfo addSelfAd();
    }


    public int bottomLogoRes = -1;

    public void setSelfLogo(int resId) {
        bottomLogoRes = resId;
    }

    /**
     * Stops the countdown and calls onDestroy on every request entry; the host calls this on
     * destroy.
     */
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (getMRequestAdList() != null && getMRequestAdList().size() > 0) {
            for (BaseAdInfo info : getMRequestAdList()) {
                info.onDestroy();
            }
        }
    }


    public void onResume() {
        // On return after a click, the flags clear and jumpToMain proceeds if the ad was still
        // showing. For a current Baidu entry, the click alone is enough.
        if ((adClicked && adShowing) || (adClicked && getCurrentSplashAd() instanceof SplashBaiDuAd)) {
            adShowing = false;
            adClicked = false;
            jumpToMain();
        }
    }


    public void setChannelLogo(int resId) {
        if (resId != -1) {
            channelLogoView.setVisibility(VISIBLE);
            channelLogoView.setImageResource(resId);
        } else {
            channelLogoView.setVisibility(GONE);
        }
    }

    public SplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自有 logo 图片
        int channelLogo;
        // Both logo attributes default to -1, which hides the matching ImageView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseAdView);
        channelLogo = typedArray.getResourceId(R.styleable.BaseAdView_channel_logo, -1);
        bottomLogoRes = typedArray.getResourceId(R.styleable.BaseAdView_splash_bottom_logo, -1);
        typedArray.recycle();

        // 填充的样式
        View view = LayoutInflater.from(context).inflate(R.layout.adlib_splash_ad_layout, this, true);
        adContainer = view.findViewById(R.id.splash_ad_layout_ad_container);
        channelLogoView = view.findViewById(R.id.splash_ad_layout_ad_channel_logo);
        bottomLogoView = view.findViewById(R.id.splash_ad_layout_logo_layout);

        if (channelLogo == -1) {
            channelLogoView.setVisibility(GONE);
        } else {
            channelLogoView.setVisibility(VISIBLE);
            channelLogoView.setImageResource(channelLogo);
        }
    }
}
