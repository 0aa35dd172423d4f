/*
 * Builds the purchase options for bazi reading products, shows them in one reused PayDialog,
 * starts payment and records the order when the result comes back. Each pay entry point (single
 * topics, the yearly reading, the monthly reading) stores the contact id, builds PayItems from the
 * private builders and the purchase checks in LJSuperPayManage, and shows the dialog. A click ends
 * in goToPay, which copies the item's services into a shared list and calls PayManager.goPay. The
 * host activity must forward onActivityResult, which saves the order from that shared state and
 * then notifies payCallback. payMarriage skips the dialog and sets a pending flag, so the result
 * handler takes the marriage branch.
 */
package oms.mmc.liba_bzpp.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.style.ForegroundColorSpan
import app.dramevex.FortunePayFragment
import analytics2.EventTracker
import analytics2.OnlineParamManager
import bazi.LunarCalendarConverter
import com.google.gson.JsonObject
import com.talvavan.pay.RecordWrapperUtils
import com.talvavan.pay.SpanTextBuilder
import com.talvavan.pay.model.CouponModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayDialog
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.StringUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.numerology.Lunar
import org.json.JSONObject

/**
 * payCallback receives the final success or failure only after this class has saved the order, so
 * callers see a recorded purchase.
 */
class BaziPayManage(private val activity: Activity, private val payCallback: PayResultListener) {

    /**
     * A single dialog is reused by every pay entry point; each one dismisses it if it is showing
     * and then resets its items and callback before showing it again.
     */
    private var payDialog = PayDialog(activity)
    /**
     * Set by the pay entry points before the dialog shows; the click callback and the success
     * handler both read it, so it always refers to the contact from the latest call.
     */
    private var contactId = ""
    private var hehunRecordId = ""
    /**
     * Together with hehunRecordId, this is set by payMarriage and cleared by both result branches,
     * so one marriage payment cannot leak into the next bazi result.
     */
    private var isMarriagePayPending = false
    /**
     * Items of type 4 open the VIP module with argument "1" instead of paying; every other item is
     * paid against the contactId stored when the dialog was opened.
     */
    private val payClickCallback = PayDialog.PayClickCallback { payItem ->
        payDialog.dismiss()
        if (payItem.type == 4) {
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_VIP, "1")
        } else {
            goToPay(payItem, contactId)
        }
    }

    /**
     * Holds the services of the item most recently sent to goToPay; onActivityResult saves these
     * with the order, so it must not change between goToPay and the result.
     */
    private val services = ArrayList<ServiceModel>()

    /**
     * All bazi payments go through the V3 app id and the "bazi" module with the given contact id
     * as the contract.
     */
    private fun buildPayParams(context: Context, contractId: String, products: List<PayParams.Products>): PayParams {
        return PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, "bazi", contractId, products)
    }

    /**
     * Combines the full-chart item with the yearly item: products and services are joined in that
     * order, and the price comes from product index 8, not from the sum of the parts.
     */
    private fun getLiuNianQuanPanItem(year: Int): PayDialog.PayItem {
        val liuNianTitle = getStringForResExt(R.string.lj_bzpp_pay_dialog_quanpanfenxi)
        val quanPanItem = getQuanPanItem(liuNianTitle)
        val liuNianItem = getLiuNianItem(year)
        val payItem = PayDialog.PayItem()
        payItem.title = liuNianTitle + "+" + activity.getString(R.string.lj_bzpp_format_liunianyunshi, year)
        val products = ArrayList<PayParams.Products>()
        products.addAll(quanPanItem.products)
        products.addAll(liuNianItem.products)
        payItem.products = products

        val services = ArrayList<ServiceModel>()
        services.addAll(quanPanItem.services)
        services.addAll(liuNianItem.services)
        payItem.services = services

        payItem.prizeId = "0701065"
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[8])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[8])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[8]
        return payItem
    }

    /**
     * Three-way bundle of the full chart, the year and the current lunar month, priced by product
     * index 9; type 2 and disTip mark it as a discounted package in the dialog.
     */
    private fun getFullBundleItem(year: Int, lunarNow: Lunar): PayDialog.PayItem {
        val liuNianTitle = activity.getString(R.string.lj_bzpp_pay_dialog_quanpanfenxi)
        val quanPanItem = getQuanPanItem(liuNianTitle)
        val liuNianItem = getLiuNianItem(year)
        val monthItem = getMonthItem(lunarNow)

        val payItem = PayDialog.PayItem()
        payItem.type = 2
        payItem.title = liuNianTitle + "+" + activity.getString(R.string.lj_bzpp_format_liunianyunshi, year) + "+" + "本月分析"
        payItem.disTip = "6\n折"
        val products = ArrayList<PayParams.Products>()
        products.addAll(quanPanItem.products)
        products.addAll(liuNianItem.products)
        products.addAll(monthItem.products)
        payItem.products = products

        val services = ArrayList<ServiceModel>()
        services.addAll(quanPanItem.services)
        services.addAll(liuNianItem.services)
        services.addAll(monthItem.services)
        payItem.services = services

        payItem.prizeId = "0701067"
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[9])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[9])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[9]
        return payItem
    }

    /**
     * Full-chart package: eight products, from point indices 0 to 3 and 6 to 9, and eight
     * services, from service indices 0 to 3 and 5 to 8. Point index 5 and service index 4 are left
     * out because they belong to the yearly item.
     */
    private fun getQuanPanItem(title: String): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = title
        val products = ArrayList<PayParams.Products>()
        for (i in 0 until 4) {
            val products1 = PayParams.Products()
            products1.id = PayManager.BAZI_POINT_V3[i]
            products.add(products1)
        }
        for (i in 6 until 10) {
            val products1 = PayParams.Products()
            products1.id = PayManager.BAZI_POINT_V3[i]
            products.add(products1)
        }
        payItem.products = products

        // Capacity 8 matches the two four-step loops below.
        val services = ArrayList<ServiceModel>(8)
        for (i in 0 until 4) {
            val servie = ServiceModel()
            servie.name = PayManager.BAZI_SERVICE_V3[i]
            services.add(servie)
        }
        // Service indices run one lower than point indices for the same topics (points 6 to 9
        // against services 5 to 8), and getHunlianItem keeps the same offset.
        for (i in 5 until 9) {
            val servie = ServiceModel()
            servie.name = PayManager.BAZI_SERVICE_V3[i]
            services.add(servie)
        }
        payItem.services = services

        payItem.prizeId = "0701014"
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[10])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[10])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[10]
        return payItem
    }

    /**
     * Year plus month bundle priced by product index 6; like the full bundle it is type 2 with its
     * own disTip.
     */
    private fun getLiuNianMonthBundleItem(year: Int, lunarNow: Lunar): PayDialog.PayItem {
        val liuNianItem = getLiuNianItem(year)
        val monthItem = getMonthItem(lunarNow)
        val payItem = PayDialog.PayItem()
        payItem.type = 2
        payItem.title = activity.getString(R.string.lj_bzpp_format_liunianyunshi, year) + "+" + "本月分析"
        payItem.disTip = "买一\n送一"
        val products = ArrayList<PayParams.Products>()
        products.addAll(liuNianItem.products)
        products.addAll(monthItem.products)
        payItem.products = products

        val services = ArrayList<ServiceModel>()
        services.addAll(liuNianItem.services)
        services.addAll(monthItem.services)
        payItem.services = services

        payItem.prizeId = "0701066"
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[6])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[6])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[6]
        return payItem
    }

    /**
     * The year travels twice, in the product parameters and in the service params, so both the
     * payment and the saved order carry it.
     */
    private fun getLiuNianItem(year: Int): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = activity.getString(R.string.lj_bzpp_format_liunianyunshi, year)
        val products = PayParams.Products()
        products.parameters = getLiuNianParams(year)
        products.id = PayManager.BAZI_POINT_V3[5]
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[5])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[5])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[5]
        payItem.products = listOf(products)

        val servie = ServiceModel()
        servie.name = PayManager.BAZI_SERVICE_V3[4]
        servie.params = getLiuNianParams(year)
        payItem.services = listOf(servie)

        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_LIUNIAN
        payItem.setPrizeTitle(getCouponTitle(5))
        return payItem
    }

    /**
     * Wraps the lunar purchase month, as built by genBuyLiuyueTime, under the "month" key.
     */
    fun getLiuyueParams(lunar: Lunar): JsonObject {
        val params = JsonObject()
        params.addProperty("month", genBuyLiuyueTime(lunar))
        return params
    }

    /**
     * Same shape as getLiuyueParams, but the caller supplies the month string as is; a null time
     * is passed straight to addProperty.
     */
    fun getLiuyueData(time: String?): JsonObject {
        val params = JsonObject()
        params.addProperty("month", time)
        return params
    }

    /**
     * The year is stored as a string, so 2024 becomes {"year":"2024"}.
     */
    fun getLiuNianParams(year: Int): JsonObject {
        val params = JsonObject()
        params.addProperty("year", "" + year)
        return params
    }

    /**
     * 生成购买流月的时间(农历)
     */
    fun genBuyLiuyueTime(buyLunar: Lunar): String {
        // Appends a two-digit month to the lunar year after SuperDateManage.changeLunarMonthNow
        // maps the month; for example, year 2023 with mapped month 3 gives "202303", and month 11
        // gives "202311".
        var year = buyLunar.lunarYear.toString()
        var month = SuperDateManage.changeLunarMonthNow(buyLunar.lunarMonth)
        year += if (month >= 10) "" + month else "0$month"
        return year
    }

    /**
     * The title joins the two strings from getNongliAndYangli without a separator: the lunar month
     * label followed by the bracketed solar range.
     */
    fun getMonthItem(lunar: Lunar): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        val dateList = getNongliAndYangli(activity, lunar)
        val date = dateList[0] + dateList[1]
        payItem.title = "" + date
        val products = PayParams.Products()
        products.id = PayManager.BAZI_POINT_V3[10]
        products.parameters = getLiuyueParams(lunar)
        payItem.products = listOf(products)

        val servie = ServiceModel()
        servie.name = PayManager.BAZI_SERVICE_V3[9]
        servie.params = getLiuyueParams(lunar)
        payItem.services = listOf(servie)

        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_LIUYUE
        // Type 7 maps to the month coupon id in getCouponTitle.
        payItem.setPrizeTitle(getCouponTitle(7))
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[7])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[7])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[7]
        return payItem
    }

    /**
     * Returns exactly two strings. The first is the resource prefix plus the lunar month name, and
     * the second is the solar range in brackets, running from day 1 of this lunar month to the day
     * before day 1 of the next.
     */
    fun getNongliAndYangli(context: Context?, buyLunar: Lunar): List<String> {
        val list = ArrayList<String>()
        var year = buyLunar.lunarYear
        var month = SuperDateManage.changeLunarMonthNow(buyLunar.lunarMonth)
        var i = 1 // 是从几号开始
        var yangliStartTime = LunarCalendarConverter.lundarToSolar(year, month, i)
        // Lunar month 12 rolls over to month 1 of the next year, so the end of the range is found
        // across the year boundary.
        if (month >= 12) {
            month = 1
            year++
        } else {
            month++
        }
        val obLunarNext = LunarCalendarConverter.lundarToSolar(year, month, 1)
        val yangliStart: String = getGongliYueriStr(yangliStartTime, false)
        // Passing true moves back one day; for example, if the next lunar month starts on solar
        // 4.20, the range ends at 4.19.
        val yangliEnd: String = getGongliYueriStr(obLunarNext, true)
        val yangliTimeString = "$yangliStart~$yangliEnd"
        val nongliTimeString = Lunar.getLunarMonthString(context, buyLunar)
        list.add(getStringForResExt(R.string.lj_bzpp_nongli).plus(nongliTimeString))
        list.add("($yangliTimeString)")
        return list
    }

    /**
     * When formatLastday is true, the passed Calendar is changed in place, so callers must not
     * reuse it. Calendar.MONTH is zero-based, hence the +1; the output has no zero padding, such
     * as "3.5".
     */
    fun getGongliYueriStr(calendar: Calendar, formatLastday: Boolean): String {
        if (formatLastday) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return String.format("%d.%d", month, day)
    }

    /**
     * An item with only type 1 set. The pay flows add at most one of these before their bundle
     * items.
     */
    private fun getTypeOneItem(): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.type = 1
        return payItem
    }

    /**
     * The titles array must follow the order built in payMingPanItem: love, career, wealth,
     * health, then the ten-year cycle at index 4.
     */
    fun getDayunItem(titles: Array<String>): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = titles[4]
        val products = PayParams.Products()
        products.id = PayManager.BAZI_POINT_V3[0]
        payItem.products = listOf(products)

        val servie = ServiceModel()
        servie.name = PayManager.BAZI_SERVICE_V3[0]
        payItem.services = listOf(servie)

        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_DAYUN
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[11])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[11])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[11]
        return payItem
    }

    /**
     * The love item reuses the four products and services that also form the second half of the
     * full-chart package, so buying the package covers it.
     */
    fun getHunlianItem(titles: Array<String>): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = titles[0]
        val products = ArrayList<PayParams.Products>()
        for (i in 6 until 10) {
            val products1 = PayParams.Products()
            products1.id = PayManager.BAZI_POINT_V3[i]
            products.add(products1)
        }
        payItem.products = products
        val services = ArrayList<ServiceModel>()
        for (i in 5 until 9) {
            val servie = ServiceModel()
            servie.name = PayManager.BAZI_SERVICE_V3[i]
            services.add(servie)
        }
        payItem.services = services
        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_HUNLIAN
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[2])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[2])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[2]
        return payItem
    }

    fun getShiyeItem(titles: Array<String>): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = titles[1]
        val products = PayParams.Products()
        products.id = PayManager.BAZI_POINT_V3[2]
        payItem.products = listOf(products)

        val servie = ServiceModel()
        servie.name = PayManager.BAZI_SERVICE_V3[2]
        payItem.services = listOf(servie)

        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_SHIYE
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[12])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[12])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[12]
        return payItem
    }

    fun getCaiyunItem(titles: Array<String>): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = titles[2]
        val products = PayParams.Products()
        products.id = PayManager.BAZI_POINT_V3[1]
        payItem.products = listOf(products)

        val servie = ServiceModel()
        servie.name = PayManager.BAZI_SERVICE_V3[1]
        payItem.services = listOf(servie)

        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_CAIYUN
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[1])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[1])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[1]
        return payItem
    }

    fun getJiankangItem(titles: Array<String>): PayDialog.PayItem {
        val payItem = PayDialog.PayItem()
        payItem.title = titles[3]
        val products = PayParams.Products()
        products.id = PayManager.BAZI_POINT_V3[3]
        payItem.products = listOf(products)

        val servie = ServiceModel()
        servie.name = PayManager.BAZI_SERVICE_V3[3]
        payItem.services = listOf(servie)

        payItem.prizeId = PayConstants.CouponIds.COUPON_ID_BZ_JIANKANG
        payItem.vipPrice = PayManager.getVipPrice(activity, PayManager.BA_ZI_PRODUCT_ID[3])
        payItem.price = PayManager.getPrice(activity, PayManager.BA_ZI_PRODUCT_ID[3])
        payItem.productId = PayManager.BA_ZI_PRODUCT_ID[3]
        return payItem
    }

    /**
     * The services list is replaced before payment, because onActivityResult saves whatever this
     * list holds. products must be non-null here.
     */
    fun goToPay(payItem: PayDialog.PayItem, contractId: String, subject: String = "") {
        services.clear()
        if (payItem.services != null) {
            services.addAll(payItem.services!!)
        }
        val payParams = buildPayParams(activity, contractId, payItem.products!!)
        // A non-empty prizeId turns on coupon use with that rule and coupon app id "4"; items
        // without one are paid with no coupon.
        if (!StringUtils.isEmpty(payItem.prizeId)) {
            payParams.couponRule = payItem.prizeId
            payParams.isUseCoupon = true
            payParams.couponAppId = "4"
        }

        if (!StringUtils.isEmpty(payItem.productId)) {
            payParams.priceProductId = payItem.productId
        }
        EventTracker.onEvent(activity, "dramevex_bazi_pay_dialog", "支付八字${payItem.title}")
        // An explicit subject wins; otherwise the item title is used, and if both are empty the
        // subject from genPayParams stays.
        if (subject.isEmpty()) {
            if (!StringUtils.isEmpty(payItem.title)) {
                payParams.subject = payItem.title.toString()
            }
        } else {
            payParams.subject = subject
        }
        PayManager.goPay(activity, payParams)
    }

    /**
     * 一事一价: 大运流年
     *
     */
    fun payDayun(contactWrapper: ContactWrapper?, event: HashMap<Int, String>?) {
        payMingPanItem(contactWrapper, 12, event)
    }

    /**
     * 一事一价: 婚恋建议
     *
     */
    fun payHunlian(contactWrapper: ContactWrapper?, event: HashMap<Int, String>?) {
        payMingPanItem(contactWrapper, 2, event)
    }

    /**
     * 一事一价: 事业前程
     *
     */
    fun payShiye(contactWrapper: ContactWrapper?, event: HashMap<Int, String>?) {
        payMingPanItem(contactWrapper, 4, event)
    }

    /**
     * 一事一价: 财运提升
     *
     */
    fun payCaiyun(contactWrapper: ContactWrapper?, event: HashMap<Int, String>?) {
        payMingPanItem(contactWrapper, 6, event)
    }

    /**
     * 一事一价: 健康养生
     *
     */
    fun payJiankang(contactWrapper: ContactWrapper?, event: HashMap<Int, String>?) {
        payMingPanItem(contactWrapper, 9, event)
    }

    /**
     * 一事一价: 婚恋、事业、财运、健康、大运单项
     *
     */
    fun payMingPanItem(contactWrapper: ContactWrapper?, ppid: Int, event: HashMap<Int, String>?) {
        if (contactWrapper != null) {
            if (payDialog.isShowing) {
                payDialog.dismiss()
            }
            // The formatted title must end with exactly five characters after the name. For a
            // 20-character title and a 3-character name, the span covers 12 to 15, which colors
            // only the name.
            val spanBuilder = SpanTextBuilder(
                    getStringForResExt(R.string.lj_bzpp_pay_dialog_title, contactWrapper.name)).apply {
                setSpan(ForegroundColorSpan(-0x10000),
                        length - 5 - contactWrapper.name.length,
                        length - 5)
            }
            payDialog.setPayTitle(spanBuilder)
            payDialog.setPayText(getStringForResExt(R.string.lj_bzpp_pay_dialog_bazipaipan_packages))

            val liuNianTitle = getStringForResExt(R.string.lj_bzpp_pay_dialog_quanpanfenxi)
            val titles = arrayOf(
                    getStringForResExt(R.string.lj_bzpp_hunlianjianyi), //婚恋建议
                    getStringForResExt(R.string.lj_bzpp_cause_explain), //事业前程
                    getStringForResExt(R.string.lj_bzpp_caiyunfenxi), //财运分析
                    getStringForResExt(R.string.lj_bzpp_jiankangyangsheng), //健康养生
                    getStringForResExt(R.string.lj_bzpp_dayunshinian) //大运十年
            )

            val payItems = ArrayList<PayDialog.PayItem>()

            when (ppid) {
                2 -> {
                    if (!hasPayOne(contactWrapper)) {
                        payItems.add(getQuanPanItem(liuNianTitle))
                    }
                    val itemCouponTitle = getCouponTitle(6)
                    payItems.add(getHunlianItem(titles).setPrizeTitle(itemCouponTitle))
                }
                4 -> {
                    if (!hasPayOne(contactWrapper)) {
                        payItems.add(getQuanPanItem(liuNianTitle))
                    }
                    val itemCouponTitle = getCouponTitle(2)
                    payItems.add(getShiyeItem(titles).setPrizeTitle(itemCouponTitle))
                }
                6 -> {
                    if (!hasPayOne(contactWrapper)) {
                        payItems.add(getQuanPanItem(liuNianTitle))
                    }
                    val itemCouponTitle = getCouponTitle(1)
                    payItems.add(getCaiyunItem(titles).setPrizeTitle(itemCouponTitle))
                }
                9 -> {
                    if (!hasPayOne(contactWrapper)) {
                        payItems.add(getQuanPanItem(liuNianTitle))
                    }
                    val itemCouponTitle = getCouponTitle(3)
                    payItems.add(getJiankangItem(titles).setPrizeTitle(itemCouponTitle))
                }
                12 -> {
                    if (!hasPayOne(contactWrapper)) {
                        payItems.add(getQuanPanItem(liuNianTitle))
                    }

                    val itemCouponTitle = getCouponTitle(0)
                    payItems.add(getDayunItem(titles).setPrizeTitle(itemCouponTitle))
                }
            }
            // contactId is stored before the dialog shows, so the click callback pays for this
            // contact.
            if (contactWrapper.contactId != null) {
                contactId = contactWrapper.contactId!!
            }
            // The event names the last item, which is always the topic item, because the
            // full-chart package, when present, is added first.
            EventTracker.onEvent(activity, "dramevex_bazi_pay_dialog", "八字" + payItems[payItems.size - 1].title + "弹框")
            payDialog.setPayItems(payItems)
            payDialog.setUmeng(event)
            payDialog.setPayClickCallback(payClickCallback)
            payDialog.show()
        }
    }

    fun payNewLiuNian(contactWrapper: ContactWrapper?, year: Int, event: HashMap<Int, String>?) {
        if (contactWrapper != null) {
            if (contactWrapper.contactId != null) {
                contactId = contactWrapper.contactId!!
            }
            // The default "" cannot be parsed by JSONObject, so a missing online parameter leaves
            // isTaoCan true and shows the package dialog.
            val taoCanBz = OnlineParamManager.getInstance().getKey(activity, "dramevex2018_taocan", "")
            var isTaoCan = true
            try {
                val jsonObject = JSONObject(taoCanBz) //八字付费模式为true走套餐弹框，为false直接支付单项；解析失败时走套餐弹框
                isTaoCan = jsonObject.getBoolean("bazi")
            } catch (e: Exception) {
            }
            if (isTaoCan) {
                if (payDialog.isShowing) {
                    payDialog.dismiss()
                }
                payDialog.setUmeng(event)
                payDialog.setPayText(activity.getString(R.string.lj_bzpp_pay_dialog_bazipaipan_packages))
                val payItems = ArrayList<PayDialog.PayItem>()
                // defIndex is the item the dialog preselects; 0 is the plain yearly item, which is
                // always first.
                var defIndex = 0
                val lunarNow = Lunar.getInstance()
                payItems.add(getLiuNianItem(year))
                if (!hasPayOne(contactWrapper)) {
                    payItems.add(getLiuNianQuanPanItem(year))
                }

                // With no single topic bought and the current lunar month unpaid, the order is
                // [year, year+chart, type 1, full bundle, year+month], and defIndex 3 preselects
                // the full bundle.
                if (!hasPayOne(contactWrapper) && !LJSuperPayManage.BaziPay
                                .isBzPayMonth(
                                        contactWrapper,
                                        lunarNow.lunarYear,
                                        lunarNow.lunarMonth
                                )) {
                    payItems.add(getTypeOneItem())
                    payItems.add(getFullBundleItem(year, lunarNow))
                    defIndex = payItems.size - 1
                }

                if (!LJSuperPayManage.BaziPay
                                .isBzPayMonth(
                                        contactWrapper,
                                        lunarNow.lunarYear,
                                        lunarNow.lunarMonth
                                )) {
                    // defIndex still 0 means no type-1 item was added yet; this keeps exactly one
                    // before the bundles and makes the year+month bundle the default only when the
                    // full bundle was not offered.
                    if (defIndex == 0) {
                        payItems.add(getTypeOneItem())
                    }
                    payItems.add(getLiuNianMonthBundleItem(year, lunarNow))
                    if (defIndex <= 0) {
                        defIndex = payItems.size - 1
                    }
                }

                EventTracker.onEvent(activity, "dramevex_bazi_pay_dialog", "八字19流年页面套餐弹框")
                payDialog.setPayItems(payItems, defIndex)
                payDialog.setPayClickCallback(payClickCallback)
                payDialog.show()
            } else {
                // Without the package mode the yearly item is paid straight away, with a subject
                // naming the year.
                goToPay(getLiuNianItem(year), contactId, "${year}年流年运程")
            }
        }
    }

    fun payLiuYue(contactWrapper: ContactWrapper?, lunar: Lunar, event: HashMap<Int, String>?) {
        if (contactWrapper != null) {
            if (contactWrapper.contactId != null) {
                contactId = contactWrapper.contactId!!
            }
            val taoCanBz = OnlineParamManager.getInstance().getKey(activity, "dramevex2018_taocan", "")
            var isTaoCan = true
            try {
                val jsonObject = JSONObject(taoCanBz) //八字付费模式为true走套餐弹框，为false直接支付单项；解析失败时走套餐弹框
                isTaoCan = jsonObject.getBoolean("bazi")
            } catch (e: Exception) {
            }

            if (isTaoCan) {
                if (payDialog.isShowing) {
                    payDialog.dismiss()
                }
                payDialog.setUmeng(event)
                payDialog.setPayText(activity.getString(R.string.lj_bzpp_pay_dialog_bazipaipan_packages))
                val payItems = java.util.ArrayList<PayDialog.PayItem>(4)

                payItems.add(getMonthItem(lunar))
                // The yearly items use the solar year of the given Lunar, not its lunar year.
                val lunarNowYear = lunar.solarYear
                if (!LJSuperPayManage.BaziPay.isBzPayYear(contactWrapper, lunarNowYear)) {
                    payItems.add(getLiuNianItem(lunarNowYear))
                }

                if (!hasPayOne(contactWrapper)) {
                    val string = activity.getString(R.string.lj_bzpp_pay_dialog_quanpanfenxi)

                    payItems.add(getQuanPanItem(string))
                }

                var defIndex = 0
                var isTitle = false
                // When the year is unpaid, the year+month bundle becomes the default. The
                // full-bundle block below needs the same condition, so it can only add the bundle
                // after it and keeps this default.
                if (!LJSuperPayManage.BaziPay.isBzPayYear(contactWrapper, lunarNowYear)) {
                    payItems.add(getTypeOneItem())
                    payItems.add(getLiuNianMonthBundleItem(lunarNowYear, lunar))
                    defIndex = payItems.size - 1
                    isTitle = true
                }

                if (!hasPayOne(contactWrapper) && !LJSuperPayManage.BaziPay
                                .isBzPayYear(
                                        contactWrapper, lunarNowYear
                                )) {
                    if (!isTitle) {
                        payItems.add(getTypeOneItem())
                    }
                    payItems.add(getFullBundleItem(lunarNowYear, lunar))
                    if (defIndex <= 0) {
                        defIndex = payItems.size - 1
                    }
                }

                EventTracker.onEvent(activity, "dramevex_bazi_pay_dialog", "八字流月页面套餐弹框")
                // A fresh month item is built only to read its coupon title. If a month coupon
                // exists, the plain month item at index 0 is preselected instead of the bundle.
                if (StringUtils.isEmpty(getMonthItem(lunar).prizeTitle)) {
                    payDialog.setPayItems(payItems, defIndex)
                } else {
                    payDialog.setPayItems(payItems, 0)
                }
                payDialog.setPayClickCallback(payClickCallback)
                payDialog.show()
            } else {
                // Direct payment of the month item, with a subject built from the mapped lunar
                // month number.
                goToPay(getMonthItem(lunar), contactId, "农历${SuperDateManage.changeLunarMonthNow(lunar.lunarMonth)}月运程")
            }
        }
    }

    /**
     * Pays a marriage record outside the dialog. The pending flag and record id tell
     * onActivityResult to save a marriage order rather than a bazi one.
     */
    fun payMarriage(recordId: String) {
        val payParams = PayParams.genPayParams(
                activity, FortunePayFragment.APP_ID_V3, "hehun",
                recordId, "100160054"
        )
        payParams.couponRule = PayConstants.CouponIds.COUPON_ID_BZ_HEHUN
        payParams.isUseCoupon = true
        payParams.couponAppId = "4"
        isMarriagePayPending = true
        hehunRecordId = recordId
        PayManager.goPay(activity, payParams)
    }

    /**
     * Both "random" and "save" show the smaller of save and maxSave in yuan; for example, save
     * 12.5 and maxSave 10 give "10元". For "discount", 0 shows as free, and 85 becomes 8.5 with the
     * discount suffix. Other types return "". A null save, maxSave or discount throws at the !!
     * operator.
     */
    fun formatCouponValue(model: CouponModel): String {
        val nf = DecimalFormat("0.##")
        if ("random" == model.type) {
            return "${nf.format(Math.min(model.save?.toFloat()!!, model.maxSave?.toFloat()!!))}元"
        }
        if ("discount" == model.type) {
            return if (model.discount == 0f) "免费" else "${nf.format((if (model.discount == 0f) 0f else model.discount?.div(10f)!!))}折"
        }
        if ("save" == model.type) {
            return "${nf.format(Math.min(model.save?.toFloat()!!, model.maxSave?.toFloat()!!))}元"
        }
        return ""
    }

    /**
     * Maps a coupon type to its coupon rule and builds the text from every loaded coupon whose
     * first module scope matches; when several match, the last one wins. Type 4 and unknown types
     * have no rule of their own. Any exception, including a null field in formatCouponValue, is
     * printed and leaves the title built so far.
     */
    private fun getCouponTitle(type: Int): String {
        var title = ""
        try {
            val rule = when (type) {
                0 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_DAYUN
                }
                1 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_CAIYUN
                }
                2 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_SHIYE
                }
                3 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_JIANKANG
                }
                5 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_LIUNIAN
                }
                6 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_HUNLIAN
                }
                7 -> {
                    PayConstants.CouponIds.COUPON_ID_BZ_LIUYUE
                }
                else -> ""
            }
            val couponList = CouponAllManage.getCouponModeData()
            couponList?.forEach {
                if (rule == getListItemExt(it.moduleScopes, 0)?.moduleCode) {
                    title = if (StringUtils.isEmpty(it.extend?.afterPrice)) {
                        "${formatCouponValue(it)}优惠券"
                    } else {
                        "${formatCouponValue(it)}优惠券，券后${it.extend?.afterPrice}元"
                    }
                }
            }
            // For the career type only, a fixed new-user text replaces the coupon text when point
            // index 2 matches the given product id.
            if (type == 2) {
                //事业前程取新手优惠券
                if ("100160056" == PayManager.BAZI_POINT_V3[type]) {
                    title = "新手优惠券优惠"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return title
    }

    /**
     * True as soon as any of the five single topics (love, career, wealth, health, ten-year cycle)
     * has been bought for this contact; the flows then hide the full-chart items.
     */
    fun hasPayOne(contactWrapper: ContactWrapper?): Boolean {
        return LJSuperPayManage.BaziPay
                .isBzPayHunYin(contactWrapper) ||

                LJSuperPayManage.BaziPay
                        .isBzPayShiYe(contactWrapper) ||


                LJSuperPayManage.BaziPay
                        .isBzPayCaiYun(contactWrapper) ||

                LJSuperPayManage.BaziPay
                        .isBzPayJianKang(contactWrapper) ||

                LJSuperPayManage.BaziPay
                        .isBzPayDaYun(contactWrapper)
    }

    /**
     * Both outcomes reset the marriage state before calling payCallback, so a failed marriage
     * payment does not turn the next bazi result into a marriage save.
     */
    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        PayManager.handlePayResult(context, requestCode, resultCode, data, object : PayResultListener {
            override fun onFail() {
                isMarriagePayPending = false
                hehunRecordId = ""
                payCallback.onFail()
            }

            override fun onSuccess(tradeId: String, orderId: String) {
                // A marriage success saves a single "hehun_all" service against the stored record
                // id. Otherwise, the services from the last goToPay are saved against contactId,
                // and the contact's record is updated.
                if (isMarriagePayPending) {
                    val marriageService = ServiceModel()
                    marriageService.name = "hehun_all"
                    RecordWrapperUtils.saveHehunOrder(activity, listOf(marriageService), tradeId, hehunRecordId, "hehun")
                    isMarriagePayPending = false
                    hehunRecordId = ""
                } else {
                    RecordWrapperUtils.saveOrder(activity, services, tradeId, contactId, "bazi")
                    LJUserManage.paySaveRecord(activity, contactId)
                }
                payCallback.onSuccess(tradeId, orderId)
            }
        })
    }
}
