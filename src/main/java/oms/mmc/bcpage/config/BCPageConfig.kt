/*
 * Holds mutable settings that are passed to each BC page view binder. Several settings are
 * functions, so their values are computed each time they are read rather than fixed when the
 * config is built. The companion holds process-wide state that every instance shares.
 */
package oms.mmc.bcpage.config

import ads.callback.AdBlockClickListener
import com.lzy.okgo.cache.CacheMode

/**
 * BCPage配置信息
 */
class BCPageConfig {
    /**
     * 设置外部AccessToken回调
     */
    var accessToken: (() -> String)? = null

    /**
     * 是否启用缓存
     */
    var isCache = false

    /**
     * 配置广告位ID
     */
    var pageId = ""

    /**
     * 点击事件监听器
     */
    var listener: AdBlockClickListener? = null

    /**
     * 缓存的模式
     */
    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    /**
     * 是否需要空视图
     */
    var enableEmptyView = true

    /**
     * BC位是否需要个人信息
     */
    var isNeedPrivacyData = { false }

    /**
     * 个人信息数据插入的下标
     */
    var privacyDataIndex: () -> Int = { 0 }

    /**
     * BC位banner的默认配置
     */
    class BannerConfig {

        /**
         * BC位圆角大小
         */
        var bannerRadius = 0f

        /**
         * 是否展示指示器
         */
        var showIndicator = true

        /**
         * 选中的指示器颜色
         */
        var selectedIndicatorColor = 0x88000000.toInt()

        /**
         * 未选中的指示器颜色
         */
        var normalIndicatorColor = 0x88FFFFFF.toInt()
    }

    companion object {
        /**
         * BC位banner的默认配置
         */
        @JvmField
        var defaultBannerConfig = BannerConfig()

        /**
         * 是否为测试
         */
        @JvmField
        var IS_TEST = false

        /**
         * 需要登录时的回调
         */
        @JvmField
        var needLoginCallback: ((() -> Unit) -> Unit)? = null
    }
}
