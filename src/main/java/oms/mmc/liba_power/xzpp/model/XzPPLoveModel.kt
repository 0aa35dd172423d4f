/*
 * View model for the love reading screen: it loads the reading for the default user record, then
 * publishes it through mBean, and it also tracks and starts payment. requestPayStatus must run
 * before goToPay or onActivityResult, because it creates the pay manager and the contact they use;
 * a successful payment calls requestPayStatus again to refresh mIsPay.
 */
package oms.mmc.liba_power.xzpp.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.liba_power.pay.PowerPayManager as PayConstants
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPLoveData

/**
 * 爱情魔法
 */
class XzPPLoveModel : BaseSuperXViewModel() {

    /**
     * Stays null until requestPayStatus runs with an Activity, so the calls before that do
     * nothing.
     */
    private var payManager: PayConstants? = null
    /**
     * Reloaded from the default person on every requestPayStatus call.
     */
    private var contactWrapper: ContactWrapper? = null
    /**
     * Starts false and holds what isPay returns for the value 3.
     */
    val mIsPay = MutableLiveData(false)

    val mBean = MutableLiveData<XzPPLoveData>()

    fun goToPay() {
        this.payManager?.payXzPPLove(contactWrapper)
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payManager?.onActivityResult(context, requestCode, resultCode, data)
    }

    fun requestLoveData(callback: (success: Boolean, errorMsg: String?) -> Unit) {
        doUILaunchX {
            val defaultRecord = LJUserManage.getDefaultUserRecord()
            // The birthday is reformatted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss, and the
            // request runs on IO while this UI coroutine waits.
            val loveBeanCoro = doIOAsyncAndAwaitX {
                PlusNetManager.requestXZPPLoveData(
                    defaultRecord.name,
                    DateUtil.getSuperFormatDateString(
                        defaultRecord.birthday,
                        "yyyyMMddHHmmss",
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    defaultRecord.gender
                )
            }
            // Only non-null data counts as success: it uploads a history record titled with the
            // first chapter (null if there are none), sets mBean, then reports true; otherwise the
            // response msg goes to the callback.
            if (loveBeanCoro.bean?.data != null) {
                VipManage.upLoadHistoryRecord(
                    activity,
                    defaultRecord,
                    4,
                    "4",
                    getStringForResExt(R.string.lj_service_yinyuanganqing),
                    loveBeanCoro.bean!!.data!!.article?.chapters.getListItemExt(0)?.title
                )
                mBean.value = loveBeanCoro.bean!!.data
                callback.invoke(true, null)
            } else {
                callback.invoke(false, loveBeanCoro.msg)
            }
        }
    }

    fun requestPayStatus() {
        (activity as? Activity)?.let { activity ->
            contactWrapper = LJUserManage.getDefaultPersonContactWrapper(activity, true)
            // The listener is built once and is kept for later calls.
            if (payManager == null) {
                payManager = PayConstants(activity, object : PayConstants.PayListener {

                    override fun payFail() {
                        super.payFail()
                    }

                    override fun paySuccess(
                        result: String?,
                        extra: String?,
                        serviceModelList: List<ServiceModel>
                    ) {
                        requestPayStatus()
                    }
                })
            }
            // This is skipped when activity is not an Activity, so mIsPay keeps its old value.
            mIsPay.value = payManager?.isPay(contactWrapper, 3)
        }
    }
}
