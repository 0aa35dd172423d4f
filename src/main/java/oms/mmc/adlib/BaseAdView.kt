/*
 * Builds, for each event type (splash, feed or video), an ordered list of ad platforms and
 * requests ads on behalf of the ad objects. parsePlatformList first honours the single-type and
 * debug overrides, then reads a JSON config and picks the bean for version "1.0.2" or else the
 * default one. buildPlatformList orders that bean's platforms by drawing weighted random entries
 * without putting them back, and tags each entry with an integer ad type. Code ids come from XML
 * attributes or setUpSettings, which must run before the request list gets entries.
 * generatedListCounts tallies how often each ordering comes out.
 */
package oms.mmc.adlib

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import lib.common.prefs.PrefUtils

import java.util.Arrays
import java.util.Random

import oms.mmc.adlib.BaseAdInfo.Companion.EVENT_TYPE_FEED
import oms.mmc.adlib.BaseAdInfo.Companion.EVENT_TYPE_SPLASH
import oms.mmc.adlib.BaseAdInfo.Companion.EVENT_TYPE_VIDEO
import oms.mmc.adlib.BaseAdInfo.Companion.FEED_AD_TYPE_AD_PLATFORM
import oms.mmc.adlib.BaseAdInfo.Companion.FEED_AD_TYPE_BAIDU
import oms.mmc.adlib.BaseAdInfo.Companion.FEED_AD_TYPE_GDT
import oms.mmc.adlib.BaseAdInfo.Companion.FEED_AD_TYPE_JRTT
import oms.mmc.adlib.BaseAdInfo.Companion.SPLASH_AD_TYPE_AD_PLATFORM
import oms.mmc.adlib.BaseAdInfo.Companion.SPLASH_AD_TYPE_BAIDU
import oms.mmc.adlib.BaseAdInfo.Companion.SPLASH_AD_TYPE_GDT
import oms.mmc.adlib.BaseAdInfo.Companion.SPLASH_AD_TYPE_JRTT
import oms.mmc.adlib.BaseAdInfo.Companion.VIDEO_AD_TYPE_AD_PLATFORM
import oms.mmc.adlib.BaseAdInfo.Companion.VIDEO_AD_TYPE_BAIDU
import oms.mmc.adlib.BaseAdInfo.Companion.VIDEO_AD_TYPE_GDT
import oms.mmc.adlib.BaseAdInfo.Companion.VIDEO_AD_TYPE_JRTT
import oms.mmc.adlib.bean.AdConfig
import oms.mmc.adlib.feed.BaseFeedAd
import oms.mmc.adlib.splash.BaseSplashAd
import oms.mmc.adlib.util.AdSdkLog
import oms.mmc.adlib.util.EventUtil
import oms.mmc.adlib.util.LogPickUtil
import oms.mmc.adlib.video.BaseVideoAd

/**
 * # 使用说明
 * 广告的log都加上了`CN_AD_SDK`的tag，方便过滤。
 *
 * xml中的写法如下：
 * ```
 * <oms.mmc.adlib.BaseAdView
 *       android:id="@+id/ac_main_ad_view"
 *       android:layout_width="match_parent"
 *       android:layout_height="match_parent"
 *       app:ad_baidu_code_id=""
 *       app:ad_gdt_code_id=""
 *       app:ad_jrt_code_id=""
 *       app:isAutoLoad="true" />
 * ```
 * 需要请求电话和存储权限时，可以如下使用：
 *```
 *    mAdView.requestPhonePermissions()
 *```
 */
@NBSInstrumented
open class BaseAdView : RelativeLayout {
    companion object {
        /**
         * Every hook is an empty open method, so a listener overrides only the callbacks it needs.
         */
        open class AdViewListener{
            /**
             * 开始请求广告，装载流程
             */
            open fun onStartRequest() {

            }

            /**
             * 广告展示
             */
            open fun onAdShow() {

            }

            /**
             * 广告加载失败
             */
            open fun onAdFailed(errorCode : Int) {

            }
            open fun onCloseAd() {

            }

            open fun onGetVideoReward() {

            }
        }

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Property initializers below (null, false, 0) run before this body, so these assigned
        // values are not overwritten; a missing attribute leaves a null code id, autoLoad false
        // and layout type 0.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseAdView)

        mGdtCodeId = a.getString(R.styleable.BaseAdView_ad_gdt_code_id)
        mJrttCodeId = a.getString(R.styleable.BaseAdView_ad_jrt_code_id)
        mBaiDuCodeId = a.getString(R.styleable.BaseAdView_ad_baidu_code_id)
        mAdViewCodeId = a.getString(R.styleable.BaseAdView_ad_adview_code_id)
        autoLoad = a.getBoolean(R.styleable.BaseAdView_isAutoLoad, false)
        mFeedLayoutType = a.getInt(R.styleable.BaseAdView_feed_layout_type, 0)
        // A TypedArray must be recycled once read; no attribute may be read after this line.
        a.recycle()
        generatedListCounts = HashMap()

    }

    /**
     * Chains to the three-argument constructor with defStyleAttr 0, so XML inflation also reads
     * the styled attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)


    /**
     * Set by parsePlatformList to the chosen config bean, or to null when the parsed config has
     * neither a matching nor a default bean.
     */
    var mConfigBean: AdConfig.ConfigBean? = null
    /**
     * Null until addAdList first runs; once it holds entries, setUpSettings throws.
     */
    var mRequestAdList: MutableList<BaseAdInfo>? = null

    var currentRequestIndex: Int = 0

    var mAdViewListener: AdViewListener? = null

    /**
     * Read with justOneAdType in parsePlatformList; set by setJustOneAdType and never cleared in
     * this class.
     */
    private var hasJustOneAdType = false

    var requestEventKey: String? = null
    var showEventKey: String? = null
    var clickEventKey: String? = null

    /**
     * Passed with pageName to LogPickUtil.logRequestAd on every requestAdInfo call.
     */
    var moduleName: String? = null
    var pageName: String? = null

    /**
     * Log tag passed to AdSdkLog.
     */
    val TAG = "CN_AD_SDK"

    /**
     * Prefix for click counters; incrementClickTimes appends the event type, so feed clicks are
     * stored under "ad_lib_adview_click_time_1".
     */
    val clickTimesKey = "ad_lib_adview_click_time_"
    val KEY_LAST_CLICK_AD_TYPE = "ad_lib_last_click_type_"

    /**
     * JSON in the format parsePlatformList reads: per event type, a list of beans holding platform
     * type and percent pairs plus a version. With the splash weights 50, 40, 8 and 2 (sum 100),
     * toutiao comes first half the time; the feed weights sum to 125, so toutiao comes first
     * 50/125 = 40% of the time.
     */
    val defaultAdConfigJson = "{\"splash\":[{\"platformList\":[{\"type\":\"toutiao\",\"percent\":50},{\"type\":\"gdt\",\"percent\":40},{\"type\":\"adview\",\"percent\":8},{\"type\":\"linghit\",\"percent\":2}],\"version\":\"default\"}],\"feed\":[{\"platformList\":[{\"type\":\"toutiao\",\"percent\":50},{\"type\":\"gdt\",\"percent\":40},{\"type\":\"adview\",\"percent\":30},{\"type\":\"baidu\",\"percent\":5}],\"version\":\"default\"}],\"video\":[{\"platformList\":[{\"type\":\"toutiao\",\"percent\":50},{\"type\":\"baidu\",\"percent\":50},{\"type\":\"adview\",\"percent\":50}],\"version\":\"default\"}]}"

    /**
     * 调试模式下的开屏广告类型
     */
    private var debugSplashAdType = -1

    /**
     * 调试模式下的信息流广告类型
     */
    private var debugFeedAdType = -1

    /**
     * -1 means no forced type; parsePlatformList only uses it when it is not -1.
     */
    private var justOneAdType = -1
    /**
     * Platform code ids; isCodeIdValid treats null or empty as not set.
     */
    var mGdtCodeId: String? = null
    var mJrttCodeId: String? = null
    var mBaiDuCodeId: String? = null
    var mAdViewCodeId: String? = null

    /**
     * 是否自动加载广告
     */
    private var autoLoad = false
    /**
     * Filled from the feed_layout_type attribute or setUpSettings, 0 when neither sets it.
     */
    var mFeedLayoutType: Int = 0

    // 记录每种生成的平台顺序出现的次数
    private val generatedListCounts: HashMap<String, Int>

    /**
     * Add AdObjects defined by user
     *
     * @param list ad list
     * @param isAddHead if true, add list to request list's head, else add to request list's tail
     */
    fun addAdList(list: ArrayList<BaseAdInfo>, isAddHead: Boolean) {
        if (mRequestAdList == null) {
            // The list is created on first use, so callers may add before any other setup.
            mRequestAdList = ArrayList()
        }
        if (isAddHead) {
            // Inserting at index 0 keeps the given list's own order ahead of the entries already
            // there.
            mRequestAdList?.addAll(0, list)
        } else {
            mRequestAdList?.addAll(list)
        }
    }

    /**
     * 是否是自动加载
     *
     * @return true is auto, false not auto
     */
    fun isAutoLoad(): Boolean {
        return autoLoad
    }

    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    /**
     * 请勿调用！
     * 此方法为内部调用方法。
     */
    fun requestAdInfo(adInfo: BaseAdInfo) {
        AdSdkLog.i(TAG, "BaseAdView , start request ad ,adInfo = $adInfo")
        // The ad object starts its request before any event is recorded.
        adInfo.requestAd()
        // An ad object that is none of the three base types is logged with event type -1.
        val eventType =
            when (adInfo) {
                is BaseSplashAd -> EVENT_TYPE_SPLASH
                is BaseFeedAd -> EVENT_TYPE_FEED
                is BaseVideoAd -> EVENT_TYPE_VIDEO
                else -> -1
            }
        EventUtil.splashAdRequest(context, adInfo.currentType, eventType)
        LogPickUtil.logRequestAd(moduleName, pageName, adInfo.adCodeId, adInfo.currentType)
    }

    /**
     * 将广告列表的类型用逗号拼接成字符串
     */
    protected fun joinAdTypes(list: List<BaseAdInfo>?): String {
        // Each type gets a trailing comma: types 5 and 11 give "5,11,"; a null or empty list gives
        // "".
        val result = StringBuilder()
        list?.forEach {
            result.append("${it.currentType},")
        }
        return result.toString()
    }

    // **************************************************
    // *********************  Init  *********************
    // **************************************************

    /**
     * 设置调试用的广告类型，只在日志开启时有效
     *
     * @param adTypeSplash 开屏广告类型
     * @param adTypeFeed 信息流广告类型
     */
    fun setDebugModelAdType(adTypeSplash: Int, adTypeFeed: Int) {
        // Each value -1 turns that override off; parsePlatformList applies them only while
        // AdManager logging is on.
        debugSplashAdType = adTypeSplash
        debugFeedAdType = adTypeFeed

    }

    /**
     * 设置只请求一种广告类型，方便单独测试
     */
    fun setJustOneAdType(adType: Int) {
        // Passing -1 marks the flag but still lets parsePlatformList fall through to the normal
        // rules.
        hasJustOneAdType = true
        justOneAdType = adType
    }

    /**
     * 设置请求、展示、点击的事件key
     */
    fun setEventKey(keyRequest: String?, keyShow: String?, keyClick: String?) {
        requestEventKey = keyRequest
        showEventKey = keyShow
        clickEventKey = keyClick
    }


    /**
     * 设置log额外参数，可用于上传事件
     */
    fun setLogPickInfo(moduleName: String?, pageName: String?) {
        this.moduleName = moduleName
        this.pageName = pageName
    }

    /**
     * setViewListener
     */
    fun setOnAdViewListener(listener: AdViewListener) {
        mAdViewListener = listener
    }

    /**
     * you must call this method before start()
     */
    fun setUpSettings(gdtCodeId: String?, jrttCodeId: String?, baiduCodeId: String?, adviewCodeId: String?) {
        // Passes layout type 0, which replaces any feed_layout_type read from XML.
        setUpSettings(gdtCodeId, jrttCodeId, baiduCodeId, adviewCodeId, 0)
    }

    fun setUpSettings(gdtCodeId: String?, jrttCodeId: String?, baiduCodeId: String?, adviewCodeId: String?, feedLayoutType: Int) {
        // An empty but existing list still passes; only a list with entries blocks new code ids.
        if (mRequestAdList != null && mRequestAdList!!.size > 0) {
            throw IllegalStateException("要在start()之前调用该方法")
        }
        this.mGdtCodeId = gdtCodeId
        this.mJrttCodeId = jrttCodeId
        this.mBaiDuCodeId = baiduCodeId
        this.mAdViewCodeId = adviewCodeId
        this.mFeedLayoutType = feedLayoutType
    }

    fun requestPhonePermissions() {
        // Both permissions are requested if either one is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The view's context must be an Activity, else this cast throws; the result comes to
            // that Activity's onRequestPermissionsResult with this request code.
            ActivityCompat.requestPermissions(context as Activity,
                arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1414)
        }
    }

    /**
     * Precedence: a forced single type (any event), then the debug splash type, then the debug
     * feed type, then the JSON. Each override returns one bean with only adTypeInt set. Returns
     * null when Gson yields null or when no default or "1.0.2" bean exists.
     */
    fun parsePlatformList(res: String, eventType: Int): List<AdConfig.ConfigBean.PlatformListBean>? {
        if (hasJustOneAdType) {
            if (justOneAdType != -1) {
                return ArrayList<AdConfig.ConfigBean.PlatformListBean>().also {
                    it.add(AdConfig.ConfigBean.PlatformListBean().apply {
                        adTypeInt = justOneAdType
                    })
                }
            }
        }
        // Only splash and feed have debug overrides; video always goes through the config.
        if (AdManager.getInstance().isLogOn) {
            if (debugSplashAdType != -1 && eventType == EVENT_TYPE_SPLASH) {
                return ArrayList<AdConfig.ConfigBean.PlatformListBean>().also {
                    it.add(AdConfig.ConfigBean.PlatformListBean().apply {
                        adTypeInt = debugSplashAdType
                    })
                }
            }
        }
        if (AdManager.getInstance().isLogOn) {
            if (debugFeedAdType != -1 && eventType == EVENT_TYPE_FEED) {
                return ArrayList<AdConfig.ConfigBean.PlatformListBean>().also {
                    it.add(AdConfig.ConfigBean.PlatformListBean().apply {
                        adTypeInt = debugFeedAdType
                    })
                }
            }
        }

        val adConfig = NBSGsonInstrumentation.fromJson(Gson(), res, AdConfig::class.java)
        return adConfig?.let { adConfigBean ->
            var targetBean: AdConfig.ConfigBean? = null
            var defaultBean: AdConfig.ConfigBean? = null
            // 优先取对应版本的配置，没有就用默认配置
            loop@ for (bean in (when (eventType) {
                EVENT_TYPE_SPLASH -> adConfigBean.splash
                EVENT_TYPE_VIDEO -> adConfigBean.video
                else -> adConfigBean.feed
            })) {
                // The first "1.0.2" bean wins and stops the scan; among "default" beans the last
                // one seen wins, and other versions are ignored. Example: [default A, default C]
                // gives C, [default A, 1.0.2 B] gives B.
                when (bean.version) {
                    "default" -> {
                        defaultBean = bean
                    }
                    "1.0.2" -> {
                        targetBean = bean
                        break@loop
                    }
                    else -> {

                    }
                }
            }
            // A version-specific bean beats the default; with neither, mConfigBean becomes null
            // and the result is null.
            mConfigBean = targetBean ?: defaultBean
            mConfigBean?.let { configBean -> buildPlatformList(eventType, configBean) }
        }
    }

    /**
     * build plat form by weight
     */
    private fun buildPlatformList(eventType: Int, configBean: AdConfig.ConfigBean?): List<AdConfig.ConfigBean.PlatformListBean> {
        // A weighted shuffle: each pass draws one entry from what is left, so with the splash
        // weights 50, 40, 8 and 2, toutiao leads half the time, and if it is taken the next draw
        // is over 50 among gdt, adview and linghit.
        val resultList = ArrayList<AdConfig.ConfigBean.PlatformListBean>()
        if (configBean != null) {
            val list = configBean.platformList
            if (!list.isEmpty()) {
                val platformList = ArrayList<AdConfig.ConfigBean.PlatformListBean>()
                // Copying the references lets entries be removed without touching the config's own
                // list, but adTypeInt is still written onto the shared beans.
                platformList.addAll(list)
                // Each pass removes one entry, so the loop runs exactly as many times as there are
                // platforms.
                while (platformList.size > 0) {
                    // pop list
                    val platformBean = pickWeightedPlatform(platformList)
                    platformBean.adTypeInt = mapPlatformToAdType(eventType, platformBean)
                    resultList.add(platformBean)
                    platformList.remove(platformBean)
                }
            }
        }
        // The key is the ordering as text, e.g. "[toutiao, gdt, adview, linghit]".
        val str = Array<String>(resultList.size) { " " }
        resultList.forEachIndexed { i, adListBean -> str[i] = adListBean.type }
        val key = Arrays.toString(str)
        AdSdkLog.i(TAG, "generate list:$key")
        // A new ordering starts at 1; a repeated one has its count raised by 1.
        if (generatedListCounts.containsKey(key)) {
            val count = generatedListCounts.get(key)
            generatedListCounts.put(key, count!! + 1)
        } else {
            generatedListCounts.put(key, 1)
        }

        return resultList
    }
    private fun pickWeightedPlatform(platformList: List<AdConfig.ConfigBean.PlatformListBean>): AdConfig.ConfigBean.PlatformListBean {
        // A lone entry is returned without a draw, so its percent may be anything.
        if (platformList.size == 1) {
            return platformList[0]
        }
        // With two or more entries the summed percent must be positive, because nextInt needs a
        // positive bound.
        var weight = 0
        platformList.forEach {
            weight += it.percent
        }
        // The draw is in 0 until weight, and the test uses <. So each entry takes exactly as many
        // values as its percent. Example: with weights 50 and 40, draws 0 to 49 pick the
        // first entry, which is 50 values out of 90.
        var maxNumber = Random().nextInt(weight)
        val length = platformList.size
        for (i in 0 until length) {
            val curPercent = platformList[i].percent
            if (maxNumber < curPercent) {
                return platformList[i]
            }
            maxNumber -= curPercent
        }
        // Returned only when the loop finds no entry for the draw.
        return platformList[0]
    }

    /**
     * Turns the platform name and event type into an ad type constant; an unknown name maps to
     * that event's JRTT type.
     */
    private fun mapPlatformToAdType(eventType: Int, platformBean: AdConfig.ConfigBean.PlatformListBean): Int {
        when (platformBean.type) {
            "toutiao" -> return when(eventType) {
                EVENT_TYPE_SPLASH -> SPLASH_AD_TYPE_JRTT
                EVENT_TYPE_VIDEO -> VIDEO_AD_TYPE_JRTT
                else -> FEED_AD_TYPE_JRTT
            }
            "adview" -> return when(eventType) {
                EVENT_TYPE_SPLASH -> SPLASH_AD_TYPE_AD_PLATFORM
                EVENT_TYPE_VIDEO -> VIDEO_AD_TYPE_AD_PLATFORM
                else -> FEED_AD_TYPE_AD_PLATFORM
            }
            "gdt" -> return when (eventType) {
                EVENT_TYPE_SPLASH -> SPLASH_AD_TYPE_GDT
                EVENT_TYPE_VIDEO -> VIDEO_AD_TYPE_GDT
                else -> FEED_AD_TYPE_GDT
            }
            "baidu" -> return when (eventType) {
                EVENT_TYPE_SPLASH -> SPLASH_AD_TYPE_BAIDU
                EVENT_TYPE_VIDEO -> VIDEO_AD_TYPE_BAIDU
                else -> FEED_AD_TYPE_BAIDU
            }
            "shunli" -> return when (eventType) {
                // For splash these two names give literal values that are none of the constants;
                // for feed and video both give FEED_AD_TYPE_GDT.
                EVENT_TYPE_SPLASH -> 0
                else -> FEED_AD_TYPE_GDT
            }
            "talvavan" -> return when (eventType) {
                EVENT_TYPE_SPLASH -> 8
                else -> FEED_AD_TYPE_GDT
            }
        }
        return when(eventType) {
            EVENT_TYPE_SPLASH -> SPLASH_AD_TYPE_JRTT
            EVENT_TYPE_VIDEO -> VIDEO_AD_TYPE_JRTT
            else -> FEED_AD_TYPE_JRTT
        }
    }

    fun incrementClickTimes(eventType: Int) {
        // Each event type has its own counter, which starts at 0; a feed counter at 2 becomes 3.
        var times = PrefUtils.get(context, clickTimesKey + eventType, 0) as Int
        PrefUtils.put(context, clickTimesKey + eventType, times + 1)
    }

    protected fun hasText(s: String?): Boolean {
        // Only null and "" are false; a string of spaces counts as text.
        return !TextUtils.isEmpty(s)
    }

    /** A platform is asked only when its code id is set. */
    protected fun isCodeIdValid(codeId: String?): Boolean = hasText(codeId)

}
