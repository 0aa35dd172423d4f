/*
 * Keeps a wealth reading and its paid state for the default user as LiveData. requestMoneyData
 * fetches the reading for that user's name, birthday and gender off the main thread, publishes it,
 * uploads a history record and reports the outcome through a callback. requestPayStatus builds the
 * pay manager once and refreshes the paid flag, and a successful payment calls it again. goToPay
 * and onActivityResult only forward to that manager, so they do nothing until requestPayStatus has
 * run with an Activity.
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
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyData

class XzPPMoneyModel : BaseSuperXViewModel() {

    /**
     * Starts as false, so observers see the unpaid state until requestPayStatus sets a value.
     */
    private val payStatus = MutableLiveData(false)
    private val moneyData = MutableLiveData<XzPPMoneyData>()
    private var payManager: PayConstants? = null
    private var contactWrapper: ContactWrapper? = null

    /**
     * Maps section codes 1 to 17 to one list in the reading and joins its paragraphs with a blank
     * line between them. For example, code 5 gives the pianCaiYun guide. Any other code returns
     * the empty string.
     */
    fun formatDataForType(data: XzPPMoneyData?, type: Int): String {
        var text = ""
        when (type) {
            1 -> text = listJointToStringExt(data?.zhenCaiYun?.guide,"\n\n")
            2 -> text = listJointToStringExt(data?.zhenCaiYun?.traitContent?.dec,"\n\n")
            3 -> text = listJointToStringExt(data?.zhenCaiYun?.harmfulContent?.dec,"\n\n")
            4 -> text = listJointToStringExt(data?.zhenCaiYun?.beneficialContent?.dec,"\n\n")
            5 -> text = listJointToStringExt(data?.pianCaiYun?.guide,"\n\n")
            6 -> text = listJointToStringExt(data?.pianCaiYun?.potencyContent?.dec,"\n\n")
            7 -> text = listJointToStringExt(data?.pianCaiYun?.riskContent?.dec,"\n\n")
            8 -> text = listJointToStringExt(data?.pianCaiYun?.harmfulContent?.dec,"\n\n")
            9 -> text = listJointToStringExt(data?.pianCaiYun?.beneficialContent?.dec,"\n\n")
            10 -> text = listJointToStringExt(data?.getDegree?.guide,"\n\n")
            11 -> text = listJointToStringExt(data?.getDegree?.synthesizeContent?.dec,"\n\n")
            12 -> text = listJointToStringExt(data?.getDegree?.degreeContent?.dec,"\n\n")
            13 -> text = listJointToStringExt(data?.getChannel?.guide,"\n\n")
            14 -> text = listJointToStringExt(data?.getChannel?.zhenCaiContent?.dec,"\n\n")
            15 -> text = listJointToStringExt(data?.getChannel?.pianCaiContent?.dec,"\n\n")
            16 -> text = listJointToStringExt(data?.poCai?.guide,"\n\n")
            17 -> text = listJointToStringExt(data?.poCai?.dec,"\n\n")
        }
        return text
    }

    fun getMBean(): MutableLiveData<XzPPMoneyData> {
        return moneyData
    }

    fun getMIsPay(): MutableLiveData<Boolean> {
        return payStatus
    }

    fun goToPay() {
        // Does nothing while payManager is null, that is, before requestPayStatus has built it.
        payManager?.payXzPPMoney(contactWrapper)
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payManager?.onActivityResult(context, requestCode, resultCode, data)
    }

    fun requestMoneyData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            val defaultRecord = LJUserManage.getDefaultUserRecord()
            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestXZPPMoneyData(
                    defaultRecord.getName(),
                    defaultRecord.getBirthday(),
                    defaultRecord.getGender()
                )
            }
            // Success depends only on whether data is present. When data is missing, the
            // response's msg is handed to the callback as the error text.
            val data = bean.bean?.data
            if (data != null) {
                getMBean().value = data
                // The history entry summarises only the zhenCaiYun guide, joined with single
                // newlines rather than the blank lines used by formatDataForType.
                VipManage.upLoadHistoryRecord(
                    activity, defaultRecord, 4, "6", getStringForResExt(
                        R.string.lj_service_shiyefenxi
                    ), listJointToStringExt(data.zhenCaiYun?.guide,"\n"))
                callback.invoke(true, null)
            } else {
                callback.invoke(false, bean.msg)
            }
        }
    }

    fun requestPayStatus() {
        // When the base activity is not an Activity, the method leaves both the pay manager and
        // the paid flag unchanged.
        val context = activity as? Activity
        if (context != null) {
            // Refreshed on every call even though the manager is reused, so the paid check and
            // later payments use the current default person.
            contactWrapper = LJUserManage.getDefaultPersonContactWrapper(getActivity(), true)
            if (payManager == null) {
                payManager = PayConstants(context, object : PayConstants.PayListener {
                    override fun payFail() {
                        super.payFail()
                    }

                    override fun paySuccess(
                        datetime: String?,
                        reportType: String?,
                        serviceModelList: MutableList<ServiceModel>
                    ) {
                        // Re-runs the check after a payment, so the paid flag updates without
                        // another call from the screen.
                        requestPayStatus()
                    }
                })
            }
            getMIsPay().value = payManager?.isPay(contactWrapper, 1)
        }
    }

}
