/*
 * Backs a VIP-centre benefits screen. It fetches groups of benefit entries from one of two
 * endpoints, caches them per mode and turns them into detail items, or a single loading/error
 * placeholder, published through mItemList. It also routes taps on benefits and resources, claims
 * a welfare through DrameVexApi and updates claimed entries in place. The mIsShowVipDetail flag
 * picks the endpoint, the cache and the entitlement rule, so it must be set, through
 * configFragment or requestVipCenterDataNew, before other calls rely on it. configFragment also
 * supplies the launcher that the shop-receive flow needs.
 */
package oms.mmc.mine.vip.center.detail

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil

import kotlin.coroutines.resume

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

import app.http.callback.StringCallback
import com.lzy.okgo.OkGo as HttpClient
import app.http3.ApiResponse
import app.endpoints2.ApiConfig

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.VipCenterNewBean
import oms.mmc.centerservice.bean.VipCenterNewData
import oms.mmc.centerservice.bean.VipCenterNewDetailBean
import oms.mmc.centerservice.bean.VipCenterNewResource
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.isNotNullOrEmpty
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.activity.ShopReceiveActivity

import java.lang.reflect.Type

class VipCenterEquityModel : BaseSuperXViewModel() {

    /**
     * Cache for the VIP-detail mode and, below it, the sale-card mode; null means nothing has been
     * fetched yet or the last fetch returned no data.
     */
    var mVipResultList: List<VipCenterNewData>? = null
    var mSaleCardResultList: List<VipCenterNewData>? = null

    /**
     * When true, the /v3/vip/center/new endpoint and mVipResultList are used; when false,
     * /v3/vip/center/chaozhi and mSaleCardResultList.
     */
    var mIsShowVipDetail = false
    /**
     * Set only in configFragment and handed to ShopReceiveActivity.startUI; until then it is null.
     */
    private var launcher: StartActivityLauncher? = null

    /**
     * Holds either the built detail items or a one-element list with a LoadingItem placeholder.
     */
    val mItemList: MutableLiveData<List<Any>?> = MutableLiveData()

    fun configFragment(fragment: Fragment, isShowVipDetail: Boolean?) {
        // An explicit argument wins; a null one falls back to the opposite of isOpenSaleCard, so
        // an open sale card gives sale-card mode (false).
        this.mIsShowVipDetail = isShowVipDetail ?: !LoginManage.isOpenSaleCard()
        launcher = StartActivityLauncher(fragment)
    }

    //检查当前权限，并弹窗提示充值
    fun checkVip(nextCall: () -> Unit): Boolean {
        // In VIP-detail mode only isVip counts; in sale-card mode either an open sale card or VIP
        // status is enough, e.g. sale card open and not VIP gives true.
        val isVip = if (mIsShowVipDetail) LoginManage.isVip() else (LoginManage.isOpenSaleCard() || LoginManage.isVip())
        if (!isVip) {
            // The prompt appears only when not entitled and an activity is available; nextCall
            // runs only if the dialog reports isLeft, and only after dismissal finishes.
            getActivity()?.let {
                SuperDialogManage.showContentDialog(it, getStringForResExt(R.string.lj_plug_vip_check_tip),
                        { isLeft, dialog ->
                            dialog.dismissWith {
                                if (isLeft) {
                                    nextCall.invoke()
                                }
                            }
                        }, getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_cancel), getStringForResExt(oms.mmc.centerservice.R.string.lj_service_recharge_now))
            }
        }
        // Returned at once, before the user answers the dialog, so callers should treat false as
        // "blocked for now".
        return isVip
    }


    /**
     * type 1 handles benefit entries by status, type 2 opens a resource, and type 3 acts only on
     * position 0. The click is tracked even when no activity is available, but nothing else runs
     * then.
     */
    fun dealGo(type: Int, position: Int, item: VipCenterNewDetailBean?, sourceBean: VipCenterNewResource?) {
        EventTracker.clickEventForMyVipCenter(item?.title)
        getActivity()?.let {
            when (type) {
                1 -> {
                    if (item != null) {
                        when (item.status) {
                            "unused" -> {
                                showGuideOnce(item.sign, getStringForResExt(R.string.lj_service_qianwangshiyong)) {
                                    when (item.jump) {
                                        "module" -> {
                                            SuperIntentManage.openPushAction(getActivity(), "110", item.url)
                                        }
                                        "web" -> {
                                            SuperIntentManage.openPushAction(getActivity(), "102", item.url)
                                        }
                                    }
                                }
                            }
                            "used", "check" -> {
                                showGuideOnce(item.sign, getStringForResExt(R.string.lj_service_lijichakan)) {
                                    when (item.jump) {
                                        "module" -> {
                                            SuperIntentManage.openPushAction(getActivity(), "110", item.url)
                                        }
                                        "web" -> {
                                            SuperIntentManage.openPushAction(getActivity(), "102", item.url)
                                        }
                                    }
                                }
                            }
                            "wechat" -> {
                                when (item.jump) {
                                    "module" -> {
                                        SuperIntentManage.openPushAction(getActivity(), "110", item.url)
                                    }
                                    "web" -> {
                                        SuperIntentManage.openPushAction(getActivity(), "102", item.url)
                                    }
                                }
                            }
                            "receive" -> {
                                // For sign "mflwdq" the claim is made as a shop welfare only after
                                // ShopReceiveActivity reports true; other signs claim directly.
                                // Any status not listed above is ignored.
                                showGuideOnce(item.sign, getStringForResExt(R.string.lj_service_mashanglingqu)) {
                                    if (item.sign == "mflwdq") {
                                        ShopReceiveActivity.startUI(getActivity() as? Activity, launcher) { hadShopReceive ->
                                            if (hadShopReceive) { //已领取
                                                requestGetWelfare(item.weal_id, true)
                                            }
                                        }
                                    } else {
                                        requestGetWelfare(item.weal_id, false)
                                    }
                                }
                            }
                        }
                    }
                }
                3 -> {
                    if (position == 0) {
                        SuperIntentManage.openModule(it, ActionConstants.ACTION_JIANGPING, "")
                    }
                }
                2 -> {
                    val action = sourceBean?.action
                    // A non-empty action is preferred; otherwise link_url is opened, even when it
                    // or sourceBean is null.
                    if (action != null && action.isNotNullOrEmpty()) {
                        SuperIntentManage.openToAction(it, action)
                    } else {
                        SuperIntentManage.openUrl(it, sourceBean?.link_url)
                    }
                }
            }
        }
    }

    /**
     * The callback gets 1 plus the sub_menu titles on success, or -1 plus an error message.
     * isJustScroll reuses the current mode's cache when one exists, and isNeedDelay waits two
     * seconds before the loading placeholder is shown.
     */
    fun requestVipCenterDataNew(isJustScroll: Boolean, isShowVipDetail: Boolean?,isNeedDelay:Boolean, callback: (Int, List<String>?, String?) -> Unit) {
        doUILaunchX {
            // A non-null argument changes the mode for all later calls too, not only this request.
            if (isShowVipDetail != null) {
                mIsShowVipDetail = isShowVipDetail
            }
            if (isNeedDelay) delay(2000)
            showItemsOrLoading(true)
            // This local shadows the field, so the field itself is reached through
            // this@VipCenterEquityModel.
            var mVipResultList = if (mIsShowVipDetail) this@VipCenterEquityModel.mVipResultList else mSaleCardResultList
            var errorMsg: String? = null
            // The network is skipped only when isJustScroll is true and this mode already has a
            // cached list.
            if (!isJustScroll || mVipResultList == null) {
                val result = doIOAsyncAndAwaitX {
                    val httpParams = HttpParams()
                    val addCommonParams = PlusNetManager.addCommonParams()
                    addCommonParams.put(PlusNetManager.addTokenParams())
                    val request = if (mIsShowVipDetail) {
                        HttpClient.get<VipCenterNewBean>(ApiConfig.BASE_URL_CHAT + "/v3/vip/center/new")
                    } else {
                        HttpClient.get<VipCenterNewBean>(ApiConfig.BASE_URL_CHAT + "/v3/vip/center/chaozhi")
                    }
                    // The blocking execute is wrapped so that cancelling the coroutine cancels the
                    // HTTP call through invokeOnCancellation, which is registered before execute
                    // runs.
                    suspendCancellableCoroutine<CoroutineResultBean<VipCenterNewBean>> { continuation ->
                        val type: Type = object : TypeToken<VipCenterNewBean>() {}.type
                        request.params(httpParams)
                        request.headers(addCommonParams)
                        request.converter(SuperHttpExt.JsonConverter<VipCenterNewBean>(type))
                        val call = request.adapt()
                        continuation.invokeOnCancellation { call.cancel() }
                        try {
                            val response = call.execute()
                            // All three failure paths resume with a false result instead of
                            // throwing, so the awaiting code always receives a
                            // CoroutineResultBean; null responses and exceptions carry code -1.
                            if (response != null) {
                                if (response.isSuccessful && response.body() != null) {
                                    continuation.resume(CoroutineResultBean(response.body(), true))
                                } else {
                                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                                }
                            } else {
                                continuation.resume(CoroutineResultBean(null, false,
                                        getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(CoroutineResultBean(null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    }
                }
                // The result is stored even when null, so a failed fetch clears this mode's cache
                // and the next scroll-only call fetches again.
                if (mIsShowVipDetail) {
                    this@VipCenterEquityModel.mVipResultList = result.bean?.data
                } else {
                    mSaleCardResultList = result.bean?.data
                }
                mVipResultList = result.bean?.data
                // The server's msg in the body is preferred over the transport error message; it
                // is only shown when no list came back.
                errorMsg = result.bean?.msg ?: result.msg
            }

            if (mVipResultList != null) {
                val detailDataList = arrayListOf<VipCenterDetailNormalBinder.VipCenterDetailItem>()
                val futureTitleList = arrayListOf<String>()
                // Only the first group gets the coupon title and icon. With three groups, items 2
                // and 3 get "" and null. futureTitleList stays parallel to the items, with a null
                // sub_menu stored as "".
                mVipResultList.forEachIndexed { index, data ->
                    detailDataList.add(
                            VipCenterDetailNormalBinder.VipCenterDetailItem(
                                    data.menu,
                                    if (index == 0) getStringForResExt(R.string.lj_service_youhuiquan) else "",
                                    if (index == 0) R.drawable.lj_plug_coupon_icon else null,
                                    data.desc,
                                    data.list,
                                    data.resource
                            )
                    )
                    futureTitleList.add(data.sub_menu ?: "")
                }
                // An empty but non-null list makes showItemsOrLoading show the placeholder with
                // state 0, while the callback still reports 1 with an empty title list.
                showItemsOrLoading(false, detailDataList,null)
                callback.invoke(1,futureTitleList,null)
            } else {
                showItemsOrLoading(false, null, errorMsg)
                callback.invoke(-1,null,errorMsg)
            }
        }
    }


    /**
     * The shown-flag is kept per sign, and a null sign yields a key ending in "null". The first
     * call saves the flag and hands function to the guide dialog; later calls run function
     * directly.
     */
    fun showGuideOnce(sign: String?, title: String?, function: () -> Unit) {
        if (MmkvStore.getBoolData("key_is_show_vip_center_click_guide${sign}", false)) {
            function.invoke()
        } else {
            // The flag is saved before the dialog is attempted, so the guide is tried at most once
            // per sign even when no activity or route service is available.
            MmkvStore.saveData("key_is_show_vip_center_click_guide${sign}", true)
            getActivity()?.let {
                ARouteServices.getARouteServiceForPluginsMain()?.showVipGuideDialog(it, sign, title, false, function)
            }
        }
    }


    fun showItemsOrLoading(isLoading: Boolean, itemList: List<Any>? = null,errorMsg:String?=null) {
        // A null or empty list becomes one placeholder. For example, isLoading=false with an empty
        // list gives state 0, with null gives -1, and any isLoading=true gives 2. A non-empty list
        // is always published as is.
        if (itemList.isNullOrEmpty()) {
            // 2: loading, -1: no data returned, 0: empty list
            val loadingState = if (isLoading) {
                2
            } else {
               if (itemList==null) -1 else 0
            }
            // errorMsg is carried only in the placeholder, so it is shown only when there are no
            // items.
            this.mItemList.value = arrayListOf(ServiceBinderLoadingNormalBinding.LoadingItem(loadingState, null, null, null, null, null, null, errorMsg, null, false, null))
        } else {
            this.mItemList.value = itemList
        }
    }


    fun refreshWelfareStatus(welfareId: String?) {
        // Updates entries in place: only entries whose weal_id matches and whose status is still
        // "receive" change, to a status chosen by sign.
        if (welfareId.isNullOrEmpty()) return
        this.mItemList.value?.let { list ->
            list.forEach { item ->
                if (item is VipCenterDetailNormalBinder.VipCenterDetailItem) {
                    item.desList?.forEach {
                        (it as VipCenterNewDetailBean).let {
                            if ((welfareId == it.weal_id) && "receive".equals(it.status)) {
                                when (it.sign) {
                                    "mflwdq" -> {
                                        it.status = "used"
                                    }
                                    "mzlfb" -> {
                                        it.status = "check"
                                    }
                                    else -> {
                                        it.status = "unused"
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The same list instance is posted again so observers are notified of the in-place
            // status changes.
            this.mItemList.postValue(list)
        }
    }


    /**
     * 会员中心领取福利
     * @param weal String 福利Id
     * @param isShopWelfare Boolean? 是否为商城福利
     */
    fun requestGetWelfare(weal: String?, isShopWelfare: Boolean?) {
        // A null or empty id returns before the loading indicator is shown or any request is made.
        if (weal.isNullOrEmpty()) {
            return
        }
        getActivity()
        // The loading indicator is shown before the request and hidden in onFinish.
        showLoad()
        EventTracker.clickEventForMyVipCenter("会员福利")
        DrameVexApi.getInstance().RequestVipWEALOne(weal, object : StringCallback() {
            override fun onError(response: ApiResponse<String>?) {
                super.onError(response)
                showToastExt(R.string.lj_service_get_fail)
            }

            override fun onFinish() {
                super.onFinish()
                hideLoading()
            }

            override fun onSuccess(response: ApiResponse<String>) {
                showToastExt(R.string.lj_service_get_success)
                // On success the claimed id is broadcast under "wealId" with the action
                // "lj_action_vip_center_update".
                SuperIntentManage.sendBroadcast(getActivity(), Intent("lj_action_vip_center_update").apply {
                    putExtra("wealId", weal)
                })
            }
        })

    }


    /**
     * The activity is tested against both base types; whichever matches shows its loading, and if
     * neither matches nothing happens. hideLoad below mirrors this.
     */
    fun showLoad() {
        ((getActivity() as? BaseLazyFragment<*>))?.showLoading()
        ((getActivity() as? BaseActivity))?.showLoading()
    }

    fun hideLoad(){
        ((getActivity() as? BaseLazyFragment<*>))?.hideLoading()
        ((getActivity() as? BaseActivity))?.hideLoading()
    }

}
