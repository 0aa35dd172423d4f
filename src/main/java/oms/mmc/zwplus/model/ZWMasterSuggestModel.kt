/*
 * Loads the default user's reading from a remote endpoint, tracks whether it is paid for, and
 * builds a local luck report for that user. requestData formats the user's details into query
 * parameters and publishes an encrypted report bean. It then sends an encrypted GET request,
 * decrypts and parses the reply into mCenterList, and also calls requestLuckyWay. goToPay creates
 * the payment helper once, and its success callback runs refreshPayStatus. refreshPayStatus
 * updates mIsPay and copies it into the published report bean. For the helper to see payment
 * results, the host must forward onActivityResult here.
 */
package oms.mmc.zwplus.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.contact.ContactInfo
import app.http2.MMCHttp
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBean
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory
import oms.mmc.zwplus.bean.KaiYunInfo
import elrevan.pay.ElrevanPayHelper
import kaiyun.KaiYunHelper

class ZWMasterSuggestModel : BaseSuperXViewModel() {
    /**
     * Created on the first goToPay call and reused afterwards, so the success listener registered
     * there is the one that receives later results.
     */
    private var payHelper: ElrevanPayHelper? = null
    val mIsPay = MutableLiveData(false)
    val mCenterList = MutableLiveData<List<ZwPPALLPersonInfo>>()
    val mLuckyData = MutableLiveData<KaiYunInfo?>()

    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    fun goToPay() {
        if (payHelper == null)
            payHelper = ElrevanPayHelper(activity as Activity?, object : PayResultListener {
                override fun onFail() {
                }

                override fun onSuccess(payResult: String, payType: String) {
                    // Reads the paid flag again from the default contact, so both mIsPay and any
                    // published report bean reflect the new purchase.
                    refreshPayStatus()
                }
            })
        EventTracker.clickEventForMixInsideClick("紫微斗数")
        EventTagUtils.onEvent("紫微命盘分析_大师赠言支付：v1024_elrevan_mpfx_detail_dszy_tpay")
        // With no activity or no default contact, no payment starts, although both tracking events
        // above have already been sent.
        createDefaultPerson()?.let {
            payHelper?.payMingPanItem(it, 12)
        }
    }

    private fun createDefaultPerson(): ContactInfo? {
        // Returns null when the activity is null or no default contact wrapper exists; both
        // callers treat null as "not paid / nothing to pay for".
        activity?.let {
            LJUserManage.getDefaultPersonContactWrapper(it, true)?.let { wrapper ->
                return ContactInfo(wrapper)
            }
        }
        return null
    }

    fun requestLuckyWay() {
        activity?.let {
            LJUserManage.getDefaultPersonContactWrapper(it, true)?.let { wrapper ->
                val contactInfo = ContactInfo(wrapper)
                // The chart is built from the contact's lunar date and gender on the calling
                // thread; only the KaiYunInfo conversion runs on the IO side.
                val gong = MingGongFactory.getInstance(it)
                    .getMingPan(activity, contactInfo.lunar, contactInfo.gender)
                doUILaunchX {
                    val doIOLaunch = doIOLaunchX {
                        return@doIOLaunchX KaiYunHelper.createKaiYunInfo(gong)
                    }
                    // The bean may be null, which mLuckyData allows.
                    mLuckyData.value = doIOLaunch.bean
                }
            }
        }
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payHelper?.onActivityResult(context, requestCode, resultCode, data)
    }

    fun refreshPayStatus() {
        // The value is set directly, so this must run on the main thread.
        mIsPay.value = createDefaultPerson()?.isPayDashi ?: false
        val value = liveImChatReportBean.value
        // If requestData has not yet published a report bean, only mIsPay changes. Otherwise the
        // same object is mutated and posted again so that observers are notified.
        value?.let {
            val result = mIsPay.value ?: false
            it.isPay = result
            liveImChatReportBean.postValue(it)
        }
    }

    fun requestData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {

            val user = LJUserManage.getDefaultUserRecord()

            val doIOLaunch = doIOAsyncAndAwaitX {
                val name = user.name
                // Reformats the birthday from second precision to hour precision, dropping minutes
                // and seconds.
                val birthday = DateUtil.getFormatType(user.birthday, "yyyyMMddHHmmss", "yyyyMMddHH")
                val gender = user.gender
                val httpParams = HttpParams()
                httpParams.put("birthday", birthday)
                httpParams.put("gender", gender)
                httpParams.put("name", name)
                httpParams.put("filter", "daShiZengYan")
                httpParams.put("encryption", "yes")
                val headers = PlusNetManager.addCommonParams()
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v1/elrevan/doushu"
                    )
                )
                headers.put(PlusNetManager.addTokenParams())
                // The plain parameters are encrypted here for the report bean, separately from the
                // encrypted copy that the request itself sends.
                val cipherText = EncryptionHelper.getCipherText(httpParams)
                // Captures mIsPay as it stands at request time; a payment made later reaches this
                // bean only through refreshPayStatus.
                val reportBean = IMChatReportBean(
                    "elrevan_dashizengyan",
                    cipherText,
                    mIsPay.value ?: false
                )
                reportBean.inputLog()
                // postValue is used because this block runs on the IO side.
                liveImChatReportBean.postValue(reportBean)
                return@doIOAsyncAndAwaitX SuperHttpExt.httpStringExt(
                    MMCHttp.get(PayRequest.genUrl("/algorithm/v1/elrevan/doushu")),
                    EncryptionHelper.encryptionForHttpParams(httpParams),
                    headers,
                    1
                )
            }
            // The reply is decrypted before parsing. If parsing yields null, or data or
            // daShiZengYan is missing, the callback gets false and the request's message.
            JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(doIOLaunch.bean),
                ZwPPALLBean::class.java
            )?.data?.daShiZengYan?.let { daShiZengYan ->
                mCenterList.value = daShiZengYan.personInfo
                callback.invoke(true, null)
            } ?: callback.invoke(false, doIOLaunch.msg)
        }
        // Runs right after the coroutine is launched and does not wait for the request result.
        requestLuckyWay()
    }
}
