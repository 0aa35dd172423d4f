/*
 * Manages paid orders and how payments are launched. It keeps the current user's purchased
 * services in one shared in-memory list, `userOrders`, which `resetUserOrderCache` loads from
 * `ContactStore` and then replaces with the result of a records request. Nested helpers build
 * `PayParams` for VIP and sale-card purchases, bazi and rookie reports, hehun matching and
 * live-consult products, and hand them to `goToSuperPay`. `goToSuperPay` wraps the caller's
 * callback in `UserOrderPayCallback`, so orders for the "user" entity are archived locally before
 * the caller hears of success. `BaziPay` uses numeric codes to pick point ids when buying and
 * service names when checking ownership, and `checkBzIsPay` answers ownership by filtering a
 * contact's stored orders. Other result callbacks save bazi, hehun or bound-record orders locally,
 * then report the outcome to the caller.
 */
package oms.mmc.centerservice.manage.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import oms.mmc.fortunetelling.baselibrary.ext.paramsToJsonParamsExt
import oms.mmc.centerservice.bean.NormalNetBean
import app.http3.ApiResponse
import app.http.callback.JsonCallback
import app.callback4.ResultListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.RecordWrapperUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper
import app.dramevex.FortunePayFragment
import app.login.MsgHandler
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.PayConstants.CouponIds
import oms.mmc.centerservice.manage.pay.PayConstants.ModuleNames
import oms.mmc.centerservice.manage.pay.PayConstants.PayProductIds
import oms.mmc.centerservice.manage.pay.PayConstants.PayTypes
import oms.mmc.centerservice.manage.pay.PayConstants.PointIds
import oms.mmc.centerservice.manage.pay.PayConstants.ProductTypes
import oms.mmc.centerservice.manage.pay.PayConstants.ServiceIds
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import org.json.JSONException
import org.json.JSONObject
import app.store.ContactStore
import java.lang.reflect.Type
import java.util.Calendar

/**
 * Holds the single shared order cache and the nested payment helpers. The only state at this level
 * is `userOrders`, which is read and rewritten by the methods below.
 */
object LJSuperPayManage {
    @JvmField
    var userOrders: MutableList<OrderWrapper> = mutableListOf()

    /**
     * Scans the cache linearly and returns the first order whose service name matches exactly. If
     * several cached orders share a service, the earliest one wins; an empty cache or no match
     * gives null.
     */
    fun getUserPayService(service: String): OrderWrapper? {
        for (order in userOrders) {
            if (order.service == service) {
                return order
            }
        }
        return null
    }

    /**
     * Counts the user as free either through VIP status or through an opened sale card. Each check
     * is delegated to `LoginManage`.
     */
    fun isVipAndSaleCardFree(): Boolean {
        return LoginManage.isVip() || LoginManage.isOpenSaleCard()
    }

    /**
     * Unlike `isVipAndSaleCardFree`, this ignores the sale card and answers only for VIP status.
     */
    fun isVipFree(): Boolean {
        return LoginManage.isVip()
    }

    /**
     * Runs in two phases. First it synchronously replaces the cache with whatever `ContactStore`
     * holds under the resolved key, or an empty list if nothing is stored. Then it calls
     * `pullUserOrders`, whose callback may later replace the cache again. The key is the device id
     * when `userId` is null or empty.
     */
    fun resetUserOrderCache(userId: String?) {
        val context = BaseLingJiApplication.getContext()
        // Assigning a new list, rather than clearing the old one, means any caller still holding
        // the previous list keeps the stale contents.
        userOrders = ContactStore.getInstance(context).loadOrder(resolveUserId(userId))?.orders ?: mutableListOf()
        pullUserOrders(userId)
        // The logged list is the stored copy; it may be replaced once the records callback from
        // `pullUserOrders` runs.
        LoggerUtils.printlnI { "阻塞查询 staticContactWrapper: $userOrders" }
    }

    /**
     * Requests only page 1 with a page size of 100 under app id "user", so at most 100 records
     * come back per pull. The raw `userId`, not the resolved key, is passed to both the request
     * and the callback.
     */
    fun pullUserOrders(userId: String?) {
        val context = BaseLingJiApplication.getContext()
        val appId = "user"
        val deviceID = AppManager.getDeviceID()
        val page = 1
        val size = 100
        // The callback receives the unresolved `userId`. `refreshUserOrders` resolves the storage
        // key itself and compares the raw id with the logged-in id.
        PayRequest.reqRecords(context, "asyncPullLoadUserOrder", deviceID, userId, "", appId, page, size) {
            refreshUserOrders(userId, context, it)
        }
    }

    /**
     * Stored orders for the key are cleared before saving, so the store ends up holding exactly
     * the records from this response. A null result or list leaves stored and cached orders as they are.
     */
    private fun refreshUserOrders(userId: String?, context: Context, it: ResultModel<RecordModel>?) {
        // Returning early keeps the stored and cached orders when the request fails or returns no
        // list; an empty list still goes on to clear the store.
        if (it?.list == null) {
            return
        }
        // Uses the same resolution as `resetUserOrderCache`, so anonymous orders are stored and
        // read back under the device id.
        val key = resolveUserId(userId)
        // 按账户清除旧数据
        ContactStore.getInstance(context).deleteOrder(key)
        // Removes the order entries first and then the entry stored under the same key, so nothing
        // from a previous pull survives next to the new records.
        ContactStore.getInstance(context).delete(key)
        // 按账户保存最新订单数据
        it?.list?.forEach { record ->
            record.id = key
            RecordWrapperUtils.saveRecord(context, record, "user", true)
        }
        // The cache is rebuilt only when this pull belongs to the id `MsgHandler` reports as
        // logged in. A pull for another account updates only the store.
        if (userId == MsgHandler.getMsgHandler().userId) {
            // 若为当前账户, 则更新静态订单列表
            userOrders.clear()
            it?.list?.forEach { record ->
                userOrders.addAll(RecordWrapperUtils.servicesToOrder(null, key, "user", record.services?.list))
            }
        }
        LoggerUtils.printlnI { "异步刷新 contactWrapper: $userId" }
    }

    /**
     * Example: null or "" resolves to `AppManager.getDeviceID()`, while "u42" stays "u42".
     * `takeIf` keeps the argument only when the check passes, so the elvis operator supplies the
     * fallback.
     */
    fun resolveUserId(userId: String?) = userId.takeIf { !it.isNullOrEmpty() } ?: AppManager.getDeviceID()


    /**
     * Archives a just-paid order locally and only acts when `payParams.entityName` is "user". Each
     * purchased product is mapped to a service name through `PayConstants.getServiceForPointId`.
     * One unmapped product aborts the whole save and triggers a fresh pull. Otherwise it saves the
     * order, creates a contact row if none exists, and appends the services to `userOrders` so
     * lookups see them at once. A null model does nothing.
     */
    fun saveUserOrder(model: PayOrderModel?, payParams: PayParams) {
        if (model == null) {
            return
        }
        // 归档登录用户信息
        val entityName = payParams.entityName
        // Orders for other entities, such as bazi contacts, are saved by their own callbacks, not
        // here.
        if (entityName == "user") {
            val context = BaseLingJiApplication.getContext()
            val serviceList = mutableListOf<ServiceModel>()
            // A null product list skips the loop, so an order with no services is still saved and
            // the contact check still runs.
            val list = model.products?.list
            if (list != null) {
                for (record in list) {
                    val service = PayConstants.getServiceForPointId(record.id)
                    // A null or empty mapping means the local point-to-service table cannot name
                    // this product, so nothing is written for the order.
                    if (service.isNullOrEmpty()) {
                        // 服务能力未同步, 需要重新拉取
                        LoggerUtils.printlnE { "$model 的 $record 无法对应服务" }
                        LoggerUtils.printlnE { "$model 无法保存服务能力，刷新异步订单缓存" }
                        // The pull uses `LoginManage.getUserId()`, not `payParams.userId`, so it
                        // refreshes whoever is logged in now.
                        pullUserOrders(LoginManage.getUserId())
                        // Returning here skips `saveOrder`, the contact creation and the cache
                        // append for every product, even those already mapped. The server copy is
                        // expected to arrive through the pull.
                        return
                    }
                    val serviceModel = ServiceModel()
                    serviceModel.name = service
                    // `pivot.params` is a JSON string; it is turned into a Gson `JsonObject` so
                    // the service carries structured parameters.
                    val params = record.pivot.params
                    val jsonObject = if (params.isNullOrEmpty()) {
                        null
                    } else {
                        try {
                            // A `TypeToken` subclass is used to obtain the `JsonObject` `Type` to
                            // pass to `Gson.fromJson`.
                            val type: Type = object : TypeToken<JsonObject>() {}.type
                            Gson().fromJson<JsonObject>(params, type)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    serviceModel.params = jsonObject

                    serviceList.add(serviceModel)
                }
            }
            // Resolving here means an anonymous purchase is stored under the device id, matching
            // the key `resetUserOrderCache` reads.
            val userId = resolveUserId(payParams.userId)
            RecordWrapperUtils.saveOrder(context, serviceList, model.orderId, userId, "user")

            // The contact row is created only the first time. An existing row is not updated with
            // newer login details.
            if (ContactStore.getInstance(context).load(userId) == null) {
                val contactWrapper = ContactWrapper()
                contactWrapper.contactId = userId
                contactWrapper.appId = "user"
                // Missing login info falls back to an empty name, gender 0 and the current time as
                // the birthday. The birthday is formatted "yyyyMMddHHmmss", e.g. "20240315083000".
                contactWrapper.name = LoginManage.getLoginUserInfo()?.nickName ?: ""
                contactWrapper.gender = LoginManage.getLoginUserInfo()?.gender ?: 0
                contactWrapper.birthday = SuperDateManage.longToStr(LoginManage.getLoginUserInfo()?.birthday ?: Calendar.getInstance().timeInMillis, "yyyyMMddHHmmss")
                ContactStore.getInstance(context).save(contactWrapper)
            }

            // The in-memory append lets `getUserPayService` and `isUnLockChat` see the purchase at
            // once, without waiting for a later pull.
            userOrders.addAll(RecordWrapperUtils.servicesToOrder(model.orderId, userId, "user", serviceList))
            LoggerUtils.printlnI { "保存订单 ${model.orderId}" }
        }
    }

    /**
     * Common launch point for every payment in this file. A null activity, starter or params
     * returns silently and never calls `payCallback`. Otherwise the callback is wrapped in
     * `UserOrderPayCallback`, so "user"-entity orders are archived before the caller is told.
     * `showIdentifying` and `showType` go to `PayManager.goNewPay` unchanged.
     */
    fun goToSuperPay(
        activity: Activity?,
        activityStarter: StartActivityLauncher?,
        payParams: PayParams?,
        payCallback: PayResultCallback?,
        showIdentifying: String? = null,
        showType: String? = null
    ) {
        if (activity == null || activityStarter == null || payParams == null) {
            return
        }
        val resultCallback = UserOrderPayCallback(payCallback, payParams)
        PayManager.goNewPay(activity, activityStarter, payParams, showIdentifying, showType, resultCallback)
    }

    /**
     * Builders for purchases that go onto the user entity; their results are reported as a success
     * flag plus order id.
     */
    object SaleCardPay {
        /**
         * Buys one `POINT_VIP` product for the "user" entity with the VIP coupon rule.
         * `priceProductId` and `priceType` override the generated params only when non-empty. A
         * null activity does nothing and never calls `payFinishCallback`.
         */
        fun payVip(
            activity: Activity?,
            activityStarter: StartActivityLauncher?,
            priceProductId: String?,
            priceType: String?,
            showIdentifying: String?,
            showType: String?,
            payFinishCallback: (Boolean, String?) -> Unit
        ) {
            if (activity != null) {
                // The duration goes out in seconds: 60 * 60 * 24 * 365 = 31,536,000, which fits an
                // `Int`.
                val vipDays = 365
                val product = PayParams.Products().apply {
                    this.id = PointIds.POINT_VIP
                    val extendParams = JsonObject().apply {
                        addProperty("_duration", 60 * 60 * 24 * vipDays)
                    }
                    val userCenterId = MsgHandler.getMsgHandler()?.userInFo?.userCenterId
                    if (!userCenterId.isNullOrEmpty()) {
                        // `user_center_id` is sent only when the logged-in user has a non-empty
                        // one; otherwise the product params carry just `_duration`.
                        extendParams.addProperty("user_center_id", MsgHandler.getMsgHandler()?.userInFo?.userCenterId)
                    }
                    this.parameters = extendParams
                }
                // An empty `RecordModel` is passed because the purchase belongs to the user
                // entity, not to a stored record.
                val params = PayParams.genPayParams(activity, FortunePayFragment.APP_ID_V3, "vip", "user", RecordModel(), listOf(product)).apply {
                    couponRule = CouponIds.COUPON_ID_VIP
                    setUseCoupon(true)
                    couponAppId = "4"
                }
                if (!priceProductId.isNullOrEmpty()) {
                    params.priceProductId = priceProductId
                }
                if (!priceType.isNullOrEmpty()) {
                    params.priceType = priceType
                }
                // `OrderIdCheckPayCallbackAlt` turns the result into a success flag plus order id.
                // `goToSuperPay` also wraps it, so the order reaches `userOrders` before this
                // callback fires.
                goToSuperPay(activity, activityStarter, params, OrderIdCheckPayCallbackAlt(payFinishCallback), showIdentifying, showType)
            }
        }

        /**
         * Same flow as `payVip`, but for `POINT_VIP_SALE_CARD` with the sale-card coupon rule.
         * `showIdentifying` and `showType` are not forwarded, so `goToSuperPay` receives its null
         * defaults.
         */
        fun paySaleCard(
            activity: Activity?,
            activityStarter: StartActivityLauncher?,
            priceProductId: String?,
            priceType: String?,
            payFinishCallback: (Boolean, String?) -> Unit
        ) {
            if (activity != null) {
                val product = PayParams.Products().apply {
                    this.id = PointIds.POINT_VIP_SALE_CARD
                    val parameters = JsonObject().apply {
                        // 365 * 60 * 60 * 24 = 31,536,000 seconds, the same duration as `payVip`.
                        addProperty("_duration", 365 * 60 * 60 * 24)
                    }
                    val userCenterId = MsgHandler.getMsgHandler()?.userInFo?.userCenterId
                    if (!userCenterId.isNullOrEmpty()) {
                        parameters.addProperty("user_center_id", MsgHandler.getMsgHandler()?.userInFo?.userCenterId)
                    }
                    this.parameters = parameters
                }
                val params = PayParams.genPayParams(activity, FortunePayFragment.APP_ID_V3, "vip", "user", RecordModel(), listOf(product)).apply {
                    couponRule = CouponIds.COUPON_ID_SALE_CARD
                    setUseCoupon(true)
                    couponAppId = "4"
                }
                if (!priceProductId.isNullOrEmpty()) {
                    params.priceProductId = priceProductId
                }
                if (!priceType.isNullOrEmpty()) {
                    params.priceType = priceType
                }
                // Uses `OrderIdCheckPayCallback`, which reports exactly like the Alt class
                // `payVip` uses.
                goToSuperPay(activity, activityStarter, params, OrderIdCheckPayCallback(payFinishCallback))
            }
        }


    }

    /**
     * Bazi and rookie report purchases. Ownership checks use one numeric code table
     * (`checkBzIsPay`); building a purchase uses another (`getBzProductsList` and
     * `getBzServiceList`).
     */
    object BaziPay {
        /**
         * Answers whether a contact owns the service selected by `type`. 0 = yearly report
         * (`BAZI_SERVICE_V3[4]`, matched on year), 1 = monthly report (`[9]`, matched on year and
         * month), 2–5 = `[0]`–`[3]`, 6 = any of `[5]`–`[8]`, and 10–15 = the rookie services. Any
         * other type, a null contact or a null order list gives false.
         */
        fun checkBzIsPay(contactWrapper: ContactWrapper?, type: Int, year: Int = 0, month: Int = 0): Boolean {
            if (contactWrapper != null) {
                // Example contacts are treated as owning bazi types 0–6 without looking at orders.
                // Rookie types 10–15 still go through the filter.
                if (contactWrapper.isExample) {
                    when (type) {
                        0, 1, 2, 3, 4, 5, 6 -> {
                            return true
                        }
                    }
                }
                // The filter collects every matching order, though only emptiness matters.
                // `return@filter` exits the lambda for this order, not the whole method.
                val orders = contactWrapper.orders?.filter {
                    when (type) {
                        0 -> {
                            if (PayManager.BAZI_SERVICE_V3[4] == it.service) {
                                val extendInfo = it.extendInfo
                                if (!TextUtils.isEmpty(extendInfo)) {
                                    try {
                                        // `extendInfo` is expected to look like {"year":2024}. A
                                        // missing or non-integer year throws `JSONException`,
                                        // which is caught, so the order does not match.
                                        val localYear = JSONObject(extendInfo).getInt("year")
                                        if (year == localYear) {
                                            return@filter true
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            return@filter false
                        }

                        1 -> {
                            if (PayManager.BAZI_SERVICE_V3[9] == it.service) {
                                val extendInfo = it.extendInfo
                                if (!TextUtils.isEmpty(extendInfo)) {
                                    try {
                                        val jsonObject = JSONObject(extendInfo)
                                        // The month is a "yyyyMM" string: "202403" gives localYear
                                        // 2024 and localMonth 3. Both months go through
                                        // `changeLunarMonthNow` before comparing, so the caller's
                                        // month and the stored month are compared in the same
                                        // form.
                                        val yearMonth = jsonObject.getString("month")
                                        val localYear = Integer.parseInt(yearMonth.substring(0, 4))
                                        val localMonth = Integer.parseInt(yearMonth.substring(4, 6))
                                        if (year == localYear && SuperDateManage.changeLunarMonthNow(month) == SuperDateManage.changeLunarMonthNow(localMonth)) {
                                            return@filter true
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            return@filter false
                        }

                        2 -> {
                            return@filter PayManager.BAZI_SERVICE_V3[0] == it.service
                        }

                        3 -> {
                            return@filter PayManager.BAZI_SERVICE_V3[1] == it.service
                        }

                        4 -> {
                            return@filter PayManager.BAZI_SERVICE_V3[2] == it.service
                        }

                        5 -> {
                            return@filter PayManager.BAZI_SERVICE_V3[3] == it.service
                        }

                        6 -> {
                            // One of the four services is enough for type 6 to count as owned.
                            return@filter (PayManager.BAZI_SERVICE_V3[5] == it.service
                                    || PayManager.BAZI_SERVICE_V3[6] == it.service || PayManager.BAZI_SERVICE_V3[7] == it.service || PayManager.BAZI_SERVICE_V3[8] == it.service)
                        }

                        10 -> {
                            if (ServiceIds.SERVICE_ROOKIE_YEAR == it.service) {
                                val extendInfo = it.extendInfo
                                if (!TextUtils.isEmpty(extendInfo)) {
                                    try {
                                        // Same year matching as type 0, applied to the rookie
                                        // yearly service.
                                        val localYear = JSONObject(extendInfo).getInt("year")
                                        if (year == localYear) {
                                            return@filter true
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            return@filter false
                        }

                        11 -> {
                            if (ServiceIds.SERVICE_ROOKIE_MONTH == it.service) {
                                val extendInfo = it.extendInfo
                                if (!TextUtils.isEmpty(extendInfo)) {
                                    try {
                                        val jsonObject = JSONObject(extendInfo)
                                        // Same "yyyyMM" slicing and month normalisation as type 1,
                                        // applied to the rookie monthly service.
                                        val yearMonth = jsonObject.getString("month")
                                        val localYear = Integer.parseInt(yearMonth.substring(0, 4))
                                        val localMonth = Integer.parseInt(yearMonth.substring(4, 6))
                                        if (year == localYear && SuperDateManage.changeLunarMonthNow(month) == SuperDateManage.changeLunarMonthNow(localMonth)) {
                                            return@filter true
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            return@filter false
                        }

                        12 -> {
                            return@filter ServiceIds.SERVICE_ROOKIE_GEREN == it.service
                        }

                        13 -> {
                            return@filter ServiceIds.SERVICE_ROOKIE_MONEY == it.service
                        }

                        14 -> {
                            return@filter ServiceIds.SERVICE_ROOKIE_LOVE == it.service
                        }

                        15 -> {
                            return@filter ServiceIds.SERVICE_ROOKIE_CAUSE == it.service
                        }
                    }

                    // Types outside the listed cases reject every order, so the method returns
                    // false.
                    return@filter false
                }

                // A null order list makes `orders` null, and `isNullOrEmpty` turns that into
                // false.
                return !orders.isNullOrEmpty()
            }
            return false
        }

        /**
         * 八字是否已解锁事业报告
         */
        fun isBzPayShiYe(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 4)
        }

        /**
         * 八字是否已解锁婚姻报告
         */
        fun isBzPayHunYin(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 6)
        }

        /**
         * 八字是否已解锁财运报告
         */
        fun isBzPayCaiYun(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 3)
        }

        /**
         * 八字是否已解锁大运报告
         */
        fun isBzPayDaYun(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 2)
        }

        /**
         * 八字是否已解锁健康报告
         */
        fun isBzPayJianKang(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 5)
        }

        /**
         * 八字是否已解锁流月
         */
        fun isBzPayMonth(contactWrapper: ContactWrapper?, year: Int, month: Int): Boolean {
            // The month is normalised inside `checkBzIsPay`, so either form the stored data uses
            // can be passed.
            return checkBzIsPay(contactWrapper, 1, year, month)
        }

        /**
         * 八字是否已解锁流年
         */
        fun isBzPayYear(contactWrapper: ContactWrapper?, year: Int): Boolean {
            // Type 0 checks only the year, so the month keeps its default of 0.
            return checkBzIsPay(contactWrapper, 0, year)
        }

        /**
         * 是否支付-个人
         */
        fun isRookiePayPerson(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 12)
        }

        /**
         * 是否支付-爱情
         */
        fun isRookiePayLove(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 14)
        }

        /**
         * 是否支付-月度
         */
        fun isRookiePayMonth(contactWrapper: ContactWrapper?, year: Int, month: Int): Boolean {
            return checkBzIsPay(contactWrapper, 11, year, month)
        }

        /**
         * 是否支付-年度
         */
        fun isRookiePayYear(contactWrapper: ContactWrapper?, year: Int): Boolean {
            return checkBzIsPay(contactWrapper, 10, year)
        }

        /**
         * 是否支付-金钱
         */
        fun isRookiePayMoney(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 13)
        }

        /**
         * 是否支付-事业
         */
        fun isRookiePayCause(contactWrapper: ContactWrapper?): Boolean {
            return checkBzIsPay(contactWrapper, 15)
        }

        /**
         * Loads the hehun record for `identifying` through `RecordWrapperUtils.getHehunPerson` and
         * looks for an order named "hehun_all", the service `HehunPayCallback` writes after
         * paying. A null identifier or no record gives false.
         */
        fun isBzPayMarriage(identifying: String?): Boolean {
            if (identifying != null) {
                val hehunWrapper = RecordWrapperUtils.getHehunPerson(BaseLingJiApplication.getApp(), identifying, true)
                if (hehunWrapper != null) {
                    val orders = hehunWrapper.orders
                    for (order in orders) {
                        if ("hehun_all" == order.service) {
                            return true
                        }
                    }
                }
            }
            return false

        }

        /**
         * Empty identifiers and example records count as unbound. For those, `goPayBaseBz` pays
         * against a new contact entity, and `SaveOrderPayCallback` skips the local save.
         */
        fun isBzUnBind(identifying: String?): Boolean {
            return identifying.isNullOrEmpty() || LJUserManage.isExampleRecord(identifying)
        }

        /**
         * Maps a purchase code to point ids, using `BAZI_POINT_V3_UNBIND` for unbound records and
         * `BAZI_POINT_V3` otherwise. The two arrays use different indices for the same report:
         * code 5 uses `UNBIND[7]` or `V3[0]`. These codes differ from `checkBzIsPay`: here 5 maps
         * to the point paired with `BAZI_SERVICE_V3[0]`, which `checkBzIsPay` calls type 2. An
         * unknown code returns an empty list.
         */
        fun getBzProductsList(productType: Int, isUnBind: Boolean, year: Int? = null, month: Int? = null, duration: Int? = null): MutableList<PayParams.Products> {
            val products = mutableListOf<PayParams.Products>()
            when(productType) {
                // Code 1 adds four products at once; `getBzServiceList(1)` adds the four matching
                // services `[5]`–`[8]`.
                1 -> {
                    // 婚恋
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[3] })
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[4] })
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[5] })
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[6] })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[6] })
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[7] })
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[8] })
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[9] })
                    }
                }
                2 -> {
                    // 财运
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[2] })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[1] })
                    }
                }
                3 -> {
                    // 事业
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[0] })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[2] })
                    }
                }
                4 -> {
                    // 健康
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[1] })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[3] })
                    }
                }
                5 -> {
                    // 大运
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[7] })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[0] })
                    }
                }
                6 -> {
                    // 流月
                    if (isUnBind) {
                        // Monthly products carry a {"month":"yyyyMM"} parameter built by
                        // `getBzMonthParams`.
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[8]
                            this.parameters = getBzMonthParams(year, month)})
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[10]
                            this.parameters = getBzMonthParams(year, month)})
                    }
                }
                7 -> {
                    // 流年
                    if (isUnBind) {
                        // Yearly products carry {"year":"<duration>"}, so `duration` must be the
                        // target year.
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[9]
                            this.parameters = getBzYearParams(duration)})
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[5]
                            this.parameters = getBzYearParams(duration)})
                    }
                }
                8 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[10]})
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[11] })
                    }
                }
                9 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3_UNBIND[11]})
                    } else {
                        products.add(PayParams.Products().apply { this.id = PayManager.BAZI_POINT_V3[12] })
                    }
                }
                // Codes 10–15 use the rookie point ids from `PointIds` instead of the bazi arrays;
                // codes 10 and 11 carry the same year and month parameters as 7 and 6.
                10 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_UNBIND_ROOKIE_YEAR
                            this.parameters = getBzYearParams(duration) })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_ROOKIE_YEAR
                            this.parameters = getBzYearParams(duration) })
                    }
                }
                11 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_UNBIND_ROOKIE_MONTH
                            this.parameters = getBzMonthParams(year, month)})
                    } else {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_ROOKIE_MONTH
                            this.parameters = getBzMonthParams(year, month) })
                    }
                }
                12 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_UNBIND_ROOKIE_GEREN })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_ROOKIE_GEREN })
                    }
                }
                13 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_UNBIND_ROOKIE_MONEY })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_ROOKIE_MONEY })
                    }
                }
                14 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_UNBIND_ROOKIE_LOVE })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_ROOKIE_LOVE })
                    }
                }
                15 -> {
                    if (isUnBind) {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_UNBIND_ROOKIE_CAUSE })
                    } else {
                        products.add(PayParams.Products().apply { this.id = PointIds.POINT_ROOKIE_CAUSE })
                    }
                }
            }
            // Products are added in call order, so a caller that adds several codes gets them back
            // in that order.
            return products
        }

        /**
         * Example: duration 2024 gives {"year":"2024"}. The year is sent as a string, though
         * `checkBzIsPay` reads stored years with `getInt`.
         */
        fun getBzYearParams(duration: Int?) = JsonObject().apply { addProperty("year", "$duration") }

        /**
         * Builds the "yyyyMM" form that `checkBzIsPay` slices with `substring(0, 4)` and
         * `substring(4, 6)`.
         */
        fun getBzMonthParams(year: Int?, month: Int?): JsonObject {
            return JsonObject().apply {
                // Months below 10 get a leading zero: year 2024 and month 3 give "202403", while
                // month 11 gives "202411".
                val newMonth = if (month != null && month >= 10) {
                    month.toString()
                } else {
                    "0$month"
                }
                addProperty("month", "$year$newMonth")
            }
        }

        /**
         * Returns the service names a purchase grants, with the same codes as `getBzProductsList`.
         * Bound and unbound purchases grant the same services, so there is no `isUnBind` flag.
         * Monthly and yearly services carry the same params as their products, and an unknown code
         * returns an empty list.
         */
        fun getBzServiceList(serviceType: Int, year: Int? = null, month: Int? = null, duration: Int? = null): MutableList<ServiceModel> {
            val service = mutableListOf<ServiceModel>()
            when (serviceType) {
                1 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[5] })
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[6] })
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[7] })
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[8] })
                }
                2 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[1] })
                }
                3 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[2] })
                }
                4 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[3] })
                }
                5 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[0] })
                }
                6 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[9]
                        this.params = getBzMonthParams(year, month)})
                }
                7 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[4]
                        this.params = getBzYearParams(duration)})
                }
                8 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[10] })
                }
                9 -> {
                    service.add(ServiceModel().apply { this.name = PayManager.BAZI_SERVICE_V3[11] })
                }
                10 -> {
                    service.add(ServiceModel().apply { this.name = ServiceIds.SERVICE_ROOKIE_YEAR
                        this.params = getBzYearParams(duration)})
                }
                11 -> {
                    service.add(ServiceModel().apply { this.name = ServiceIds.SERVICE_ROOKIE_MONTH
                        this.params = getBzMonthParams(year, month)})
                }
                12 -> {
                    service.add(ServiceModel().apply { this.name = ServiceIds.SERVICE_ROOKIE_GEREN })
                }
                13 -> {
                    service.add(ServiceModel().apply { this.name = ServiceIds.SERVICE_ROOKIE_MONEY })
                }
                14 -> {
                    service.add(ServiceModel().apply { this.name = ServiceIds.SERVICE_ROOKIE_LOVE })
                }
                15 -> {
                    service.add(ServiceModel().apply { this.name = ServiceIds.SERVICE_ROOKIE_CAUSE })
                }
            }
            return service
        }

        /**
         * Turns product and service lists into one bazi payment. Unbound records pay against a
         * fresh "contact" entity through "edit_entity"; bound ones pay against `identifying`. The
         * coupon, price product, price type and subject are applied only when non-empty. A
         * positive deduction can lower the amount, and a code-8 service adds a VIP marker.
         * `isStartPay` fires before launching, and a null activity does nothing.
         */
        fun goPayBaseBz(
            activity: Activity?,
            activityStarter: StartActivityLauncher?,
            identifying: String?,
            productsList: List<PayParams.Products>,
            serviceModelList: List<ServiceModel>,
            payCallback: PayListener? = null,
            priceProductId: String? = null,
            priceType: String? = null,
            couponId: String? = null,
            deductPrice: String? = null,
            subject: String? = null
        ) {
            if (activity != null) {
                val params: PayParams
                if (isBzUnBind(identifying)) {
                    val recordModel = RecordModel()
                    recordModel.entityName = "contact"
                    // `RecordModel` with entityName "contact" goes to `genPayParams` here; the
                    // bound branch passes the `identifying` id instead.
                    params = PayParams.genPayParams(activity, FortunePayFragment.APP_ID_V3, "bazi", "edit_entity", recordModel, productsList)
                } else {
                    params = PayParams.genPayParams(activity, FortunePayFragment.APP_ID_V3, "bazi", identifying, productsList)
                }
                if (!couponId.isNullOrEmpty()) {
                    // The coupon fields are set together; with no `couponId`, `genPayParams` keeps
                    // its coupon settings.
                    params.couponRule = couponId
                    params.setUseCoupon(true)
                    params.couponAppId = "4"
                }
                if (!priceProductId.isNullOrEmpty()) {
                    params.priceProductId = priceProductId
                }
                if (!priceType.isNullOrEmpty()) {
                    params.priceType = priceType
                }
                if (!subject.isNullOrEmpty()) {
                    params.subject = subject
                }

                // A deduction is applied only when `priceType` is empty or VIP, `priceProductId`
                // is set, `deductPrice` parses above 0, and `PayManager` knows the price product.
                if (priceType.isNullOrEmpty() || ProductTypes.PRODUCT_TYPE_VIP == priceType) {
                    if (!priceProductId.isNullOrEmpty()) {
                        // 按已抵扣金额计算剩余需支付金额
                        val deductAmount = deductPrice?.toFloatOrNull() ?: 0f
                        if (deductAmount > 0) {
                            val pointBean = PayManager.getPriceProductBean(priceProductId)
                            if (pointBean != null) {
                                // `deductPrice` is parsed again here to the same value as
                                // `deductAmount`.
                                val fVip = deductPrice?.toFloatOrNull() ?: 0f
                                val specialPrice = pointBean.vip?.toFloatOrNull() ?: 0f
                                val originPrice = pointBean.original_price?.toFloatOrNull() ?: 0f

                                // Example: vip "68", original_price "98" and deductPrice "30" give
                                // customAmount 38 for a VIP user and 68 for others. If the
                                // deduction is at least the price, customAmount stays unset and
                                // `genPayParams` pricing is used.
                                if (LoginManage.isVip()) {
                                    if (specialPrice > fVip) {
                                        params.customAmount = specialPrice - fVip
                                    }
                                } else {
                                    if (originPrice > fVip) {
                                        params.customAmount = originPrice - fVip
                                    }
                                }
                            }
                        }
                    }
                }

                // `BAZI_SERVICE_V3[10]` is the service of purchase code 8, so packages that
                // include code 8 send {"free_type":"vip"} as extendInfo.
                if (checkBzIsNeedOpenVip(serviceModelList)) {
                    params.extendInfo = "{\"free_type\":\"vip\"}"
                }
                payCallback?.isStartPay(params.subject)

                // A null identifying becomes "", which `isBzUnBind` treats as unbound, so the
                // callback reports success without saving the order locally.
                val resultCallback = SaveOrderPayCallback(payCallback, identifying ?: "", activity, serviceModelList)
                goToSuperPay(activity, activityStarter, params, resultCallback)
            }
        }

        /**
         * Turns a `bzPayType` constant into product and service lists plus pricing, then calls
         * `goPayBaseBz`. `year`, `month` and `liuNianYear` count as unset when null or 0 and then
         * default to the current date. Branches that set no `priceProductId`, `priceType` or
         * `couponId` leave them null, so `goPayBaseBz` applies none of them. A type matching no
         * branch still calls `goPayBaseBz` with empty lists.
         */
        fun goPayNewBz(
            activity: Activity?,
            activityStarter: StartActivityLauncher?,
            bzPayType: String,
            identifying: String? = null,
            payCallback: PayListener? = null,
            subject: String? = null,
            year: Int? = null,
            month: Int? = null,
            liuNianYear: Int? = null,
            deductPrice: String? = null
        ) {
            // Same test as `isBzUnBind`; it picks the point array but not the payment entity,
            // which `goPayBaseBz` decides again.
            val isUnBind = identifying.isNullOrEmpty() || LJUserManage.isExampleRecord(identifying)
            val products = mutableListOf<PayParams.Products>()
            val services = mutableListOf<ServiceModel>()
            val payYear = if (year != null && year != 0) year else DateUtil.getCurLunarYear()
            // The current lunar month goes through `changeLunarMonthNow`, the same normalisation
            // `checkBzIsPay` applies when comparing months.
            val payMonth = if (month != null && month != 0) month else SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth())
            // `liuNianYear` falls back to `DateUtil.getCurYear()`, while `year` falls back to the
            // current lunar year.
            val payLiuNianYear = if (liuNianYear != null && liuNianYear != 0) liuNianYear else DateUtil.getCurYear()
            var priceProductId: String? = null
            var priceType: String? = null
            var couponId: String? = null
            when (bzPayType) {
                // The three gift-pack branches always pass `true`, so they buy unbound point ids
                // even when a bound `identifying` is given.
                PayTypes.BZ_PAY_TYPE_CUS_LIBAO_HL -> {
                    products.addAll(getBzProductsList(1, true))
                    services.addAll(getBzServiceList(1))
                    priceProductId = PayProductIds.PRODUCT_ID_UNBIND_SALE_LIBAO_HUNLIAN
                    priceType = ProductTypes.PRODUCT_TYPE_SALE
                }
                PayTypes.BZ_PAY_TYPE_CUS_LIBAO_CY -> {
                    products.addAll(getBzProductsList(2, true))
                    services.addAll(getBzServiceList(2))
                    priceProductId = PayProductIds.PRODUCT_ID_UNBIND_SALE_LIBAO_CAIYUN
                    priceType = ProductTypes.PRODUCT_TYPE_SALE
                }
                PayTypes.BZ_PAY_TYPE_CUS_LIBAO_SY -> {
                    products.addAll(getBzProductsList(3, true))
                    services.addAll(getBzServiceList(3))
                    priceProductId = PayProductIds.PRODUCT_ID_UNBIND_SALE_LIBAO_SHIYE
                    priceType = ProductTypes.PRODUCT_TYPE_SALE
                }
                // All seven share-back types fill products from their own code but share one price
                // product id.
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_HL,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_CY,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_SY,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_JK,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_DY,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_LN,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_LY -> {
                    when (bzPayType) {
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_HL -> {
                            products.addAll(getBzProductsList(1, isUnBind))
                            services.addAll(getBzServiceList(1))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_CY -> {
                            products.addAll(getBzProductsList(2, isUnBind))
                            services.addAll(getBzServiceList(2))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_SY -> {
                            products.addAll(getBzProductsList(3, isUnBind))
                            services.addAll(getBzServiceList(3))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_JK -> {
                            products.addAll(getBzProductsList(4, isUnBind))
                            services.addAll(getBzServiceList(4))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_DY -> {
                            products.addAll(getBzProductsList(5, isUnBind))
                            services.addAll(getBzServiceList(5))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_LN -> {
                            products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                            services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_LY -> {
                            products.addAll(getBzProductsList(6, isUnBind, payYear, payMonth))
                            services.addAll(getBzServiceList(6, payYear, payMonth))
                        }
                    }
                    priceProductId = PayProductIds.PRODUCT_ID_SALE_BACK_SHARE_UNIFY
                    priceType = ProductTypes.PRODUCT_TYPE_SALE
                }
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_HL,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_CY,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_SY,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_JK,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_DY,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_LN,
                PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_LY -> {
                    when (bzPayType) {
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_HL -> {
                            products.addAll(getBzProductsList(1, isUnBind))
                            services.addAll(getBzServiceList(1))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_CY -> {
                            products.addAll(getBzProductsList(2, isUnBind))
                            services.addAll(getBzServiceList(2))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_SY -> {
                            products.addAll(getBzProductsList(3, isUnBind))
                            services.addAll(getBzServiceList(3))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_JK -> {
                            products.addAll(getBzProductsList(4, isUnBind))
                            services.addAll(getBzServiceList(4))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_DY -> {
                            products.addAll(getBzProductsList(5, isUnBind))
                            services.addAll(getBzServiceList(5))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_LN -> {
                            products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                            services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                        }
                        PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_LY -> {
                            products.addAll(getBzProductsList(6, isUnBind, payYear, payMonth))
                            services.addAll(getBzServiceList(6, payYear, payMonth))
                        }
                    }
                    // The share-back single types pick between two price product ids depending on
                    // `InstallTimeManage.isInstallNDayTime(1)`.
                    priceProductId = if (InstallTimeManage.isInstallNDayTime(1)) {
                        PayProductIds.PRODUCT_ID_SALE_BACK_SINGLE_UNIFY
                    } else {
                        PayProductIds.PRODUCT_ID_SALE_BACK_SINGLE_UNIFY_OLD
                    }
                    priceType = ProductTypes.PRODUCT_TYPE_SALE
                }
                // These single-report VIP types each set a price product, the VIP price type and a
                // matching coupon, so the deduction logic in `goPayBaseBz` can apply.
                PayTypes.BZ_PAY_TYPE_CUS_HLJY_1 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    services.addAll(getBzServiceList(1))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_HUNLIAN
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_HUNLIAN
                }
                PayTypes.BZ_PAY_TYPE_CUS_GRSY_1 -> {
                    products.addAll(getBzProductsList(3, isUnBind))
                    services.addAll(getBzServiceList(3))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_SHIYE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_SHIYE
                }
                PayTypes.BZ_PAY_TYPE_CUS_GRYS_1 -> {
                    products.addAll(getBzProductsList(4, isUnBind))
                    services.addAll(getBzServiceList(4))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_JIANKANG
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_JIANKANG
                }
                PayTypes.BZ_PAY_TYPE_CUS_GRCY_1 -> {
                    products.addAll(getBzProductsList(2, isUnBind))
                    services.addAll(getBzServiceList(2))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_CAIYUN
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_CAIYUN
                }
                PayTypes.BZ_PAY_TYPE_CUS_DY_80N_1 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    services.addAll(getBzServiceList(5))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_DAYUN
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_DAYUN
                }
                PayTypes.BZ_PAY_TYPE_CUS_LNYS_1 -> {
                    products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                    services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_LIUNIAN
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_LIUNIAN
                }
                PayTypes.BZ_PAY_TYPE_CUS_MYYC_1 -> {
                    products.addAll(getBzProductsList(6, isUnBind, payYear, payMonth))
                    services.addAll(getBzServiceList(6, payYear, payMonth))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_LIUYUE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_LIUYUE
                }
                // Buys codes 1–5 together under one price product and coupon.
                PayTypes.BZ_PAY_TYPE_CUS_SCQP_1 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(5, isUnBind))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(5))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_QUANPANFENXI
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_BZ_QUANPANFENXI
                }
                // Adding code 8 also adds `BAZI_SERVICE_V3[10]`, so `goPayBaseBz` marks this order
                // with {"free_type":"vip"}; the other `*QX_1` branches below do the same.
                PayTypes.BZ_PAY_TYPE_CUS_QPGJ_1 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(5, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_QUANPANFENXI_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_HLQX_1 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_HUNLIAN_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_SYQX_1 -> {
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_SHIYE_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_CYQX_1 -> {
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_CAIYUN_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_JKQX_1 -> {
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_JIANKANG_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_SNDY_1 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_DAYUN_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_NY_DY_1 -> {
                    // This branch uses the current lunar year and month directly, so the caller's
                    // `year` and `month` are ignored.
                    products.addAll(getBzProductsList(6, isUnBind, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth())))
                    products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                    services.addAll(getBzServiceList(6, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth())))
                    services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_LIUNIAN_MONTH
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_NY_12Y_1 -> {
                    // Adds lunar months 1 through 12 of `payLiuNianYear` (`until 13` excludes 13),
                    // then the yearly report for that year.
                    for (lunarMonth in 1 until 13) {
                        products.addAll(getBzProductsList(6, isUnBind, payLiuNianYear, lunarMonth))
                    }
                    products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                    for (lunarMonth in 1 until 13) {
                        services.addAll(getBzServiceList(6, payLiuNianYear, lunarMonth))
                    }
                    services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                }
                PayTypes.BZ_PAY_TYPE_CUS_SCQP_NYY_1 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(5, isUnBind))
                    products.addAll(getBzProductsList(6, isUnBind, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth())))
                    products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(6, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth())))
                    services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_QUANPAN_LIUNIAN_MONTH
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_LNYS_WL12_1 -> {
                    // 从当前农历月起的 12 个月
                    for (i in 0 until 12) {
                        var lunarYear = DateUtil.getCurLunarYear()
                        var lunarMonth = SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()) + i
                        if (lunarMonth > 12) {
                            lunarYear++
                            lunarMonth -= 12
                        }
                        products.addAll(getBzProductsList(6, isUnBind, lunarYear, lunarMonth))
                        services.addAll(getBzServiceList(6, lunarYear, lunarMonth))
                    }
                    products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                    services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_LIUNIAN_12LIUYUE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                // Same 12-month window as the previous branch, without the yearly report.
                PayTypes.BZ_PAY_TYPE_CUS_QNYY_1 -> {
                    for (i in 0 until 12) {
                        var lunarYear = DateUtil.getCurLunarYear()
                        var lunarMonth = SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()) + i
                        if (lunarMonth > 12) {
                            lunarYear++
                            lunarMonth -= 12
                        }
                        products.addAll(getBzProductsList(6, isUnBind, lunarYear, lunarMonth))
                        services.addAll(getBzServiceList(6, lunarYear, lunarMonth))
                    }
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_LIUYUE_12YUE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                PayTypes.BZ_PAY_TYPE_CUS_WL6Y_1 -> {
                    // 从当前农历月起的 6 个月
                    for (i in 0 until 6) {
                        var lunarYear = DateUtil.getCurLunarYear()
                        var lunarMonth = SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()) + i
                        if (lunarMonth > 12) {
                            lunarYear++
                            lunarMonth -= 12
                        }
                        products.addAll(getBzProductsList(6, isUnBind, lunarYear, lunarMonth))
                        services.addAll(getBzServiceList(6, lunarYear, lunarMonth))
                    }
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_6LIUYUE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                // `BAZI_SERVICE_V3[0]`'s report plus five yearly reports starting at the current
                // year (e.g. 2024–2028), then code 8. Products and services read the year
                // separately but build the same five years.
                PayTypes.BZ_PAY_TYPE_CUS_DY_5N_1 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    val curYear = DateUtil.getCurYear()
                    for (i in 0 until 5) {
                        products.addAll(getBzProductsList(7, isUnBind, duration = curYear + i))
                    }
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(5))
                    val serviceYear = DateUtil.getCurYear()
                    for (i in 0 until 5) {
                        services.addAll(getBzServiceList(7, duration = serviceYear + i))
                    }
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_DAYUN_5N_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                // As the five-year branch, with ten consecutive years, e.g. 2024–2033.
                PayTypes.BZ_PAY_TYPE_CUS_DY_10N_1 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    val curYear = DateUtil.getCurYear()
                    for (i in 0 until 10) {
                        products.addAll(getBzProductsList(7, isUnBind, duration = curYear + i))
                    }
                    products.addAll(getBzProductsList(8, isUnBind))
                    services.addAll(getBzServiceList(5))
                    val serviceYear = DateUtil.getCurYear()
                    for (i in 0 until 10) {
                        services.addAll(getBzServiceList(7, duration = serviceYear + i))
                    }
                    services.addAll(getBzServiceList(8))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_DAYUN_10N_VIP
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                // Like `BZ_PAY_TYPE_CUS_QPGJ_1` but with code 9 in place of code 8, so the
                // {"free_type":"vip"} marker is not added.
                PayTypes.BZ_PAY_TYPE_CUS_QPFX_2 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(5, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(9))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_BZ_QUANPANFENXI2
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                }
                // This and the following `_2` branches set no price product, price type or coupon,
                // so `goPayBaseBz` applies no coupon, override or deduction for them.
                PayTypes.BZ_PAY_TYPE_CUS_QPGJ_2 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(5, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_HLQX_2 -> {
                    products.addAll(getBzProductsList(1, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(1))
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_SYQX_2 -> {
                    products.addAll(getBzProductsList(3, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(3))
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_CYQX_2 -> {
                    products.addAll(getBzProductsList(2, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(2))
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_JKQX_2 -> {
                    products.addAll(getBzProductsList(4, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(4))
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_SNDY_2 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                // Reads `DateUtil.getCurYear()` on each iteration.
                PayTypes.BZ_PAY_TYPE_CUS_DY_5N_2 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    for (i in 0 until 5) {
                        products.addAll(getBzProductsList(7, isUnBind, duration = DateUtil.getCurYear() + i))
                    }
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(5))
                    for (i in 0 until 5) {
                        services.addAll(getBzServiceList(7, duration = DateUtil.getCurYear() + i))
                    }
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_DY_10N_2 -> {
                    products.addAll(getBzProductsList(5, isUnBind))
                    for (i in 0 until 10) {
                        products.addAll(getBzProductsList(7, isUnBind, duration = DateUtil.getCurYear() + i))
                    }
                    products.addAll(getBzProductsList(8, isUnBind))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(5))
                    for (i in 0 until 10) {
                        services.addAll(getBzServiceList(7, duration = DateUtil.getCurYear() + i))
                    }
                    services.addAll(getBzServiceList(8))
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_QNYY_2 -> {
                    for (lunarMonth in 1 until 13) {
                        products.addAll(getBzProductsList(6, isUnBind, payLiuNianYear, lunarMonth))
                    }
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(5))
                    for (lunarMonth in 1 until 13) {
                        services.addAll(getBzServiceList(6, payLiuNianYear, lunarMonth))
                    }
                    services.addAll(getBzServiceList(9))
                }
                PayTypes.BZ_PAY_TYPE_CUS_BYYS_2 -> {
                    products.addAll(getBzProductsList(6, isUnBind, payYear, payMonth))
                    products.addAll(getBzProductsList(9, isUnBind))
                    services.addAll(getBzServiceList(5))
                    services.addAll(getBzServiceList(6, payYear, payMonth))
                    services.addAll(getBzServiceList(9))
                }
                // Same 6-month wrap as `BZ_PAY_TYPE_CUS_WL6Y_1`, without pricing fields.
                PayTypes.BZ_PAY_TYPE_CUS_WL6Y_2 -> {
                    for (i in 0 until 6) {
                        var lunarYear = DateUtil.getCurLunarYear()
                        var lunarMonth = SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()) + i
                        if (lunarMonth > 12) {
                            lunarYear++
                            lunarMonth -= 12
                        }
                        products.addAll(getBzProductsList(6, isUnBind, lunarYear, lunarMonth))
                        services.addAll(getBzServiceList(6, lunarYear, lunarMonth))
                    }
                }
                PayTypes.BZ_PAY_TYPE_CUS_LJ_12Y_2 -> {
                    for (i in 0 until 12) {
                        var lunarYear = DateUtil.getCurLunarYear()
                        var lunarMonth = SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()) + i
                        if (lunarMonth > 12) {
                            lunarYear++
                            lunarMonth -= 12
                        }
                        products.addAll(getBzProductsList(6, isUnBind, lunarYear, lunarMonth))
                        services.addAll(getBzServiceList(6, lunarYear, lunarMonth))
                    }
                    products.addAll(getBzProductsList(7, isUnBind, duration = payLiuNianYear))
                    services.addAll(getBzServiceList(7, duration = payLiuNianYear))
                }
                // The rookie branches map to codes 10–15, each with its own price product, VIP
                // price type and coupon. Year and month use the defaults computed above.
                PayTypes.ROOKIE_PAY_TYPE_YEAR -> {
                    products.addAll(getBzProductsList(10, isUnBind, duration = payLiuNianYear))
                    services.addAll(getBzServiceList(10, duration = payLiuNianYear))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_ROOKIE_YEAR
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_ROOKIE_YEAR
                }
                PayTypes.ROOKIE_PAY_TYPE_MONTH -> {
                    products.addAll(getBzProductsList(11, isUnBind, payYear, payMonth))
                    services.addAll(getBzServiceList(11, payYear, payMonth))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_ROOKIE_MONTH
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_ROOKIE_MONTH
                }
                PayTypes.ROOKIE_PAY_TYPE_GEREN -> {
                    products.addAll(getBzProductsList(12, isUnBind))
                    services.addAll(getBzServiceList(12))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_ROOKIE_GEREN
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_ROOKIE_GEREN
                }
                PayTypes.ROOKIE_PAY_TYPE_MONEY -> {
                    products.addAll(getBzProductsList(13, isUnBind))
                    services.addAll(getBzServiceList(13))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_ROOKIE_MONEY
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_ROOKIE_MONEY
                }
                PayTypes.ROOKIE_PAY_TYPE_LOVE -> {
                    products.addAll(getBzProductsList(14, isUnBind))
                    services.addAll(getBzServiceList(14))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_ROOKIE_LOVE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_ROOKIE_LOVE
                }
                PayTypes.ROOKIE_PAY_TYPE_CAUSE -> {
                    products.addAll(getBzProductsList(15, isUnBind))
                    services.addAll(getBzServiceList(15))
                    priceProductId = PayProductIds.PRODUCT_ID_VIP_ROOKIE_CAUSE
                    priceType = ProductTypes.PRODUCT_TYPE_VIP
                    couponId = CouponIds.COUPON_ID_ROOKIE_CAUSE
                }
            }
            // `identifying` goes through unchanged; `goPayBaseBz` decides the payment entity and
            // how the result is saved.
            goPayBaseBz(activity, activityStarter, identifying, products, services, payCallback, priceProductId, priceType, couponId, deductPrice, subject)
        }

        /**
         * True when any service is `BAZI_SERVICE_V3[10]`, the service of purchase code 8. A null
         * list gives false.
         */
        fun checkBzIsNeedOpenVip(service: List<ServiceModel>?): Boolean {
            service?.let {
                for (vipService in service) {
                    if (PayManager.BAZI_SERVICE_V3[10] == vipService.name) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Pays the hehun product for `recordId`, using a fixed product id string and the hehun
         * coupon rule. `HehunPayCallback` records the "hehun_all" service that `isBzPayMarriage`
         * later looks for. A null activity does nothing.
         */
        fun payMarriage(activity: Activity?, activityStarter: StartActivityLauncher?, recordId: String, payCallback: PayListener? = null) {
            if (activity != null) {
                val params = PayParams.genPayParams(activity, FortunePayFragment.APP_ID_V3, "hehun", recordId, "100160054").apply {
                    this.couponRule = CouponIds.COUPON_ID_BZ_HEHUN
                    setUseCoupon(true)
                    this.couponAppId = "4"
                }
                val resultCallback = HehunPayCallback(payCallback, recordId, activity)

                // The label "合婚配对" is passed as the subject before the launch, because
                // `params.subject` is not set here.
                payCallback?.isStartPay("合婚配对")
                goToSuperPay(activity, activityStarter, params, resultCallback)
            }
        }

        /**
         * Creates a one-year VIP order directly with `PayRequest.reqAddOrder`, without going
         * through `goToSuperPay`. `UserOrderPayCallback` therefore does not run, and nothing is
         * added to `userOrders` here. A logged-out user gets `onFail` with the login tip, and no
         * request is sent.
         */
        fun payBzVip(activity: Activity, orderId: String?, payCallback: ResultListener) {
            if (!MsgHandler.getMsgHandler().isLogin()) {
                payCallback.onFail(R.string.lj_base_login_tip.getStringForResExt())
                return
            }

            val pointId = PointIds.POINT_VIP
            val product = PayParams.Products().apply {
                this.id = pointId
                val extendParams = JsonObject().apply {
                    // 60 * 60 * 24 * 365 = 31,536,000 seconds, the same duration as
                    // `SaleCardPay.payVip`.
                    addProperty("_duration", 60 * 60 * 24 * 365)
                }
                val userCenterId = MsgHandler.getMsgHandler()?.userInFo?.userCenterId
                if (!userCenterId.isNullOrEmpty()) {
                    extendParams.addProperty("user_center_id", MsgHandler.getMsgHandler()?.userInFo?.userCenterId)
                }
                this.parameters = extendParams
            }
            val recordModel = RecordModel().apply { }
            val params = PayParams.genPayParams(activity, FortunePayFragment.APP_ID_V3, "vip", "user", recordModel, listOf(product))
            if (!orderId.isNullOrEmpty() && params != null) {
                // The order id is placed into hand-built JSON: "A1" gives {"relation_order":"A1"}.
                // A null or empty orderId leaves extendInfo untouched.
                params.extendInfo = "{\"relation_order\":\"$orderId\"}"
            }
            // `PayManager.dealPayParams` turns the params into the request body `reqAddOrder`
            // expects.
            val reqParams = PayManager.dealPayParams(params, true, null, null)

            PayRequest.reqAddOrder(activity, "payBzVip", reqParams) {
                reportPayResult(activity, payCallback, it)
            }
        }

        /**
         * Sends the record edit under `personManageExtra.orderId`, or "" when null. On success,
         * `BindRecordCallback` saves the extra's services as a local bazi order for
         * `recordModel.id`.
         */
        fun bindBzRecord(activity: Activity, recordModel: RecordModel, personManageExtra: PersonManageExtra, callback: (Boolean, String?) -> Unit) {
            PlusNetManager.requestPersonEditRecord(personManageExtra.orderId ?: "", recordModel, BindRecordCallback(personManageExtra, activity, recordModel, callback))
        }

        /**
         * Nothing is reported if the activity has already finished, so `payCallback` may never be
         * called. Otherwise a non-empty order id is success, and a null model or empty id is
         * failure.
         */
        private fun reportPayResult(activity: Activity, payCallback: ResultListener, it: PayOrderModel?) {
            if (!AppManager.isFinish(activity)) {
                if (!it?.orderId.isNullOrEmpty()) {
                    payCallback.onSuccess(it?.orderId)
                } else {
                    payCallback.onFail(R.string.dramevex_pay_fail.getStringForResExt())
                }
            }
        }

        /**
         * The reverse of `getBzProductsList`: the bound and unbound point ids for one report map
         * to the same service name. Example: `BAZI_POINT_V3[5]` or `BAZI_POINT_V3_UNBIND[9]`, the
         * yearly product, gives `BAZI_SERVICE_V3[4]`. Branch conditions are checked in order, and
         * a null or unknown id returns "".
         */
        fun changeBzPointToServiceItem(pointId: String?): String {
            var serviceId = ""
            when (pointId) {
                PayManager.BAZI_POINT_V3[0], PayManager.BAZI_POINT_V3_UNBIND[7] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[0]
                }

                PayManager.BAZI_POINT_V3[1], PayManager.BAZI_POINT_V3_UNBIND[2] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[1]
                }

                PayManager.BAZI_POINT_V3[2], PayManager.BAZI_POINT_V3_UNBIND[0] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[2]
                }

                PayManager.BAZI_POINT_V3[3], PayManager.BAZI_POINT_V3_UNBIND[1] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[3]
                }

                PayManager.BAZI_POINT_V3[6], PayManager.BAZI_POINT_V3_UNBIND[3] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[5]
                }

                PayManager.BAZI_POINT_V3[7], PayManager.BAZI_POINT_V3_UNBIND[4] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[6]
                }

                PayManager.BAZI_POINT_V3[8], PayManager.BAZI_POINT_V3_UNBIND[5] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[7]
                }

                PayManager.BAZI_POINT_V3[9], PayManager.BAZI_POINT_V3_UNBIND[6] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[8]
                }

                PayManager.BAZI_POINT_V3[5], PayManager.BAZI_POINT_V3_UNBIND[9] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[4]
                }

                PayManager.BAZI_POINT_V3[10], PayManager.BAZI_POINT_V3_UNBIND[8] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[9]
                }

                PayManager.BAZI_POINT_V3[11], PayManager.BAZI_POINT_V3_UNBIND[10] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[10]
                }

                PayManager.BAZI_POINT_V3[12], PayManager.BAZI_POINT_V3_UNBIND[11] -> {
                    serviceId = PayManager.BAZI_SERVICE_V3[11]
                }

                PointIds.POINT_ROOKIE_YEAR, PointIds.POINT_UNBIND_ROOKIE_YEAR -> {
                    serviceId = ServiceIds.SERVICE_ROOKIE_YEAR
                }

                PointIds.POINT_ROOKIE_MONTH, PointIds.POINT_UNBIND_ROOKIE_MONTH -> {
                    serviceId = ServiceIds.SERVICE_ROOKIE_MONTH
                }

                PointIds.POINT_ROOKIE_CAUSE, PointIds.POINT_UNBIND_ROOKIE_CAUSE -> {
                    serviceId = ServiceIds.SERVICE_ROOKIE_CAUSE
                }

                PointIds.POINT_ROOKIE_MONEY, PointIds.POINT_UNBIND_ROOKIE_MONEY -> {
                    serviceId = ServiceIds.SERVICE_ROOKIE_MONEY
                }

                PointIds.POINT_ROOKIE_GEREN, PointIds.POINT_UNBIND_ROOKIE_GEREN -> {
                    serviceId = ServiceIds.SERVICE_ROOKIE_GEREN
                }

                PointIds.POINT_ROOKIE_LOVE, PointIds.POINT_UNBIND_ROOKIE_LOVE -> {
                    serviceId = ServiceIds.SERVICE_ROOKIE_LOVE
                }
            }
            return serviceId
        }

    }

    /**
     * Builds `PayParams` for live-consult style purchases on the "user" entity. Callers launch
     * them, typically through `goToSuperPay`.
     */
    object PayParamsFactory {
        /**
         * Returns null unless `productId` and `price` are both non-empty. The price goes into the
         * product's `_amount` as text and, when it parses, into `customAmount`. `roomId` and
         * `anchorId` go into extendInfo only when non-empty; with neither, extendInfo is "{}".
         */
        fun getCurrencyPayParams(context: Context, productId: String?, price: String?, anchorId: String? = null, roomId: String? = null): PayParams? {
            if (productId.isNullOrEmpty() || price.isNullOrEmpty()) {
                return null
            }
            val product = PayParams.Products().apply {
                this.id = productId
                val extendParams = JsonObject().apply {
                    addProperty("_amount", price)
                }
                this.parameters = extendParams
            }
            val recordModel = RecordModel().apply { }
            val payParams = PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, ModuleNames.MODULE_LIANXIAN, "user", recordModel, listOf(product))
            // Example: price "9.9" gives customAmount 9.9f. An unparsable price such as "abc"
            // passes the empty check but leaves customAmount unset.
            val fPrice = price.toFloatOrNull()
            if (fPrice != null) {
                payParams.customAmount = fPrice
            }
            val extendParams = JsonObject()
            if (!roomId.isNullOrEmpty()) {
                extendParams.addProperty("roomId", roomId)
            }
            if (!anchorId.isNullOrEmpty()) {
                extendParams.addProperty("anchor_user_id", anchorId)
            }
            payParams.extendInfo = extendParams.toString()
            return payParams
        }

        /**
         * Only `productId` is required here. `duration` and `effectiveTime` are added when
         * non-null, even if empty. `anchorId` goes into the product params when non-null, but into
         * extendInfo only when non-empty. A null or unparsable price leaves `customAmount` unset.
         */
        fun getCallPackagePayParams(context: Context, productId: String?, price: String?, duration: String?, effectiveTime: String?, anchorId: String? = null, roomId: String? = null): PayParams? {
            if (productId.isNullOrEmpty()) {
                return null
            }
            val product = PayParams.Products().apply {
                this.id = productId
                val extendParams = JsonObject().apply {
                    if (duration != null) {
                        addProperty("duration", duration)
                    }
                    if (effectiveTime != null) {
                        addProperty("effect_duration", effectiveTime)
                    }
                    // `user_center_id` is added whenever the user info has one; unlike the VIP
                    // builders, an empty id is not filtered out.
                    MsgHandler.getMsgHandler().userInFo?.userCenterId?.let {
                        addProperty("user_center_id", it)
                    }
                    if (anchorId != null) {
                        addProperty("anchor_user_id", anchorId)
                    }
                }
                this.parameters = extendParams
            }
            val recordModel = RecordModel().apply { }
            val payParams = PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, ModuleNames.MODULE_CALL_PACKAGE, "user", recordModel, listOf(product))
            if (price != null) {
                price.toFloatOrNull()?.let {
                    payParams.customAmount = it
                }
            }
            val extendParams = JsonObject().apply {
                if (!roomId.isNullOrEmpty()) {
                    addProperty("roomId", roomId)
                }
                if (!anchorId.isNullOrEmpty()) {
                    addProperty("anchor_user_id", anchorId)
                }
            }
            payParams.extendInfo = extendParams.toString()
            return payParams
        }

        /**
         * Requires `productId` and `price`. Duration, user centre id and anchor go into the
         * product parameters, and extendInfo is always "{}". A non-empty `showIdentifying`
         * replaces the subject.
         */
        fun getGraphicsPayParams(context: Context, productId: String?, showIdentifying: String?, price: String?, duration: String?, anchorId: String?): PayParams? {
            if (productId.isNullOrEmpty() || price.isNullOrEmpty()) {
                return null
            }
            val product = PayParams.Products().apply {
                this.id = productId
                val extendParams = JsonObject().apply {
                    if (duration != null) {
                        addProperty("duration", duration)
                    }
                    MsgHandler.getMsgHandler().userInFo?.userCenterId?.let {
                        addProperty("user_center_id", it)
                    }
                    if (anchorId != null) {
                        addProperty("anchor_user_id", anchorId)
                    }
                }
                this.parameters = extendParams
            }
            val recordModel = RecordModel().apply { }
            val payParams = PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, ModuleNames.MODULE_TUWEN, "user", recordModel, listOf(product))
            val fPrice = price.toFloatOrNull()
            if (fPrice != null) {
                payParams.customAmount = fPrice
            }
            val extendParams = JsonObject().apply { }
            payParams.extendInfo = extendParams.toString()
            if (!showIdentifying.isNullOrEmpty()) {
                payParams.subject = showIdentifying
            }
            return payParams
        }

        /**
         * Requires only `productId`. `anchor_user_id` is always added; Gson stores JSON null when
         * `anchorId` is null.
         */
        fun getInputLockPayParams(context: Context, productId: String?, anchorId: String?): PayParams? {
            if (productId.isNullOrEmpty()) {
                return null
            }
            val product = PayParams.Products().apply {
                this.id = productId
                val extendParams = JsonObject().apply {
                    addProperty("anchor_user_id", anchorId)
                }
                this.parameters = extendParams
            }
            val recordModel = RecordModel().apply { }
            val payParams = PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, ModuleNames.MODULE_ASK, "user", recordModel, listOf(product))
            return payParams
        }

        /**
         * Reads only the shared cache, so the answer reflects the last reset, refresh or
         * `saveUserOrder`, not the server.
         */
        fun isUnLockChat(): Boolean {
            return LJSuperPayManage.getUserPayService(ServiceIds.SERVICE_LIVE_UNlOCK_CHAT) != null
        }

    }


    /**
     * Implemented by callers of `goPayBaseBz`, `goPayNewBz` and `payMarriage`.
     * `SaveOrderPayCallback` and `HehunPayCallback` call `finish` once per payment result, after
     * any local save.
     */
    interface PayListener {
        /**
         * 是否启动支付界面之前回调
         */
        fun isStartPay(subject: String?)

        /**
         * 支付完成后回调
         */
        fun finish(isSuccess: Boolean, order: PayOrderModel? = null, identifying: String?, servicesList: List<ServiceModel>? = null)

    }

    /**
     * 支付成功后保存本地订单缓存和档案记录，并回调给外层接口
     */
    private class SaveOrderPayCallback(
            private val listener: PayListener?,
            private val id: String,
            private val activity: Activity,
            private val list: List<ServiceModel>
    ) : PayResultCallback {
        /**
         * A null model counts as failure. Bound ids save the services under the id with the
         * payment module's name and then call `LJUserManage.paySaveRecord`. Unbound ids (empty or
         * example) skip both, but still report success with the purchased service list.
         */
        override fun onPaySuccess(payModel: PayOrderModel?) {
            if (payModel != null) {
                if (BaziPay.isBzUnBind(id).not()) {
                    RecordWrapperUtils.saveOrder(activity, list, payModel.orderId, id, payModel.payModule?.name)
                    LJUserManage.paySaveRecord(activity, id)
                }
                listener?.finish(true, payModel, id, list)
            } else {
                listener?.finish(false, null, id, null)
            }
        }

        override fun onPayFail(payModel: PayOrderModel?) {
            // On failure the order model is not forwarded; the listener always gets null order and
            // null services.
            listener?.finish(false, null, id, null)
        }
    }

    /**
     * 支付成功后保存合婚订单缓存，并回调给外层接口
     */
    private class HehunPayCallback(
        private val listener: PayListener?,
        private val id: String,
        private val activity: Activity
    ) : PayResultCallback {
        /**
         * Stores a single "hehun_all" service under module "hehun", the name `isBzPayMarriage`
         * checks. A null model is reported as failure.
         */
        override fun onPaySuccess(payModel: PayOrderModel?) {
            if (payModel != null) {
                val wrapper = ServiceModel()
                wrapper.name = "hehun_all"
                RecordWrapperUtils.saveHehunOrder(
                    activity,
                    listOf(wrapper),
                    payModel.orderId,
                    id,
                    "hehun"
                )
                listener?.finish(true, payModel, id, listOf(wrapper))
            } else {
                listener?.finish(false, null, id, null)
            }
        }

        override fun onPayFail(payModel: PayOrderModel?) {
            listener?.finish(false, null, id, null)
        }
    }

    /**
     * 绑定档案接口回调：成功后保存本地订单和档案记录，并回调结果
     */
    private class BindRecordCallback(
            private val extra: PersonManageExtra,
            private val activity: Activity,
            private val model: RecordModel,
            private val callback: (Boolean, String?) -> Unit
    ) : JsonCallback<NormalNetBean>() {

        /**
         * The parent handler runs first, then the caller gets false and the generic bind-failure
         * text.
         */
        override fun onError(response: ApiResponse<NormalNetBean>?) {
            super.onError(response)
            callback.invoke(false, R.string.lj_service_bind_reocrd_fail.getStringForResExt())
        }

        /**
         * Only a body code of "200" counts as success. Each item in `extra.serviceItemList`
         * (treated as empty when null) becomes a service with converted params. The services are
         * saved as a "bazi" order under `model.id` before `paySaveRecord` and the callback.
         * Otherwise the server message, or the generic text, is returned.
         */
        override fun onSuccess(response: ApiResponse<NormalNetBean>?) {
            val modelData: NormalNetBean? = response?.body()
            if (modelData?.code == "200") {
                val list = arrayListOf<ServiceModel>()
                for (info in extra.serviceItemList ?: arrayListOf()) {
                    val wrapper = ServiceModel()
                    wrapper.name = info.serviceName
                    wrapper.params = info.params.paramsToJsonParamsExt()
                    list.add(wrapper)
                }
                RecordWrapperUtils.saveOrder(activity, list, extra.orderId, model.id, "bazi")
                LJUserManage.paySaveRecord(activity, model.id)
                callback.invoke(true, null)
            } else {
                callback.invoke(false, modelData?.msg ?: R.string.lj_service_bind_reocrd_fail.getStringForResExt())
            }
        }

    }

    /**
     * 代理支付回调，用户订单支付成功后另外保存一份到本地
     */
    private class UserOrderPayCallback (
        private val listener: PayResultCallback?,
        private val params: PayParams
    ) : PayResultCallback {

        /**
         * The save runs before the listener is told, so a success handler can already find the
         * order in `userOrders`. A null order is still forwarded to the listener as success.
         */
        override fun onPaySuccess(order: PayOrderModel?) {
            if (order != null) {
                // 用户信息的订单，需要调用saveUserOrder()来保存一份到本地数据库中
                if (params.entityName == "user") {
                    saveUserOrder(order, params)
                }
            }
            listener?.onPaySuccess(order)
        }

        override fun onPayFail(order: PayOrderModel?) {
            // With no listener, the failure is dropped.
            if (listener != null) {
                listener.onPayFail(order)
            }
        }
    }

    /**
     * 支付成功且订单id不为空时回调订单id，否则回调失败
     */
    private class OrderIdCheckPayCallback(
        private val callback: (Boolean, String?) -> Unit
    ) : PayResultCallback {
        /**
         * A success without an order id is reported as failure, so callers can rely on a non-null
         * id when the flag is true.
         */
        override fun onPaySuccess(order: PayOrderModel?) {
            val orderId = order?.orderId
            if (!orderId.isNullOrEmpty()) {
                callback.invoke(true, order?.orderId)
            } else {
                callback.invoke(false, null)
            }
        }

        override fun onPayFail(order: PayOrderModel?) {
            callback.invoke(false, null)
        }
    }

    /**
     * 支付成功且订单id不为空时回调订单id，否则回调失败
     */
    private class OrderIdCheckPayCallbackAlt(
        private val callback: (Boolean, String?) -> Unit
    ) : PayResultCallback {
        /**
         * Same contract as `OrderIdCheckPayCallback`; `SaleCardPay.payVip` uses this class and
         * `paySaleCard` uses the other.
         */
        override fun onPaySuccess(order: PayOrderModel?) {
            val orderId = order?.orderId
            if (!orderId.isNullOrEmpty()) {
                callback.invoke(true, order?.orderId)
            } else {
                callback.invoke(false, null)
            }
        }

        override fun onPayFail(order: PayOrderModel?) {
            callback.invoke(false, null)
        }
    }
}
