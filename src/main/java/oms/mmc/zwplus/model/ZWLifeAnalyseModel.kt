/*
 * Loads a list of chart details through an encrypted GET request, keeps the entry matching the
 * current position, and exposes its parts through LiveData for the screen, along with pay state
 * and payment actions. The usual flow is initPosition, then getData, which calls requestData to
 * refill mAllList and then picks the entry through getMPDataForType. mPosition is the shared
 * selector. It decides which entry is shown, which key goes into the report bean, which pay rule
 * applies and which product is bought. payHelper exists only after the first requestPay, so
 * earlier onActivityResult calls do nothing.
 */
package oms.mmc.zwplus.model

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

import app.contact.ContactInfo
import app.http2.MMCHttp
import elrevan.pay.ElrevanPayHelper

import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBean
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment

class ZWLifeAnalyseModel : BaseSuperXViewModel() {

    /**
     * Stays null until requestPay first runs, then is reused for every later payment on this
     * instance.
     */
    private var payHelper: ElrevanPayHelper? = null
    /**
     * Holds the whole last successful response; requestData replaces its contents and
     * getMPDataForType searches it.
     */
    val mAllList: ArrayList<ZwPPALLMingPanDetail> = ArrayList()

    /**
     * Starts false and is only changed by refreshPayStatus; requestData reads it when building the
     * report bean.
     */
    val mIsPay: MutableLiveData<Boolean> = MutableLiveData(false)
    val mBean: MutableLiveData<ZwPPALLMingPanDetail> = MutableLiveData()
    val mTopList: MutableLiveData<List<ZwPPALLPartTop?>> = MutableLiveData()
    val mCenterList: MutableLiveData<List<ZwPPALLMingPanFenXi?>> = MutableLiveData()
    val mIsShowGeJu: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Defaults to 0 until initPosition is called.
     */
    val mPosition: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * First posted from the IO block of requestData; refreshPayStatus later rewrites its isPay
     * flag.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Keeps the history upload to once per instance, however often getData succeeds.
     */
    private var hasUploadedHistory = false

    fun initPosition(position: Int) {
        mPosition.value = position
    }

    /**
     * On success, finds the entry whose gong_position equals mPosition. If none matches, or the
     * request fails, the LiveData fields keep their old values and the failure message is dropped.
     */
    fun getData() {
        requestData { b, _, _ ->
            if (b) {
                val position = mPosition.value
                if (position != null) {
                    val mpData = getMPDataForType(position)
                    if (mpData != null) {
                        if(!hasUploadedHistory) {
                            // Uploads a history record whose key is "5###" followed by the
                            // converted position, together with gong_wei and the type-0 text from
                            // getDataForType.
                            VipManage.upLoadHistoryRecord(
                                getActivity(),
                                LJUserManage.getDefaultUserRecord(),
                                2,
                                "5###${
                                    ZWMultiLifeAnalyseFragment.changeGWPositionToPosition(
                                        position.toString()
                                    )
                                }",
                                mpData.gong_wei ?: "",
                                getDataForType(mpData, 0)
                            )
                            // Set only after the upload call, so a later refresh skips the upload.
                            hasUploadedHistory = true
                        }

                        mBean.value = mpData
                        mTopList.value = mpData.part_tops
                        mCenterList.value = mpData.ming_pan_fen_xi
                        // True whenever a ge_ju object exists, even if its lists are empty.
                        mIsShowGeJu.value = mpData.part_midle?.ge_ju != null
                    }
                }
            }
        }
    }

    /**
     * Only codes 2, 8, 4 and 5 have an image; any other code gives 0. getPayTxt, refreshPayStatus
     * and requestPay handle the same four codes.
     */
    fun getPayImg(payType: Int): Int {
        return when (payType) {
            2 -> R.drawable.dramevex_elrevan_xinao_hunyin
            8 -> R.drawable.dramevex_elrevan_xinao_shiye
            4 -> R.drawable.dramevex_elrevan_xinao_caiyun
            5 -> R.drawable.dramevex_elrevan_xinao_jiankang
            else -> 0
        }
    }

    fun getPayTxt(payType: Int): String {
        return when (payType) {
            2 -> getStringForResExt(R.string.lj_zw_hunyinganqing_pay)
            8 -> getStringForResExt(R.string.lj_zw_shiyefazhan_pay)
            4 -> getStringForResExt(R.string.lj_zw_caiyunzhuangkuang_pay)
            5 -> getStringForResExt(R.string.lj_zw_jiankuangzhuyi_pay)
            else -> ""
        }
    }

    /**
     * Returns "" for a null bean or for a type outside 0..3.
     */
    fun getDataForType(bean: ZwPPALLMingPanDetail?, type: Int): String {
        return if (bean == null) "" else when (type) {
            0 -> bean.part_midle?.gong_wei ?: ""
            1 -> bean.part_midle?.zhu_xing ?: ""
            2 -> bean.part_midle?.ji_xing + "\n" + bean.part_midle?.xiong_xing + "\n" + bean.part_midle?.gong_wei_ji_xiong
            3 -> {
                // For example, ji_ge ["A","B"] with xiong_ge ["C"] gives the first label + "A、B",
                // a newline, the second label + "C", a newline, and then the remark or "".
                getStringForResExt(R.string.dramevex_plug_zw_jige) + listJointToStringExt(bean.part_midle?.ge_ju?.ji_ge, "、") + "\n" + getStringForResExt(
                    R.string.dramevex_plug_zw_xiongge
                ) + listJointToStringExt(bean.part_midle?.ge_ju?.xiong_ge, "、") + "\n" + (bean.part_midle?.ge_ju?.remark ?: "")
            }
            else -> ""
        }
    }

    /**
     * Linear search in which the first match wins; entries whose gong_position is null or not an
     * integer never match. For example, "4" matches position 4.
     */
    fun getMPDataForType(position: Int): ZwPPALLMingPanDetail? {
        mAllList.forEach {
            // gong_position 可能为空，需要加此判断
            if(it.gong_position?.toIntOrNull() == position) {
                return it
            }
        }
        return null
    }

    /**
     * Returns null when there is no activity or no default contact wrapper.
     */
    fun getPersonInfo(): ContactInfo? {
        getActivity()?.let {
            val tempRecord = LJUserManage.getDefaultPersonContactWrapper(it, true)
            if (tempRecord != null) {
                return ContactInfo(tempRecord)
            }
        }
        return null
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payHelper?.onActivityResult(context, requestCode, resultCode, data)
    }

    /**
     * Codes 2 and 8 count as paid through the item's purchase flag or
     * LJUserManage.isCurrentExample(). Codes 4 and 5 also accept LJSuperPayManage.isVipFree().
     * Every other position counts as paid.
     */
    fun refreshPayStatus() {//刷新支付状态
        val position = mPosition.value
        if (position != null) {
            val isPay = when (position) {
                2 -> {
                    getPersonInfo()?.isPayHunyin() == true || LJUserManage.isCurrentExample()
                }
                8 -> {
                    getPersonInfo()?.isPayShiye() == true || LJUserManage.isCurrentExample()
                }
                4 -> {
                    getPersonInfo()?.isPayCaiyun() == true || LJSuperPayManage.isVipFree() || LJUserManage.isCurrentExample()
                }
                5 -> {
                    getPersonInfo()?.isPayJiankang() == true || LJSuperPayManage.isVipFree() || LJUserManage.isCurrentExample()
                }
                else -> true
            }
            // postValue applies the change on the main thread later, so observers see it after
            // this call returns.
            mIsPay.postValue(isPay)
            // Runs only if a report bean has already been set, and then reposts it with the new
            // flag.
            liveImChatReportBean.value?.run {
                this.isPay = isPay
                liveImChatReportBean.postValue(this)
            }
        }
    }

    /**
     * Runs in a UI coroutine, does the parameter building and network call in IO, then parses on
     * return. callback gets true with the list, or false with the request's message when the
     * decoded data lacks mingPanDetail.
     */
    fun requestData(callback: (b: Boolean, t: List<ZwPPALLMingPanDetail>?, m: String?) -> Unit) {
        doUILaunchX {
            val userRecord = LJUserManage.getDefaultUserRecord()
            val requestBean = doIOAsyncAndAwaitX {
                val name = userRecord.name
                // Cuts the stored birthday down to the hour, for example 20000101083000 becomes
                // 2000010108.
                val birthday = DateUtil.getFormatType(userRecord.birthday, "yyyyMMddHHmmss", "yyyyMMddHH")
                val gender = userRecord.gender
                val params = HttpParams()
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("name", name)
                params.put("filter", "mingPanDetail")
                params.put("encryption", "yes")
                val headers = PlusNetManager.addCommonParams()
                // The signed default heads are built for the same path as the URL below, so both
                // must change together.
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v1/elrevan/doushu"
                    )
                )
                headers.put(PlusNetManager.addTokenParams())
                // The report bean gets a cipher of the plain parameters, while the request itself
                // sends the output of encryptionForHttpParams.
                val cipherText = EncryptionHelper.getCipherText(params)
                // Captures the position key and pay state as they are at request time.
                val reportBean = IMChatReportBean(getPositionKey(), cipherText, mIsPay.value ?: false)
                val logText = "IMChatReportBean:${reportBean.inputLog()}"
                liveImChatReportBean.postValue(reportBean)
                SuperHttpExt.httpStringExt(
                    MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/elrevan/doushu")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }
            // The response body is decoded by analysisNormalData before JSON parsing; a parse
            // failure leaves bean null and takes the failure branch.
            val bean: ZwPPALLBean? = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(requestBean.bean), ZwPPALLBean::class.java)
            val mingPanDetail = bean?.data?.mingPanDetail
            if (mingPanDetail != null) {
                mAllList.run {
                    // Clearing first stops entries from an earlier response from surviving
                    // alongside the new ones.
                    clear()
                    addAll(mingPanDetail)
                }
                callback.invoke(true, mingPanDetail, null)
            } else {
                callback.invoke(false, null, requestBean.msg)
            }
        }
    }

    /**
     * Positions 0 to 11 each map to one key; any other value, including null, gives "".
     */
    fun getPositionKey(): String = when (mPosition.value) {
        0 -> {
            "elrevan_zishenzhuangkuang"
        }
        1 -> {
            "elrevan_xiongdiguanxi"
        }
        2 -> {
            "elrevan_hunyinganqing"
        }
        3 -> {
            "elrevan_zinvzhuangkuang"
        }
        4 -> {
            "elrevan_caiyunzhuangkuang"
        }
        5 -> {
            "elrevan_jiankangzhuyi"
        }
        6 -> {
            "elrevan_qianyifazhan"
        }
        7 -> {
            "elrevan_renjiguanxi"
        }
        8 -> {
            "elrevan_shiyefazhan"
        }
        9 -> {
            "elrevan_tianzhaijiajing"
        }
        10 -> {
            "elrevan_jingshendexing"
        }
        11 -> {
            "elrevan_fumuguanxi"
        }
        else -> ""
    }

    fun goToPay() {
        requestPay()
    }

    /**
     * Builds the helper on first use. Its listener refreshes the pay state after a successful
     * payment and does nothing on failure.
     */
    fun requestPay() {//开始支付
        if (payHelper == null) payHelper =
            ElrevanPayHelper(getActivity() as Activity, object : PayResultListener {
                override fun onSuccess(orderId: String?, productId: String?) {
                    refreshPayStatus()
                }

                override fun onFail() {}
            }).apply {
                ljSuperPayCallback = PayCallback()
            }
        EventTracker.clickEventForMixInsideClick("紫微斗数")
        // Maps the position to a product code: 2→2, 8→4, 4→6, 5→9, -1→12. Other positions start no
        // payment, and none starts when getPersonInfo returns null.
        when (mPosition.value) {
            2 -> getPersonInfo()?.let {
                payHelper?.payMingPanItem(
                    it,
                    2
                )
            }
            8 -> getPersonInfo()?.let {
                payHelper?.payMingPanItem(
                    it,
                    4
                )
            }
            4 -> getPersonInfo()?.let {
                payHelper?.payMingPanItem(
                    it,
                    6
                )
            }
            5 -> getPersonInfo()?.let {
                payHelper?.payMingPanItem(
                    it,
                    9
                )
            }
            -1 -> getPersonInfo()?.let {
                payHelper?.payMingPanItem(
                    it,
                    12
                )
            }
        }
    }

    /**
     * Ignores the finish result. When payment starts, it records pay point 5 and a click event for
     * the given asset URL.
     */
    class PayCallback : LJSuperPayManage.PayListener {
        override fun finish(
            finish: Boolean,
            orderModel: PayOrderModel?,
            type: String?,
            products: List<ServiceModel>?
        ) {

        }

        override fun isStartPay(isAssetUrl: String?) {
            EventTracker.PayPointTracker.putPayPoint(
                5,
                "紫微斗数"
            )
            EventTracker.clickEventForBtnIconClick(isAssetUrl)
        }
    }
}
