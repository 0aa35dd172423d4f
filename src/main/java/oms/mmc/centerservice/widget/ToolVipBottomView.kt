/*
 * Implements a bottom bar for the tool page that shows exactly one of four VIP/guide blocks,
 * chosen from the user's example, sale-card, VIP and shield state. refreshData picks the block and
 * wires its clicks. It runs once from the two-argument constructor and again whenever one of three
 * broadcasts arrives while the view is attached to a window. When the sale-card guide is chosen,
 * getSaleCardProductInfo starts at most one coroutine at a time, on the view's lifecycle owner,
 * calling fetchSaleCardProduct. Its result is cached in chaoZhiProductData and pushed into the
 * data binding, and job is cleared either on success or by ExceptionHandler on failure.
 */
package oms.mmc.centerservice.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.endpoints2.ApiConfig

import binding.VipBottomBinding

import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.bean.VipChaoZhiProduct
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.lifecycleOwner
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo

class ToolVipBottomView : FrameLayout {

    /**
     * Set only in the two-argument constructor, so it stays null for views built with the other
     * constructors.
     */
    private var binding: VipBottomBinding? = null

    /**
     * Non-null while a product fetch is running, so a second refresh doesn't start a parallel
     * request.
     */
    private var job: Job? = null
    private var statusReceiver: BroadcastReceiver? = null

    /**
     * Once non-null, getSaleCardProductInfo never fetches again, so the product is loaded at most
     * once per view.
     */
    var chaoZhiProductData: VipChaoZhiProduct? = null

    /**
     * Passed through to the ask/chat screen when the private-ask block is clicked.
     */
    private var imChatReportBean: IMChatReportBean? = null

    constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates the layout and runs the first refresh, so the other two
     * constructors leave the view empty.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.service_layout_tool_vip_bottom, this, false).let {
            addView(it)
        }

        // Layout previews skip refreshData, so they don't hit the user managers or start a network
        // request.
        if (!isInEditMode) {
            refreshData()
        }

        // Bound after the first refresh, so any binding update made before this point is skipped
        // by the safe call.
        binding = VipBottomBinding.bind(findViewById(R.id.blockRoot))
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun setIMChatReportBean(bean: IMChatReportBean?) {
        imChatReportBean = bean
    }

    /**
     * 获取超值卡的产品信息
     *
     */
    private fun getSaleCardProductInfo(view: View?) {
        if (view == null) return

        // The fetch needs a lifecycle owner to scope the coroutine, and nothing is fetched if none
        // is found.
        val owner = view.lifecycleOwner() ?: return
        if (job?.isActive == true) {
            return
        }

        if (chaoZhiProductData != null) {
            return
        }

        // If the request fails, ExceptionHandler clears job, so a later refresh can retry.
        job = owner.lifecycleScope.launch(ExceptionHandler(this)) {
            withIOResult {
                fetchSaleCardProduct()
            }.getData().dataCheck().let {
                // The unwrapped product is kept in the field and also set on the binding, so the
                // layout can show it.
                chaoZhiProductData = it

                binding?.chaoZhiProductData = chaoZhiProductData
            }

            job = null
        }
    }

    private suspend fun fetchSaleCardProduct(): BaseDataBean<VipChaoZhiProduct> {
        val netManage = PlusNetManager
        // The common parameters are used as request headers, with the token parameters merged into
        // them.
        val headers = netManage.addCommonParams()
        headers.put(netManage.addTokenParams())

        val httpParams = HttpParams()

        val request = OkGo.get<BaseDataBean<VipChaoZhiProduct>>("${ApiConfig.BASE_URL_CHAT}/v3/vip/chaozhi/bottom")

        return suspendCancellableCoroutine { continuation ->
            request.params(httpParams)
            request.headers(headers)
            // The string converter is used only if the two simple names match; otherwise a Gson
            // TypeToken keeps the full generic type for the JSON converter.
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                @Suppress("UNCHECKED_CAST")
                request.converter(ResponseStringConverter as Converter<BaseDataBean<VipChaoZhiProduct>>)
            } else {
                val type = object : TypeToken<BaseDataBean<VipChaoZhiProduct>>() {}.type
                request.converter(SuperHttpExt.JsonConverter(type))
            }
            val call = request.adapt()
            // Cancelling the coroutine also cancels the underlying OkGo call.
            continuation.invokeOnCancellation {
                continuation.resumeWithException(it ?: CancellationException())
                call.cancel()
            }
            // A synchronous call that blocks the current thread until the server responds or the
            // request fails.
            val response = call.execute()
            // After cancellation, nothing more is delivered to the continuation.
            if (!continuation.isCancelled) {
                if (response != null && response.isSuccessful) {
                    continuation.resume(response.body())
                } else if (response?.rawResponse?.body() != null) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    // no HTTP body: report the request's own failure
                    continuation.resumeWithException(response?.exception ?: UnknownError())
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any of the three VIP or record-change broadcasts re-runs refreshData, so the visible
        // block follows the user's new state.
        statusReceiver = SuperIntentManage.registerBroadcastReceiver(context, IntentFilter().apply {
            addAction("lj_action_vip_status_change")
            addAction("lj_action_vip_sale_card_status_change")
            addAction("lj_action_bz_elrevan_record_change_all")

        }) { _, _ ->
            refreshData()
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistered before super, so no refresh is triggered on a detached view.
        SuperIntentManage.unRegisterBroadcastReceiver(context, statusReceiver)
        super.onDetachedFromWindow()
    }

    fun refreshData() {
        // 会员及专业投票
        val vipLayout = findViewById<View?>(R.id.vip_layout)
        // 查看更多会员服务
        val vipCenterLayout = findViewById<View?>(R.id.vip_center_layout)
        // 私人问答
        val vipAskLayout = findViewById<View?>(R.id.vip_ask_layout)

        val guideSafeCardLayout = findViewById<View?>(R.id.guide_safe_card_layout)

        val guideVipLayout = findViewById<View?>(R.id.guide_vip_layout)

        val guideExampleRecordLayout = findViewById<View?>(R.id.guide_example_record_layout)

        // All four blocks are hidden first, so at most one becomes visible after the checks below.
        vipLayout?.isVisible = false
        guideSafeCardLayout?.isVisible = false
        guideVipLayout?.isVisible = false
        guideExampleRecordLayout?.isVisible = false

        // Priority order: example user, then sale card or VIP, then the shield check. For example,
        // a non-VIP user on a non-Xiaomi channel with the shield on triggers a product fetch and
        // sees the sale-card guide.
        if (LJUserManage.isCurrentExample()) {
            guideExampleRecordLayout?.isVisible = true
        } else if (LoginManage.isOpenSaleCard() || LoginManage.isVip()) {
            vipLayout?.isVisible = true
        } else {
            if (SuperShieldManage.isShieldQiFu()) {
                // On the Xiaomi channel, the sale-card guide appears only if the online flag is
                // on; otherwise all four blocks stay hidden.
                if (ChannelInfo.isXiaoMiChannel().not() || SuperOnlineManage
                        .getBoolean("online_is_open_xiaomi_vip_guide")
                ) {
                    getSaleCardProductInfo(this)

                    guideSafeCardLayout?.isVisible = true
                }
            } else {
                guideVipLayout?.isVisible = true
            }
        }

        // Click handlers are assigned again on every refresh and replace the ones set before.
        guideSafeCardLayout?.doubleClickExt {
            EventTracker.clickValueCardNavigate()

            SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP)
        }

        guideVipLayout?.doubleClickExt {
            SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP)
        }

        vipCenterLayout?.doubleClickExt {
            SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP)
        }

        vipAskLayout?.doubleClickExt {
            EventTracker.clickToolNavigate()
            // The ask/chat screen opens only after the login check passes, and nothing opens if
            // the routing service is null.
            LoginManage.checkGoLoginTip(context) {
                ARouteServices.getARouteServiceForPower()?.goToAskOrChatUI(
                    context,
                    true, imChatReportBean
                )
            }
        }

        guideExampleRecordLayout?.doubleClickExt {
            SuperIntentManage.openModule(
                context,
                ActionConstants.ACTION_BZ_CHOICE_RECORD
            )
        }
    }

    /**
     * Swallows a failed fetch and clears job, so getSaleCardProductInfo can start a new request
     * later.
     */
    class ExceptionHandler(val view: ToolVipBottomView) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            view.job = null
        }
    }
}
