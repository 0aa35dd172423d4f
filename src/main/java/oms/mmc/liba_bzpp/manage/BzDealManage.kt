/*
 * Runs this module's pay flows: it reads online config values, requests pay-point and new-user
 * data through PlusNetManager, and turns the results into dialogs that end in
 * LJSuperPayManage.BaziPay.goPayNewBz. Two nested JsonCallback subclasses turn HTTP responses,
 * cached ones included, into plain Kotlin lambdas. The package-dialog methods request pay-point
 * data, clear the loading state, and then show either the whole level data or only the package
 * chosen by checkPayDataFor2. In each case the dialog is dismissed before payment starts.
 * dealNewUserContract picks a new-user popup by a type string, and its gift-package popup chains a
 * purchase into a follow-up dialog.
 */
package oms.mmc.liba_bzpp.manage

import android.app.Activity
import android.content.Context
import android.view.View
import app.http.callback.JsonCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import app.http3.ApiResponse
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.bean.PersonManageExtraData
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzNewUserBean
import oms.mmc.liba_bzpp.bean.BzNewUserData
import oms.mmc.liba_bzpp.bean.BzPayPointBean
import oms.mmc.liba_bzpp.bean.BzPayPointData
import oms.mmc.liba_bzpp.bean.BzPayPointLevelData
import oms.mmc.liba_bzpp.dialog.BzNewUserFive1Dialog
import oms.mmc.liba_bzpp.dialog.BzNewUserFive2Dialog
import oms.mmc.liba_bzpp.dialog.BzNewUserFour1Dialog
import oms.mmc.liba_bzpp.dialog.BzNewUserThree1Dialog
import oms.mmc.liba_bzpp.dialog.BzNewUserTwo1Dialog
import oms.mmc.liba_bzpp.dialog.BzPay2Dialog
import oms.mmc.liba_bzpp.dialog.BzPayDialog
import oms.mmc.liba_bzpp.dialog.BzPayVipDialog

/**
 * A stateless singleton: every property is a val and every method works only on its arguments and
 * the shared managers it calls.
 */
object BzDealManage {

    /**
     * Passes the new-user data, or null, to an optional lambda. A null callback makes every
     * response a no-op apart from the superclass handling.
     */
    class NewUserCallback(private val callback: ((BzNewUserData?) -> Unit)?) :
        JsonCallback<BzNewUserBean>() {
        override fun onSuccess(response: ApiResponse<BzNewUserBean>?) {
            callback?.run {
                // A missing response, body or data field all reach the callback as null, the same
                // value that onError sends.
                invoke(response?.body()?.data)
            }
        }

        override fun onCacheSuccess(response: ApiResponse<BzNewUserBean>?) {
            super.onCacheSuccess(response)
            // A cached response goes through the same path as a network one, so the callback can
            // run more than once for one request if both arrive.
            onSuccess(response)
        }

        /**
         * The superclass runs first, then the callback gets null. Callers cannot tell a failed
         * request from an empty payload.
         */
        override fun onError(response: ApiResponse<BzNewUserBean>?) {
            super.onError(response)
            callback?.run {
                invoke(null)
            }
        }

    }


    /**
     * Passes the pay-point level data together with a message to the callback. The message is
     * filled only when the data is absent.
     */
    class PayPointCallback(private val callback: ((BzPayPointLevelData?, String?) -> Unit)?) :
        JsonCallback<BzPayPointBean>() {
        override fun onSuccess(response: ApiResponse<BzPayPointBean>?) {
            callback?.run {
                val data: BzPayPointLevelData? = response?.body()?.data
                var msg: String? = null
                // When data is null, the server msg is used. If that is also null, the generic
                // service error resource is used, so a successful HTTP call with no data still
                // comes with text.
                if (data == null) {
                    msg =
                        response?.body()?.msg ?: getStringForResExt(R.string.lj_service_normal_error)
                }
                invoke(data, msg)
            }
        }

        /**
         * Cached pay-point responses are treated exactly like fresh ones, including the fallback
         * message.
         */
        override fun onCacheSuccess(response: ApiResponse<BzPayPointBean>?) {
            super.onCacheSuccess(response)
            onSuccess(response)
        }

        override fun onError(response: ApiResponse<BzPayPointBean>?) {
            super.onError(response)
            callback?.run {
                // On error, data is always null and the message comes from HttpErrorUtil. It may
                // itself be null if no error info or msg is found.
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                invoke(null, errorInfo?.msg)
            }
        }

    }


    /**
     * Pay-type key strings kept public on the object. The methods here take such keys only as the
     * caller's requestPayType argument and never read these vals themselves.
     */
    val REQUEST_PAY_TYPE_BZHL = "ljms_bzhl"

    val REQUEST_PAY_TYPE_BZLN = "ljms_bzln"

    val REQUEST_PAY_TYPE_BZLY = "ljms_bzly"

    val REQUEST_PAY_TYPE_BZSY = "ljms_bzsy"

    val REQUEST_PAY_TYPE_BZJK = "ljms_bzjk"

    val REQUEST_PAY_TYPE_BZCY = "ljms_bzcy"

    val REQUEST_PAY_TYPE_SNDY = "ljms_sndy"


    /**
     * 返回优惠券弹窗的价格
     * 默认3.0
     */
    fun getBzDialogCouponPrice(): Double {
        // The default is given to getDoubleValue as the string "3.0", while the Int getters below
        // take numeric defaults.
        return OnlineDataManager.getDoubleValue("lj_bz_back_coupon_dialog_price", "3.0")
    }

    /**
     * 有样例时底部支付的显示方式
     * 默认0
     */
    fun getBzPayType1(): Int {
        return OnlineDataManager.getIntValue("lj_bz_pay_bottom_user_example_show_type", 0)
    }

    /**
     * 无样例时底部支付的显示方式
     * 默认0
     */
    fun getBzPayType2(): Int {
        return OnlineDataManager.getIntValue("lj_bz_pay_bottom_user_no_example_show_type", 0)
    }


    /**
     * 弹窗倒计时的时间
     * 默认30秒
     */
    fun getBzDialogCountTime(): Int {
        // The value is in seconds, matching the config key, with 30 as the fallback.
        return OnlineDataManager.getIntValue("lj_bz_dialog_count_time_seconds", 30)
    }

    /**
     * 购买八字礼包
     * 0-婚恋
     * 1-事业
     * 2-财运
     */
    fun payBaziGiftPackage(
        context: Context?,
        startActivityResult: StartActivityLauncher?,
        type: Int,
        payListener: LJSuperPayManage.PayListener?,
    ) {
        // Maps the gift index to a pay-type constant. Any index other than 0, 1 or 2 gives an
        // empty pay type, and the call below still goes ahead with it.
        val payType = when (type) {
            0 -> PayConstants.PayTypes.BZ_PAY_TYPE_CUS_LIBAO_HL
            1 -> PayConstants.PayTypes.BZ_PAY_TYPE_CUS_LIBAO_SY
            2 -> PayConstants.PayTypes.BZ_PAY_TYPE_CUS_LIBAO_CY
            else -> ""
        }
        // The display name follows the same index mapping and is empty for unknown indices. It is
        // passed as the last argument of goPayNewBz.
        val typeTxt = when (type) {
            0 -> "八字婚恋礼包"
            1 -> "八字事业礼包"
            2 -> "八字财运礼包"
            else -> ""
        }
        // The context must be an Activity here, because it is cast with a plain as. No contact id
        // is passed, unlike the package-dialog flows.
        LJSuperPayManage.BaziPay.goPayNewBz(context as Activity, startActivityResult, payType, null, payListener, typeTxt)
    }

    /**
     * 请求支付点相关信息
     */
    fun requestPayPointData(
        requestPayType: String?,
        selectMonthFortuneLunarYear: Int?,
        selectMonthFortuneLunarMonth: Int?,
        selectYearFortuneYear: Int?,
        callback: ((BzPayPointLevelData?, String?) -> Unit)?
    ) {
        // Thin wrapper: the month and year selections go to the request unchanged, and the lambda
        // is wrapped so that both cache and network replies reach it through PayPointCallback.
        PlusNetManager.requestBzPayPointData(
            requestPayType,
            selectMonthFortuneLunarYear,
            selectMonthFortuneLunarMonth,
            selectYearFortuneYear,
            PayPointCallback(callback)
        )
    }

    /**
     * 请求新手弹窗数据
     */
    fun requestNewUserData(callback: ((BzNewUserData?) -> Unit)? = null) {
        // The callback defaults to null, which makes the request fire-and-forget.
        PlusNetManager.requestNewInstantData(NewUserCallback(callback))
    }

    /**
     * 显示套餐
     */
    fun showNewPayDialogContract(
        context: Context?, launcher: StartActivityLauncher?,
        requestPayType: String, contactWrapper: ContactWrapper?, salePrice: String? = null,
        loadingCallback: ((Boolean) -> Unit)? = null,
        ljSuperPayCallback: LJSuperPayManage.PayListener? = null,
        selectMonthFortuneLunarYear: Int? = null,
        selectMonthFortuneLunarMonth: Int? = null,
        selectYearFortuneYear: Int? = null
    ) {
        (context as Activity?)?.run {
            // Loading is switched on before the request and switched off first thing in the reply
            // lambda, before any dialog or toast, on both the success and error paths.
            loadingCallback?.invoke(true)
            requestPayPointData(
                requestPayType,
                selectMonthFortuneLunarYear,
                selectMonthFortuneLunarMonth,
                selectYearFortuneYear,
                { data, errorTxt ->
                    loadingCallback?.invoke(false)
                    if (data != null) {
                        // The dialog's lambda receives the selected package, which shadows the
                        // outer data, along with its original price. salePrice is passed to the
                        // dialog as given by the caller.
                        BzPayDialog(this, data, salePrice, { dialog, data, origin_price ->
                            dialog.dismissWith {
                                // Payment starts only after the dismiss animation ends and only if
                                // the chosen package has a cli_key. With a null key, the dialog
                                // closes and nothing else happens.
                                data.cli_key?.let { cliKey ->
                                    LJSuperPayManage.BaziPay.goPayNewBz(
                                        this@run,
                                        launcher,
                                        cliKey,
                                        contactWrapper?.contactId,
                                        ljSuperPayCallback,
                                        data.name,
                                        selectMonthFortuneLunarYear,
                                        selectMonthFortuneLunarMonth,
                                        selectYearFortuneYear,
                                        "$origin_price"
                                    )
                                }

                            }
                        } ).showNow()
                    } else {
                        // Only reached when data is null, so errorTxt is the message built by
                        // PayPointCallback.
                        errorTxt.showToastExt()
                    }
                })
        }
    }

    /**
     * 显示套餐-只展示一个用户未全部购买的套餐
     */
    fun showNewPayDialogContract2(
        context: Context?, launcher: StartActivityLauncher?,
        requestPayType: String, contactWrapper: ContactWrapper?,
        loadingCallback: ((Boolean) -> Unit)? = null,
        ljSuperPayCallback: LJSuperPayManage.PayListener? = null,
        selectMonthFortuneLunarYear: Int? = null,
        selectMonthFortuneLunarMonth: Int? = null,
        selectYearFortuneYear: Int? = null
    ) {
        (context as Activity?)?.run {
            // A null context, or one that casts to a null Activity, skips everything here,
            // including both loading callbacks.
            loadingCallback?.invoke(true)
            requestPayPointData(
                requestPayType,
                selectMonthFortuneLunarYear,
                selectMonthFortuneLunarMonth,
                selectYearFortuneYear,
                { data, errorTxt ->
                    loadingCallback?.invoke(false)
                    // Unlike the first variant, a failed request and a fully bought set of
                    // packages both give null here. In either case no dialog or toast appears.
                    val dataA = checkPayDataFor2(data, contactWrapper)
                    if (dataA != null) {
                        // The dialog gets the single package picked by checkPayDataFor2 and the
                        // contact. Its lambda gives no origin price, so goPayNewBz is called
                        // without that argument.
                        BzPay2Dialog(this, dataA, contactWrapper, { dialog, data ->
                            dialog.dismissWith {
                                data.cli_key?.let { cliKey ->
                                    LJSuperPayManage.BaziPay.goPayNewBz(
                                        this@run,
                                        launcher,
                                        cliKey,
                                        contactWrapper?.contactId,
                                        ljSuperPayCallback,
                                        data.name,
                                        selectMonthFortuneLunarYear,
                                        selectMonthFortuneLunarMonth,
                                        selectYearFortuneYear
                                    )
                                }

                            }
                        } ).showNow()
                    }
                })
        }
    }

    /**
     * 找出第一个用户尚未全部购买的二级套餐
     */
    fun checkPayDataFor2(
        data: BzPayPointLevelData?,
        wrapper: ContactWrapper?
    ): BzPayPointData? {
        // Packages are checked in level_2 order and the first one with any unbought product is
        // returned. Because forEach is inline, return it leaves checkPayDataFor2 itself. A null
        // data or level_2 gives null.
        data?.level_2?.forEach {

            // 1.1-算出商品分别有几个
            val serviceAllCount = mutableMapOf<String, MutableList<Boolean>>()
            // Each product is mapped to a service item name. Duplicates add extra false slots, so
            // products A, A, B give {A:[false,false], B:[false]}.
            it.multiple_products?.forEach { p ->
                val itemName =
                    LJSuperPayManage.BaziPay.changeBzPointToServiceItem(p)
                if (null == serviceAllCount[itemName]) {
                    serviceAllCount[itemName] = arrayListOf(false)
                } else {
                    serviceAllCount[itemName]?.add(false)
                }
            }

            // 1.2-算出用户拥有的商品分别有几个
            val serviceBoughtCount = mutableMapOf<String, MutableList<Boolean>>()
            // Every order with a non-null service adds one true under its service name. Orders are
            // the contact's, so the same counts are rebuilt for each package.
            wrapper?.orders?.forEach { order ->
                order.service?.let {
                    if (null == serviceBoughtCount[it]) {
                        serviceBoughtCount[it] = arrayListOf(true)
                    } else {
                        serviceBoughtCount[it]?.add(true)
                    }
                }
            }

            // 2.1-逐项比对，用户有的商品数则标记true 相同长度放进数组
            serviceAllCount.entries.forEach { item ->
                val boughtArray = serviceBoughtCount[item.key]
                // Service names with no orders keep all their slots false. For example, B:[false]
                // stays as it is.
                if (boughtArray != null) {
                    for (i in item.value.indices) {
                        // Slot i becomes true only if the user has at least i+1 orders for that
                        // service. With one A order, A:[false,false] becomes [true,false], because
                        // index 1 finds no item and falls back to false.
                        item.value[i] = boughtArray.getListItemExt(i) ?: false
                    }
                }
            }

            // 2.2-遍历标记位 数组全为true前不出此版 为false出此版
            var haveAllBuy = true
            // haveAllBuy is reset for every package. The break below leaves only the inner loop,
            // so a single false slot marks the package as not fully bought.
            for (item in serviceAllCount.entries) {
                // The map entry whose key is BAZI_SERVICE_V3[10] is skipped while the user is a
                // VIP. The entries after it are still checked.
                if (item.key == PayManager.BAZI_SERVICE_V3[10] && LoginManage.isVip()) {
                    continue
                }
                // A BAZI_SERVICE_V3[11] entry is skipped in the same way, whatever the VIP
                // state.
                if (item.key == PayManager.BAZI_SERVICE_V3[11]) {
                    continue
                }
                // In the example, A's second slot is false, so haveAllBuy becomes false and that
                // package is returned. A package with no products, or only skipped products,
                // counts as fully bought.
                for (i in item.value) {
                    if (!i) {
                        haveAllBuy = false
                        break
                    }
                }
            }
            if (!haveAllBuy) {
                return it
            }
        }
        // Reached when no package has an unbought product, or there was no data at all.
        return null
    }

    /**
     *  需要开通八字VIP时弹出VIP弹窗，否则回调 false
     */
    fun dealBuyBzVip(
        context: Context?,
        theName: String?, services: List<ServiceModel>?,
        finishCallback: (Boolean) -> Unit
    ) {
        // Guard: a missing name, an empty service list or a finishing context reports false at
        // once, without any dialog.
        if (theName.isNullOrEmpty() || services.isNullOrEmpty()
            || AppManager.isFinish(context)
        ) {
            finishCallback(false)
            return
        }
        // When a VIP purchase is needed, finishCallback goes to BzPayVipDialog, which decides the
        // result. Otherwise false is reported here.
        if (LJSuperPayManage.BaziPay.checkBzIsNeedOpenVip(services)) {
            context?.let {
                // With a null context, no dialog is shown and finishCallback is not called on this
                // path.
                BzPayVipDialog(it, theName, finishCallback).showNow()
            }
        } else {
            finishCallback(false)
        }
    }

    /**
     * 处理新用户营销弹窗
     */
    fun dealNewUserContract(
        context: Context?, launcher: StartActivityLauncher?,
        showFinishCallback: (() -> Unit)? = null, singleType: Int = 0
    ) {
        // The popup variant comes from online config with "1" as the default. Any positive
        // singleType overrides it, and zero or a negative value keeps the config value.
        var type = OnlineDataManager.getStringValue("lj_bz_new_user_type", "1")
        if (singleType > 0) {
            type = singleType.toString()
        }
        // A context that is not an Activity makes the whole method do nothing, and
        // showFinishCallback is never called.
        val mContext = context as? Activity
        if (mContext != null) {
            requestNewUserData({
                // Null new-user data, whether from an error or an empty body, goes straight to
                // showFinishCallback without a popup.
                if (it != null) {
                    when (type) {
                        "1" -> {
                            val typeOne = it.type_1
                            if (typeOne != null) {
                                // Type 1 loads the image either as an SVGA entity or as a bitmap,
                                // depending on the URL. The two branches then build the same
                                // AdDialog from the loaded result.
                                if (SuperImageManage.isSVGAImgUrl(typeOne.img_url)) {
                                    SuperImageManage.loadSVGAVideoEntity(
                                        mContext, typeOne.img_url
                                    ) {
                                        if (it != null) {
                                            // The ad dialog cannot be closed by touching outside
                                            // or by back. Its go button records the tracking
                                            // events and then opens the configured action.
                                            val bm = AdDialog(mContext, null, it, null, null, null)
                                            bm.setCanceledOnTouchOutside(false)
                                            bm.setCancelable(false)
                                            bm.goListener = View.OnClickListener {
                                                EventTracker.clickForNewPopup()
                                                EventTracker.putPaySourcePath("new_popups")
                                                EventTracker.PayPointTracker.putPayPoint(2, "新手弹窗")
                                                SuperIntentManage.openToAction(
                                                    mContext, typeOne.action
                                                )
                                            }
                                            // For type 1, showFinishCallback is tied to dismissal,
                                            // so it runs only if the image loaded and the dialog
                                            // was shown. scanForNewPopup is recorded just after
                                            // show().
                                            bm.setOnDismissListener {
                                                showFinishCallback?.invoke()
                                            }
                                            bm.show()
                                            EventTracker.scanForNewPopup()
                                        }
                                    }
                                } else {
                                    // Same dialog setup as the SVGA branch, but fed with a bitmap;
                                    // the inner it shadows the new-user data.
                                    SuperImageManage.loadImgForBitmap(
                                        mContext, typeOne.img_url
                                    ) {
                                        if (it != null) {
                                            val bm = AdDialog(mContext, null, it, null, null, null)
                                            bm.setCanceledOnTouchOutside(false)
                                            bm.setCancelable(false)
                                            bm.goListener = View.OnClickListener {
                                                EventTracker.clickForNewPopup()
                                                EventTracker.putPaySourcePath("new_popups")
                                                EventTracker.PayPointTracker.putPayPoint(2, "新手弹窗")
                                                SuperIntentManage.openToAction(
                                                    mContext, typeOne.action
                                                )
                                            }
                                            bm.setOnDismissListener {
                                                showFinishCallback?.invoke()
                                            }
                                            bm.show()
                                            EventTracker.scanForNewPopup()
                                        }
                                    }
                                }

                            } else {
                                showFinishCallback?.invoke()
                            }
                        }
                        "2" -> {
                            val typeTwo = it.type_2
                            if (typeTwo != null) {
                                BzNewUserTwo1Dialog(mContext, typeTwo).showNow()
                                // From type 2 onward, showFinishCallback runs right after showNow,
                                // not when the dialog is dismissed as in type 1.
                                showFinishCallback?.invoke()
                            } else {
                                showFinishCallback?.invoke()
                            }
                        }
                        "3" -> {
                            val typeThree = it.type_3
                            if (typeThree != null) {
                                BzNewUserThree1Dialog(mContext, typeThree).showNow()
                                showFinishCallback?.invoke()
                            } else {
                                showFinishCallback?.invoke()
                            }
                        }
                        "4" -> {
                            // Type 4 shows its own dialog only for the current example user. Other
                            // users fall back to the type 3 dialog, when type_3 is present.
                            if (LJUserManage.isCurrentExample()) {
                                BzNewUserFour1Dialog(
                                    mContext, it
                                ) {
                                    // The four-dialog's follow-up action opens the type 3 dialog
                                    // only when type_3 data exists.
                                    val typeThree = it.type_3
                                    if (typeThree != null) {
                                        BzNewUserThree1Dialog(mContext, typeThree).showNow()
                                    }
                                }.showNow()
                                showFinishCallback?.invoke()
                            } else {
                                val typeThree = it.type_3
                                if (typeThree != null) {
                                    BzNewUserThree1Dialog(mContext, typeThree).showNow()
                                    showFinishCallback?.invoke()
                                } else {
                                    showFinishCallback?.invoke()
                                }
                            }
                        }
                        "5" -> {
                            val typeFive = it.type_5
                            if (typeFive != null) {
                                // The five-dialog reports which gift was chosen. That index goes
                                // to payBaziGiftPackage as its type, so 0 to 2 select a package
                                // and other values give an empty pay type.
                                BzNewUserFive1Dialog(mContext, typeFive) { five1Dialog, index ->
                                    payBaziGiftPackage(
                                        context, launcher, index,
                                        object : LJSuperPayManage.PayListener {
                                            override fun finish(
                                                isSuccess: Boolean, payOrderModel: PayOrderModel?,
                                                showOrNot: String?, services: List<ServiceModel>?
                                            ) {
                                                // On success, the gift dialog is dismissed first and
                                                // the result dialog opens afterwards. It gets the
                                                // order id, or an empty string when there is no
                                                // order model, plus the list entry at the chosen
                                                // index.
                                                if (isSuccess) {
                                                    five1Dialog.dismissWith {
                                                        BzNewUserFive2Dialog(mContext,
                                                            payOrderModel?.orderId ?: "",
                                                            index,
                                                            typeFive.list.getListItemExt(index),
                                                            { five2Dialog, recordModel, itemPositon ->
                                                                EventTracker.putPaySourcePath("new_popups")
                                                                EventTracker.PayPointTracker.putPayPoint(
                                                                    2, "新手弹窗"
                                                                )
                                                                // The result dialog's item position picks the
                                                                // argument for the module: positions 0, 1 and 2 map
                                                                // to "1", "2" and "4", and any other position sends
                                                                // an empty string.
                                                                when (itemPositon) {
                                                                    0 -> SuperIntentManage.openModule(
                                                                        mContext,
                                                                        ActionConstants.ACTION_BAZIPAIPAN,
                                                                        "1"
                                                                    )
                                                                    1 -> SuperIntentManage.openModule(
                                                                        mContext,
                                                                        ActionConstants.ACTION_BAZIPAIPAN,
                                                                        "2"
                                                                    )
                                                                    2 -> SuperIntentManage.openModule(
                                                                        mContext,
                                                                        ActionConstants.ACTION_BAZIPAIPAN,
                                                                        "4"
                                                                    )
                                                                    else -> SuperIntentManage.openModule(
                                                                        mContext,
                                                                        ActionConstants.ACTION_BAZIPAIPAN,
                                                                        "",
                                                                    )
                                                                }
                                                            }).showNow()
                                                    }
                                                } else {
                                                    // A failed or cancelled payment only shows a toast
                                                    // and leaves the gift dialog open.
                                                    R.string.dramevex_pay_fail.showToastExt()
                                                }
                                            }

                                            // Required by PayListener. The pay-start notice is
                                            // ignored here.
                                            override fun isStartPay(showOrNot: String?) {
                                            }
                                        })
                                }.showNow()
                                // As with the other types, the finish callback does not wait for
                                // the gift dialog or the purchase.
                                showFinishCallback?.invoke()
                            } else {
                                showFinishCallback?.invoke()
                            }
                        }
                        else -> {
                            showFinishCallback?.invoke()
                        }
                    }
                } else {
                    showFinishCallback?.invoke()
                }
            })
        }
    }

    /**
     * 打开档案管理页面，带上已购买的服务
     */
    fun goToBindRecord(
        activity: Activity?, funType: String?, noticePayType: String?,
        proBoughtList: List<ServiceModel>?, startActivityResult: StartActivityLauncher?,
        callback: ((Boolean?, String?) -> Unit)? = null
    ) {
        // Each bought service becomes one entry with its name and its params as a string, and a
        // null second field. A null list gives an empty list, not a missing extra.
        val list = ArrayList<PersonManageExtraData>()
        proBoughtList?.forEach {
            list.add(PersonManageExtraData(
                it.name,
                null,
                it.params?.toString()
            ))
        }
        // If the plugin route service is unavailable, the page is not opened and callback is never
        // invoked.
        ARouteServices.getARouteServiceForPluginsMain()?.openPersonManageActivity(
            activity, PersonManageExtra(funType, list, noticePayType), startActivityResult, callback
        )
    }

}
