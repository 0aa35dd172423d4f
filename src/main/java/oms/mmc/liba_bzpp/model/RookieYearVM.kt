/*
 * Loads a yearly fortune report for one stored user record and year, turns it into display cards,
 * and tracks whether that year has been bought. Callers set the record with updateRecordModel and
 * the year with setYear first, because goToPay, refreshPayStatus and requestData all return
 * silently while recordModel is null. requestData runs two background requests in turn, then
 * publishes the report cards, the guide items and a report bean through LiveData. goToPay starts a
 * purchase, and a confirmed payment ends in refreshPayStatus, which recomputes liveIsPay and
 * copies the result into the held report bean.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import oms.mmc.liba_bzpp.bean.RookieGuideBean
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.bean.YearPlugBean
import oms.mmc.liba_bzpp.bean.YearPlugBeanDecList
import oms.mmc.liba_bzpp.bean.YearPlugBeanDecStr
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.NormalCardBinder2
import oms.mmc.liba_bzpp.holder.YearScoreBinder
import oms.mmc.liba_bzpp.manage.BzDealManage

class RookieYearVM : BaseSuperXViewModel() {

    /**
     * The record chosen by updateRecordModel; its name, gender, birthday and id feed the report
     * request and the pay lookups.
     */
    private var recordModel: RecordModel? = null

    /**
     * Sent as the "year" request parameter and used in the paid check; it is 0 when setYear
     * receives null.
     */
    private var year: Int = 0

    private var startActivityLauncher: StartActivityLauncher? = null

    /**
     * Starts false and is changed only by refreshPayStatus; requestData reads it for the report
     * bean and for its failure callback.
     */
    val liveIsPay = MutableLiveData(false)

    //引导
    val liveGuideList = MutableLiveData<List<Any>>()

    //引导底部的
    val liveGuideBottomBean = MutableLiveData<RookieGuideData?>()

    //内容
    val liveContentList = MutableLiveData<List<Any>>()

    /**
     * Holds the report bean built in requestData, so refreshPayStatus can update only a bean that
     * requestData has already created.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()


    /**
     * Both parameters are ignored; the toast is followed by a fresh paid check, so observers of
     * liveIsPay see the purchase.
     */
    private fun onPaySuccess(orderId: String?, serviceModelList: List<ServiceModel>?) {
        showToastExt(R.string.dramevex_pay_success)
        refreshPayStatus()
    }

    fun goToPay() {
        // The safe cast and the null record each end the call before any payment screen opens.
        val act = appCompatActivity as? Activity ?: return
        val record = recordModel ?: return
        LJSuperPayManage.BaziPay.goPayNewBz(
            act, startActivityLauncher, PayConstants.PayTypes.ROOKIE_PAY_TYPE_YEAR, record.id, object : LJSuperPayManage.PayListener {
                override fun isStartPay(type: String?) {

                }

                // On success the login tip is shown first. With an order present, an unbound page
                // name means the record must be bound before the purchase counts, and only a bind
                // result of true reaches onPaySuccess. A null order shows the tip and nothing
                // more.
                override fun finish(isSuccess: Boolean, orderModel: PayOrderModel?, pageName: String?, serviceInfo: List<ServiceModel>?) {
                    if (isSuccess) {
                        LoginManage.checkLoginTip(act, getStringForResExt(R.string.service_binder_order_login_tip))
                        if (orderModel != null) {
                            if (LJSuperPayManage.BaziPay.isBzUnBind(pageName)) {
                                BzDealManage.goToBindRecord(
                                    activity as Activity, orderModel.orderId, orderModel.subject, serviceInfo, startActivityLauncher
                                ) { isBindRecord, _ ->
                                    if (isBindRecord == true) {
                                        onPaySuccess(orderModel.orderId, serviceInfo)
                                    }
                                }
                            } else {
                                onPaySuccess(orderModel.orderId, serviceInfo)
                            }
                        }

                    } else {
                        showToastExt(R.string.dramevex_pay_fail)
                    }
                }
            }, year = year
        )
    }

    /**
     * Opens the VIP module with an empty extra; the index argument does not affect the call.
     */
    fun goToVip(index: Int) {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_VIP, "")
    }

    fun initStartActivityLauncher(startActivityLauncher: StartActivityLauncher?) {
        this.startActivityLauncher = startActivityLauncher
    }

    /**
     * Looks up the contact wrapper for the record id and asks whether a rookie yearly purchase
     * covers the current year. Setting .value means this must run on the main thread.
     */
    fun refreshPayStatus() {
        val act = appCompatActivity ?: return
        val store = recordModel ?: return
        val personContactWrapper = LJUserManage.getPersonContactWrapper(act, store.id, true)
        val rookiePayYear = LJSuperPayManage.BaziPay.isRookiePayYear(personContactWrapper, year)
        liveIsPay.value = rookiePayYear
        // The same bean object is changed in place and then posted again so that its observers are
        // notified of the new isPay.
        liveImChatReportBean.value?.let {
            it.isPay = rookiePayYear
            liveImChatReportBean.postValue(it)
        }
    }

    /**
     * The callback never fires if recordModel is null. Otherwise it gets (false, message) when the
     * report can't be parsed, (true, null) when both parts load, and (liveIsPay, message) when
     * only the guide request fails.
     */
    fun requestData(callback: (Boolean, String?) -> Unit) {
        val record = recordModel ?: return
        doUILaunch {
            val await =
                doAsync {
                    val strUserName = record.name
                    val strGender = record.gender

                    val params = HttpParams()
                    params.put("name", strUserName)
                    // Drops the seconds from the stored birthday, so 19900101083000 becomes
                    // 199001010830.
                    params.put(
                        "birthday", DateUtil.getFormatType(
                            record.birthday, "yyyyMMddHHmmss",
                            "yyyyMMddHHmm"
                        )
                    )
                    params.put("gender", strGender)
                    params.put("year", year)
                    params.put("encryption", "yes")
                    params.put("version", "new")

                    // Common parameters, a signed header for a GET on the same path the request
                    // uses, and the token are merged into a single header set.
                    val headers = PlusNetManager.addCommonParams()
                    headers.put(
                        PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/liunianyunshi")
                    )
                    headers.put(PlusNetManager.addTokenParams())
                    // The cipher text of the plain parameters goes into the report bean, which is
                    // logged and posted with the pay state known at this moment.
                    val sbJson = EncryptionHelper.getCipherText(params)
                    val reportBean = IMChatReportBean("xinshou_nianduzhinan", sbJson, liveIsPay.value ?: false)
                    reportBean.inputLog()
                    liveImChatReportBean.postValue(reportBean)
                    // The parameters are sent in encrypted form, not as the plain params built
                    // above.
                    SuperHttpExt.httpStringExt(
                        OkGo.get(PayRequest.genUrl("/algorithm/v2/bzdjp/liunianyunshi")), EncryptionHelper.encryptionForHttpParams(params), headers, 1
                    )
                }.await()

            // Starts only after the report request has been awaited, so the two requests run one
            // after the other.
            val rookieDetailBean =
                doAsync {
                    val headers = PlusNetManager.addCommonParams()
                    headers.put(PlusNetManager.addTokenParams())
                    val params = HttpParams()
                    getHttpModel<BaseDataBean<RookieGuideBean>>(ApiConfig.BASE_URL_CHAT + "/v3/report/desc", params, headers)
                }.await()

            // The raw response is decrypted first and then parsed; a null here takes the failure
            // branch below.
            val result = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(await?.bean), YearPlugBean::class.java
            )

            if (null != result) {
                //排列榜单
                val cardList = mutableListOf<Any>()
                // The list starts with VIP and ask items built with true, then the score card. Up
                // to four sections follow in a fixed order, and a second VIP and ask pair built
                // with default arguments closes it.
                cardList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                cardList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                cardList.add(YearScoreBinder.YearScoreItem(result, true))
                // The entries of caiYun and shiYe are cast to YearPlugBeanDecStr, each with a
                // title and text; an entry of another type throws ClassCastException.
                result.caiYun?.let { bean ->
                    val list = mutableListOf<BZNormalCardAdapter.Item>()
                    bean.dec?.let {
                        it.forEach { temp ->
                            val strItem = temp as YearPlugBeanDecStr
                            list.add(BZNormalCardAdapter.Item(strItem.title, strItem.dec))
                        }
                    }
                    cardList.add(NormalCardBinder2.NormalCardItem(bean.title, list, "", true))
                }
                result.shiYe?.let { bean ->
                    val list = mutableListOf<BZNormalCardAdapter.Item>()
                    bean.dec?.let {
                        it.forEach { temp ->
                            val strItem = temp as YearPlugBeanDecStr
                            list.add(BZNormalCardAdapter.Item(strItem.title, strItem.dec))
                        }
                    }
                    cardList.add(NormalCardBinder2.NormalCardItem(bean.title, list, "", true))
                }
                // The entries of jingKang and ganQingSingle are YearPlugBeanDecList. Each one
                // becomes an untitled item whose strings are joined with a blank line, so
                // ["a","b"] gives "a\n\nb".
                result.jingKang?.let { bean ->
                    val list = mutableListOf<BZNormalCardAdapter.Item>()
                    bean.dec?.let {
                        it.forEach { temp ->
                            val strItem = temp as YearPlugBeanDecList
                            list.add(BZNormalCardAdapter.Item("", strItem.dec.listJointToStringExt("\n\n")))
                        }
                    }
                    cardList.add(NormalCardBinder2.NormalCardItem(bean.title, list, "", true))
                }
                result.ganQingSingle?.let { bean ->
                    val list = mutableListOf<BZNormalCardAdapter.Item>()
                    bean.dec?.let {
                        it.forEach { temp ->
                            val strItem = temp as YearPlugBeanDecList
                            list.add(BZNormalCardAdapter.Item("", strItem.dec.listJointToStringExt("\n\n")))
                        }
                    }
                    cardList.add(NormalCardBinder2.NormalCardItem(bean.title, list, "", true))
                }

                cardList.add(ServiceToolVipBinder.ServiceToolVipItem())
                cardList.add(ServiceToolAskBinder.ServiceToolAskItem())

                // The content is published before the guide result is checked, so the cards stay
                // on screen even when the guide request fails.
                liveContentList.value = cardList
            } else {
                // The guide response is discarded and the callback receives the message from the
                // report response.
                callback.invoke(false, await?.msg)
                return@doUILaunch
            }

            val listGuide = mutableListOf<Any>()
            // On success each guide image becomes an intro item and the guide bottom data is
            // published. On failure the callback reports success only if the year is already paid,
            // along with the message.
            PlusNetManager.checkResultForData(rookieDetailBean,
                { bean ->
                    bean.nianduzhinan?.image?.forEach {
                        listGuide.add(GuideIntroBinder.GuideIntroItem(it))
                    }
                    liveGuideBottomBean.value = bean.nianduzhinan
                    liveGuideList.value = listGuide
                    callback.invoke(true, null)
                },
                { msg ->
                    callback.invoke(liveIsPay.value == true, msg)
                }
            )
        }
    }

    fun setYear(year: Int?) {
        this.year = year ?: 0
    }


    /**
     * A null or empty id selects the default record. This only swaps the record; callers must run
     * requestData or refreshPayStatus again to update the LiveData.
     */
    fun updateRecordModel(userId: String?) {
        recordModel =
            if (userId.isNullOrEmpty()) LJUserManage.getDefaultUserRecord() else LJUserManage.getUserRecord(userId)
    }
}
