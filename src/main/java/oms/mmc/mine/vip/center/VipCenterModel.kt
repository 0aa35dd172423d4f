/*
 * Drives the VIP center screen: it reads the logged-in user and the product prices, turns them
 * into LiveData lists and price strings for the UI, and starts renew, upgrade or sale card
 * payments. A payment goes from payVipReNew through LJSuperPayManage to a callback. sendOrder then
 * reports the order, waits, refreshes the user's VIP state and re-runs requestUserData so the
 * lists update. configIntroData and isShowVipDetail read liveUserItemList, so requestUserData must
 * fill it first. initLauncher should run before any payment so the launcher reaches the payment
 * manager.
 */
package oms.mmc.mine.vip.center

import android.app.Activity
import android.content.Intent
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.delay

import app.http.callback.StringCallback
import app.http3.ApiResponse
import app.login.MsgHandler
import analytics2.OnlineParamManager

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.OnlineVipGuideConfig
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.dialog.VipRenewInterceptDialog
import oms.mmc.mine.dialog.VipCenterGuideDialog
import oms.mmc.mine.vip.center.help.VipHelpCenterActivity

class VipCenterModel : BaseSuperXViewModel() {

    /**
     * Set the moment the renewal intercept dialog is about to show. From then on isCanBack returns
     * true without checking again. It is public, so the screen can also read or reset it.
     */
    var mIsShowIntercept = false
    /**
     * Stays null until initLauncher is called, and a null launcher is passed on unchanged to
     * LJSuperPayManage.
     */
    private var startActivityLauncher: StartActivityLauncher? = null

    /**
     * Filled only by configIntroData: eight VIP detail items or four sale card service items.
     */
    val mIntroList = MutableLiveData<List<VipIntroAdapter.IntroItem>>()
    /**
     * Holds mixed item types (SaleCardItem, VipItem, UpdateItem) in the order requestUserData adds
     * them. isShowVipDetail depends on those positions.
     */
    val liveUserItemList = MutableLiveData<List<Any>>()

    /**
     * The upgrade card's labelled original price, its sale price and its visibility, all written
     * by requestUserData.
     */
    val liveUpdateStartPrice = MutableLiveData("")
    val liveUpdateEndPrice = MutableLiveData("")
    val liveIsShowUpdateVip = MutableLiveData(false)

    /**
     * 初始化 支付 启动器
     */
    fun initLauncher(startActivityLauncher: StartActivityLauncher) {
        this.startActivityLauncher = startActivityLauncher
    }

    /**
     * 判断用户是否可以返回
     * 续费拦截在有效期小于一个月时触发
     */
    fun isCanBack(): Boolean {
        //如果已经显示过续费弹窗，就不再显示，直接返回
        if (mIsShowIntercept) {
            return true
        }
        val userInFo = MsgHandler.getMsgHandler()?.userInFo
        val endDate = userInFo?.vipEndDate
        // Hours left between the VIP end date and the current date string, as computed by
        // DateUtil.
        val twoDateHour = DateUtil.getTwoDateHour(endDate, DateUtil.getStringDate())
        val strEndDate = DateUtil.getStringOutDateForHour(twoDateHour)
        // The window is 0 to 720 hours (30 days times 24) inclusive. For example, a VIP ending in
        // 10 days gives 240, so the dialog shows and leaving is blocked. Ending in 31 days gives
        // 744, and an already expired date gives a negative value; both let the user leave.
        if (LoginManage.isVip() && twoDateHour <= 24 * 30 && twoDateHour >= 0) {
            // The flag is set before the activity check. If no activity is available, this call
            // returns false, and every later call returns true.
            mIsShowIntercept = true
            val activity = getActivity() ?: return false
            // Confirming the dialog records the click and starts a renewal with the default
            // actionType 0.
            VipRenewInterceptDialog(activity, strEndDate) {
                EventTracker.clickVipKeepPopup()
                payVipReNew()
            }.showNow()
            EventTracker.scanVipKeepPopup()
            // Returning false keeps the user on the page while the dialog is shown.
            return false
        } else {
            return true
        }
    }

    /**
     * 预加载一些网络图片
     */
    fun preLoadImg() {
        // The coroutine waits two seconds before preloading. getActivity is read after that delay,
        // so it is the activity current at that moment.
        doUILaunchX({
            delay(2000L)
            SuperImageManage.preLoadNetImg(
                getActivity(), arrayListOf(
                    "https://img.cdn.example/image/85212518501cef-619x873.png",
                    "https://img.cdn.example/image/09a2699e362417-619x873.png",
                    "https://img.cdn.example/image/8617398ca45930-619x873.png",
                    "https://img.cdn.example/image/34e9e2ed7f0914-619x873.png",
                    "https://img.cdn.example/image/3af3237831591d-619x873.png",
                    "https://img.cdn.example/image/083ca3ce47a082-619x873.png",
                    "https://img.cdn.example/image/584127e99cd413-619x873.png",
                    "https://img.cdn.example/image/893ef9ef3085bf-619x873.png",
                    "https://img.cdn.example/image/bacf3c8b4a3080-619x873.png",
                    "https://img.cdn.example/image/7d76442ef99c08-619x873.png",
                    "https://img.cdn.example/image/a67d7482a81a75-619x873.png",
                    "https://img.cdn.example/image/6086e338d8e5be-619x873.png",
                    "https://img.cdn.example/image/9d6ee585c8f05c-619x873.png",
                    "https://img.cdn.example/image/9f70bedc1f0f2d-619x873.png",
                    "https://img.cdn.example/image/bef2cc021147ae-619x873.png",
                    "https://img.cdn.example/image/3ecaa1e5bffbae-619x873.png",
                    "https://img.cdn.example/image/617cd2ba1b86bb-619x873.png",
                    "https://img.cdn.example/image/a249061b4a14e2-619x873.png",
                    "https://img.cdn.example/image/7230c8cf4302bc-619x873.png",
                    "https://img.cdn.example/image/5fd23799fa0266-619x873.png",
                    "https://img.cdn.example/image/44ff795e1e51cd-619x873.png",
                    "https://img.cdn.example/image/5a016006566750-619x873.png",
                    "https://img.cdn.example/image/21022e8f563725-619x873.png",
                    "https://img.cdn.example/image/66ba8eb506f709-619x873.png",
                    "https://img.cdn.example/image/86bb903b0b5ad9-619x873.png",
                    "https://img.cdn.example/image/8dd8276e3c7f14-619x873.png",
                    "https://img.cdn.example/image/ddec37aed4a9c7-619x873.png",
                    "https://img.cdn.example/image/bbc00ef47a4801-619x873.png",
                    "https://img.cdn.example/image/2fab3f44e623b3-619x873.png",
                    "https://img.cdn.example/image/a94c78f0365078-619x873.png",
                    "https://img.cdn.example/image/06d91f4a9ede00-619x873.png",
                    "https://img.cdn.example/image/6013b9368ec258-619x873.png",
                    "https://img.cdn.example/image/316616f4e45ae0-619x873.png",
                    "https://img.cdn.example/image/0d40e14ad7886f-619x873.png",
                    "https://img.cdn.example/image/1bb458943d01a3-619x873.png",
                    "https://img.cdn.example/image/78181f75629067-619x873.png",
                    "https://img.cdn.example/image/2a4e71e75aa45e-619x873.png",
                    "https://img.cdn.example/image/083ca3ce47a082-619x873.png",
                    "https://img.cdn.example/image/584127e99cd413-619x873.png",
                    "https://img.cdn.example/image/893ef9ef3085bf-619x873.png",
                    "https://img.cdn.example/image/bacf3c8b4a3080-619x873.png",
                    "https://img.cdn.example/image/a4159b246e9a15-619x873.png",
                )
            )

        })
    }

    /**
     * 请求用户数据
     */
    fun requestUserData() {
        val userInFo = MsgHandler.getMsgHandler()?.userInFo
        // The renew product supplies the VIP price and savings shown in VipItem. The upgrade
        // product supplies the upgrade card prices.
        val productVipPriceItem = PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE)
        val productUpdatePriceItem = PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_UPDATE_SALE)
        //会员价
        val priceStr: String? = productVipPriceItem?.vip?.priceRemove0Ext()
        //节省价格
        val subVipPrice = ((productVipPriceItem?.original_price?.toFloatOrNull() ?: 0f) - (productVipPriceItem?.vip?.toFloatOrNull() ?: 0f)).toString().priceRemove0Ext()
        // The upgrade entry needs an open sale card and no VIP. It also needs the QiFu shield off,
        // or the online switch lj_vip_center_is_show_update_vip (default false) turned on. It is
        // set here first because the item list below reads it back.
        liveIsShowUpdateVip.value = LoginManage.isOpenSaleCard()
                && !LoginManage.isVip()
                && (!SuperShieldManage.isShieldQiFu() || OnlineDataManager.getBooleanValue("lj_vip_center_is_show_update_vip", false))

        liveUpdateStartPrice.value = R.string.lj_service_original_price_is.getStringForResExt() + "${productUpdatePriceItem?.originalPriceStr()}"
        liveUpdateEndPrice.value = "¥${productUpdatePriceItem?.sale.priceRemove0Ext()}"

        //用户item
        val tArrayList = arrayListOf<Any>()
        // When the sale card is open, its item is added first, at index 0. At most one VIP or
        // upgrade item follows, and a VIP never gets the upgrade item. The list is empty if none
        // of the conditions hold.
        if (LoginManage.isOpenSaleCard()) {
            tArrayList.add(VipCenterSaleCardBinder.SaleCardItem(userInFo?.nickName, LoginManage.saleCardEndDate()))
        }
        if (LoginManage.isVip()) {
            tArrayList.add(VipCenterVipBinder.VipItem(userInFo?.nickName, userInFo?.vipEndDate, priceStr, subVipPrice))
        } else if (liveIsShowUpdateVip.value == true) {
            tArrayList.add(VipCenterVipUpdateBinder.UpdateItem(userInFo?.nickName))
        }
        liveUserItemList.value = tArrayList

        // Coupon data is refreshed only when an AppCompatActivity is available.
        getAppCompatActivity()?.let { CouponAllManage.refreshCouponData(it) }
    }

    /**
     * 升级会员
     */
    fun payVip() {
        // actionType 2 makes payVipReNew use the upgrade product with the sale product type.
        payVipReNew(2)
    }

    /**
     * 配置默认介绍数据
     */
    fun configIntroData(saleCardState: Int) {
        val tArrayList = arrayListOf<VipIntroAdapter.IntroItem>()
        // saleCardState is used as a position in liveUserItemList to choose between the VIP detail
        // list and the sale card service list.
        if (isShowVipDetail(saleCardState)) {
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_intro_yunshi, R.string.lj_plug_vip_center_yunshi.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_vip_center_des_1, R.string.lj_plug_vip_center_des_1.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_vip_center_des_2, R.string.lj_plug_vip_center_des_2.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_intro_libao, R.string.lj_plug_vip_center_libao.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_vip_center_des_3, R.string.lj_plug_vip_center_des_3.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_intro_ad, R.string.lj_plug_vip_center_ad.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_intro_zungui, R.string.lj_plug_vip_center_biaoshi.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_vip_center_des_4, R.string.lj_plug_vip_center_des_4.getStringForResExt()))

        } else {
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_intro_yunshi, R.string.lj_plug_vip_center_power_free.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_vip_center_des_4, R.string.lj_plug_vip_center_service.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_vip_center_des_1, R.string.lj_plug_vip_center_update_vip.getStringForResExt()))
            tArrayList.add(VipIntroAdapter.IntroItem(R.drawable.lj_plug_intro_zungui, R.string.lj_plug_vip_center_biaoshi.getStringForResExt()))
        }
        mIntroList.value = tArrayList
    }

    /**
     * 是否显示会员详情
     */
    fun isShowVipDetail(saleCardState: Int): Boolean {
        // Takes the user item at position saleCardState. A null result, or any item that is not a
        // SaleCardItem, selects the VIP details. For example, with [SaleCardItem, VipItem], state
        // 0 gives false (service text) and state 1 gives true.
        return liveUserItemList.value.getListItemExt(saleCardState).run {
            //该位置不是超值卡item时显示会员的详情说明，否则显示服务说明
            (this == null) || (this !is VipCenterSaleCardBinder.SaleCardItem)
        }
    }

    /**
     * 显示引导弹窗
     */
    fun showGuide() {
        val activity = getActivity() ?: return
        // The guide config comes from the online value vip_guide_action. If it is missing, empty
        // or not valid JSON, config stays null and no dialog is shown.
        val jsonStr = SuperOnlineManage.getString("vip_guide_action")
        val config: OnlineVipGuideConfig? = jsonStr?.takeIf { it.isNotEmpty() }?.run {
            try {
                Gson().fromJson(this, object : TypeToken<OnlineVipGuideConfig>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        if (config == null) return
        val userId = LoginManage.getUserId()

        // VIP is checked before the sale card, so a user who has both only ever gets guide type 1.
        if (LoginManage.isVip()) {
            //如果展示过会员引导，就不再显示
            val key = "key_is_show_vip_center_guide_$userId"
            // The per-user MMKV key is saved right after showing, so each guide appears once per
            // user id on this device.
            if (MmkvStore.getBoolData(key, false).not()) {
                VipCenterGuideDialog(activity, 1, config).showNow()
                MmkvStore.saveData(key, true)
                // After 100 ms, the configured action for the same guide type is opened.
                doUILaunch {
                    delay(100)
                    openGuideAction(1)
                }
            }
        } else if (LoginManage.isOpenSaleCard()) {
            val key = "key_is_show_vip_center_chaozhika_guide_$userId"
            if (MmkvStore.getBoolData(key, false).not()) {
                VipCenterGuideDialog(activity, 2, config).showNow()
                MmkvStore.saveData(key, true)
                doUILaunch {
                    delay(100)
                    openGuideAction(2)
                }
            }
        }
    }

    /**
     * 打开引导事件
     */
    private fun openGuideAction(action: Int) {
        // The config is read again here, from OnlineParamManager, and parsed again. If it is empty
        // or fails to parse, config is null and only the tracking event fires.
        val jsonStr = OnlineParamManager.getInstance().getKey("vip_guide_action", null)
        val config: OnlineVipGuideConfig? = jsonStr.takeIf { it.isNullOrEmpty().not() }?.run {
            try {
                Gson().fromJson(this, object : TypeToken<OnlineVipGuideConfig>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        // Action 1 is the VIP guide and action 2 is the sale card guide; any other value does
        // nothing.
        when (action) {
            1 -> {
                EventTracker.clickVipAfterWechatCard()
                config?.vipGuideDialogAction?.let {
                    SuperIntentManage.openToAction(getAppCompatActivity(), it)
                }
            }
            2 -> {
                EventTracker.clickAfterValueCard()
                config?.chaozhiGuideDialogAction?.let {
                    SuperIntentManage.openToAction(getAppCompatActivity(), it)
                }
            }
        }
    }

    /**
     * 续费会员
     */
    fun payVipReNew(actionType:Int = 0) {
        // Returns without paying or tracking when there is no activity or no logged-in user info.
        val mActivity = (getActivity() as? Activity) ?: return
        val userInFo = MsgHandler.getMsgHandler()?.userInFo ?: return

        // The same tracking label is sent for every actionType.
        EventTracker.clickEventForVipCenter("续费")

        // A failed payment or an empty order id only shows the failure toast. sendOrder runs only
        // with a non-empty order id.
        val payCallback: (Boolean, String?) -> Unit = callback@{ isSuccess, orderId ->
            if (!isSuccess || orderId.isNullOrEmpty()) {
                R.string.dramevex_pay_fail.showToastExt()
                return@callback
            }
            sendOrder(orderId)
        }

        //1 超值卡，2 升级会员，其他为续费会员
        if (actionType == 1) {
            LJSuperPayManage.SaleCardPay.paySaleCard(
                mActivity,
                startActivityLauncher,
                null,
                null,
                payCallback
            )
        } else {
            // Type 2 uses the upgrade product with the sale type. Any other value, including the
            // default 0, uses the renew product with the VIP type.
            LJSuperPayManage.SaleCardPay.payVip(
                mActivity,
                startActivityLauncher,
                if (actionType == 2) PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_UPDATE_SALE else PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE,
                if (actionType == 2) PayConstants.ProductTypes.PRODUCT_TYPE_SALE else PayConstants.ProductTypes.PRODUCT_TYPE_VIP,
                null,
                null,
                payCallback
            )
        }
    }

    private fun sendOrder(orderId: String) {
        // Without an activity, nothing is shown and the order is not reported.
        val activity = getActivity() ?: return
        showLoading()

        val msgHandler = MsgHandler.getMsgHandler()
        // Prefers userCenterId from the user info and falls back to the handler's userId.
        val userId = msgHandler?.userInFo?.userCenterId ?: MsgHandler.getMsgHandler()?.userId ?: return

        // Reports the paid order together with the user id to the server.
        DrameVexApi.getInstance().RequestVipBug(orderId, userId, object : StringCallback() {
            override fun onError(response: ApiResponse<String?>?) {
                // On a request error, the loading is hidden and the payment failure toast is
                // shown.
                super.onError(response)
                hideLoading()
                R.string.dramevex_pay_fail.showToastExt()
            }

            override fun onSuccess(response: ApiResponse<String>) {
                // On success, a pooled thread sleeps one second so the main thread is not blocked.
                // Then it switches back to the UI thread to refresh the VIP state.
                ThreadPoolManager.getInstance().cachedThreadPool.execute {
                    SystemClock.sleep(1000)
                    ThreadPoolManager.runOnUiThread(activity) {
                        // Once the user info refresh ends, the loading is hidden. If the user is
                        // now VIP or has the sale card, the lists are rebuilt and a success toast
                        // appears. Otherwise the message from the refresh is shown.
                        VipManage.updateUserinfoVip(activity, false) { _, msg ->
                            hideLoading()
                            if (LoginManage.isVip() || LoginManage.isOpenSaleCard()) {
                                //重新请求数据
                                requestUserData()
                                R.string.lj_plug_renew_vip_success.showToastExt()
                            } else {
                                msg.showToastExt()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Waits two seconds, then starts a renewal with the default actionType 0.
     */
    fun dealActionGoPay() {
        //延迟2秒后发起续费
        doUILaunchX({
            delay(2000)
            payVipReNew()
        })
    }

    /**
     * Opens the VIP help center; does nothing when no activity is available.
     */
    fun goAgreement() {
        val activity = getActivity() ?: return
        activity.startActivity(Intent(activity, VipHelpCenterActivity::class.java))
    }
}
