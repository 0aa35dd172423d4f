/*
 * Loads a personal analysis report for one stored user record and exposes it, along with guide
 * images and purchase state, through LiveData for the screen to observe. Call updateRecordModel
 * first to choose the record. requestData then runs two requests in turn, decrypts the first into
 * a CharacterBean and fills the content and guide lists. goToPay starts a purchase for the same
 * record and, once it succeeds, calls refreshPayStatus, which writes the new state into both the
 * pay flag and the chat report bean. initStartActivityLauncher stores the launcher that the pay
 * and bind flows receive.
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
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.CharacterBean
import oms.mmc.liba_bzpp.bean.RookieGuideBean
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.PersonAnalyseBinder
import oms.mmc.liba_bzpp.manage.BzDealManage

class RookiePersonVM : BaseSuperXViewModel() {

    /**
     * Record the whole view model works on; while it is null, requestData, refreshPayStatus and
     * goToPay return without doing anything.
     */
    private var recordModel: RecordModel? = null

    /**
     * Starts as false, so a report built before any payment check is marked unpaid.
     */
    private val livePayState = MutableLiveData<Boolean>(false)

    private val guideList = MutableLiveData<MutableList<Any>>()

    private val guideBottomBean = MutableLiveData<RookieGuideData>()

    private val contentList = MutableLiveData<MutableList<Any>>()

    private val imChatReportBean = MutableLiveData<IMChatReportBean>()

    private var startActivityLauncher: StartActivityLauncher? = null

    /**
     * A null or empty id falls back to the user's default record instead of looking one up.
     */
    fun updateRecordModel(recordId: String?) {
        recordModel = when {
            recordId.isNullOrEmpty() -> LJUserManage.getDefaultUserRecord()
            else -> LJUserManage.getUserRecord(recordId)
        }
    }

    fun requestData(responder: ((Boolean, String?) -> Unit)) {
        // With no record the method returns early and the responder is never called.
        val userRecord = recordModel ?: return
        doUILaunch {
            val reportResult = doAsync {
                val name = userRecord.name
                // Rewrites the stored birthday from one date format into the other before it is
                // sent.
                val birthday = SuperDateManage.strDateToStr(userRecord.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6)
                val gender = userRecord.gender
                val params = HttpParams()
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("encryption", "yes")
                params.put("name", name)
                params.put("version", "new")
                val headers = PlusNetManager.addCommonParams()
                headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/bazimingge"))
                headers.put(PlusNetManager.addTokenParams())
                // The same params are used twice: as cipher text inside the chat report bean and,
                // in encrypted form, as the query of the GET below.
                val cipherText = EncryptionHelper.getCipherText(params)
                val reportBean = IMChatReportBean(
                    "xinshou_gerenfenxi",
                    cipherText,
                    getLiveIsPay().value ?: false
                )
                val reportLog = "IMChatReportBean:" + reportBean.inputLog()
                // postValue is used here because this block runs inside doAsync, and postValue may
                // be called from any thread.
                getLiveImChatReportBean().postValue(reportBean)
                SuperHttpExt.httpStringExt(
                    OkGo.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/bazimingge")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }.await()
            // This request starts only after the first await returns, so the two calls run one
            // after the other, not in parallel.
            val reportDesc = doAsync {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                getHttpModel<BaseDataBean<RookieGuideBean>>(ApiConfig.BASE_URL_CHAT + "/v3/report/desc", params, headers)
            }.await()
            // If the decrypted payload does not parse, the responder gets false with the first
            // response's message, and the guide response is dropped.
            val characterBean = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(reportResult?.bean), CharacterBean::class.java) ?: run {
                responder.invoke(false, reportResult?.msg)
                return@doUILaunch
            }
            // Content order is the VIP and ask items built with true at the top, then each section
            // that is present, then the default VIP and ask items at the bottom.
            characterBean.run {
                val itemList = mutableListOf<Any>()
                itemList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                itemList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                xianTianGeJu?.let {
                    val headItem = PersonAnalyseBinder.PersonItem(null, it.title, null, it)
                    itemList.add(headItem)
                }
                mingPanJieDu?.let {
                    val midItem = PersonAnalyseBinder.PersonItem(null, it.title, null, null, it, colorBaZiPan)
                    itemList.add(midItem)
                }
                itemList.add(ServiceToolVipBinder.ServiceToolVipItem())
                itemList.add(ServiceToolAskBinder.ServiceToolAskItem())
                getLiveContentList().value = itemList
            }
            val guidList = mutableListOf<Any>()
            // On success each guide image URL becomes one item; null guide data still yields an
            // empty list and reports success.
            PlusNetManager.checkResultForData(reportDesc, { rookieGuide ->
                rookieGuide?.run {
                    gexingjiedu?.image?.forEachIndexed { _, url ->
                        guidList.add(GuideIntroBinder.GuideIntroItem(url))
                    }
                }
                getLiveGuideBottomBean().value = rookieGuide?.gexingjiedu
                getLiveGuideList().value = guidList
                responder.invoke(true, null)
            }, {
                // On failure the responder receives the current pay flag rather than false,
                // together with the error message.
                responder.invoke(getLiveIsPay().value == true, it)
            })
        }
    }

    fun initStartActivityLauncher(startActivityLauncher: StartActivityLauncher?) {
        this.startActivityLauncher = startActivityLauncher
    }

    fun getLiveIsPay(): MutableLiveData<Boolean> = livePayState
    fun getLiveImChatReportBean(): MutableLiveData<IMChatReportBean> = imChatReportBean
    fun getLiveGuideList(): MutableLiveData<MutableList<Any>> = guideList
    fun getLiveGuideBottomBean(): MutableLiveData<RookieGuideData> = guideBottomBean
    fun getLiveContentList(): MutableLiveData<MutableList<Any>> = contentList

    fun refreshPayStatus() {
        // Without an attached activity the pay check cannot be made, so nothing is updated.
        val context = this.getAppCompatActivity() ?: return
        recordModel?.run {
            val isPayQuestion = LJSuperPayManage.BaziPay.isRookiePayPerson(LJUserManage.getPersonContactWrapper(context, this.id, true))
            livePayState.value = isPayQuestion
            // Changes the existing bean and posts it again so observers see the new isPay; if no
            // bean has been posted yet, only livePayState changes.
            imChatReportBean.value?.run {
                isPay = isPayQuestion
                imChatReportBean.postValue(this)
            }
        }
    }

    // 去支付
    fun goToPay() {
        // Returns silently when no activity is attached.
        val activity = getAppCompatActivity() as? Activity ?: return
        recordModel?.run {
            LJSuperPayManage.BaziPay.goPayNewBz(activity, startActivityLauncher, PayConstants.PayTypes.ROOKIE_PAY_TYPE_GEREN, id, object : LJSuperPayManage.PayListener {
                override fun finish(isPaySuccess: Boolean, payOrderModel: PayOrderModel?, calculateId: String?, list: List<ServiceModel>?) {
                    if (isPaySuccess) {
                        LoginManage.checkLoginTip(activity, getStringForResExt(R.string.service_binder_order_login_tip))
                        if (payOrderModel != null) {
                            // For an unbound calculation the record is bound first, and the
                            // payment counts as successful only when binding reports true; a null
                            // or false result leaves the pay status unrefreshed.
                            if (LJSuperPayManage.BaziPay.isBzUnBind(calculateId)) {
                                BzDealManage.goToBindRecord(getActivity() as Activity, payOrderModel.orderId, payOrderModel.subject, list, startActivityLauncher) { isBzBind, bzOrderId ->
                                    if (isBzBind == true) {
                                        onPaySuccess(payOrderModel.orderId, list)
                                    }
                                }
                            } else {
                                onPaySuccess(payOrderModel.orderId, list)
                            }
                        }
                    } else {
                        // A failed or cancelled payment only shows a toast; the pay state is left
                        // as it was.
                        showToastExt(R.string.dramevex_pay_fail)
                    }
                }

                override fun isStartPay(calculateId: String?) {

                }
            })
        }
    }

    fun goToVip(source: Int) {
        // Opens the VIP module with an empty extra.
        SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
    }

    private fun onPaySuccess(orderId: String?, serviceList: List<ServiceModel>?) {
        // Confirms the purchase, then re-reads the pay state so the LiveData and the report bean
        // reflect it.
        showToastExt(R.string.dramevex_pay_success)
        refreshPayStatus()
    }
}
