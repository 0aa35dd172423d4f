/*
 * Mutable options for requesting and showing a BC popup. They cover channel, timing, caching, an
 * access-token supplier, click interception, the close icon, listeners and an optional dialog
 * builder. Every field keeps its default until a caller assigns it, and BCPopupFactory reads the
 * interception flags and the builder when choosing a dialog.
 */
package app.dialogconfig

import ads.callback.AdBlockClickListener
import androidx.fragment.app.FragmentActivity
import app.callback6.BCEventListener
import com.lzy.okgo.cache.CacheMode
import oms.mmc.bcdialog.BCDialog
import oms.mmc.bcdialog.R
import oms.mmc.repository.dto.model.BCData

class BCConfig {
    /**
     * 渠道，默认为 0，可以自定义
     */
    var channel: String = "0"

    /**
     * 展示时机，默认为空
     */
    var timing: String = ""

    /**
     * 是否开启缓存，默认不开启
     */
    var isCache = false

    /**
     * 缓存模式，默认 IF_NONE_CACHE_REQUEST
     */
    var cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    /**
     * 使用 Acccess-Token 回调函数
     */
    var accessToken: (() -> String)? = null

    /**
     * 是否做点击拦截，默认做
     */
    var clickIntercept = true

    /**
     * 是否拦截点击图片的选择，默认否
     */
    var isClickImage = false

    /**
     * 自定义关闭按钮的图片资源id
     */
    var closeRes = R.drawable.bc_dialog_close

    /**
     * 点击监听事件
     */
    var listener: BCEventListener? = null

    var bcPageListener: AdBlockClickListener? = null

    /**
     * 自定义组装弹窗实例，为空或返回空时使用默认列表弹窗
     */
    var bcAssembleDialogInstance: ((FragmentActivity, BCConfig, BCData) -> BCDialog?)? = null

    companion object {
        @JvmField
        var IS_TEST = false
    }
}
