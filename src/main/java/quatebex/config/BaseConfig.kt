/*
 * Holds settings for configs that extend it: channel, cache options, a token supplier, an event
 * listener, and a test-environment flag in the companion object that all instances share.
 */
package quatebex.config

import quatebex.listener.BCListener
import com.lzy.okgo.cache.CacheMode

open class BaseConfig {

    var channel = "0"    // 渠道
    var timing = ""
    var isCache = false
    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    /**
     * 获取 AccessToken
     */
    var accessToken: (() -> String)? = null


    var listener: BCListener? = null

    companion object {

        // api 环境控制，默认正式环境
        @JvmField
        var IS_TEST = false
    }

}
