/*
 * A view model that loads a career-analysis report for the default user record, holds it in mBean
 * and turns its nested sections into display text chosen by a numeric code. requestCauseData
 * fetches the report off the main thread, publishes it, uploads a history record and reports
 * success or the server message through its callback. requestPayStatus creates the pay manager on
 * first use, stores the default contact and writes that contact's paid state into mIsPay, and a
 * successful payment runs it again. goToPay and onActivityResult only forward to that pay manager,
 * so they do nothing until requestPayStatus has created it.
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
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPCauseAnalysi
import oms.mmc.liba_power.xzpp.bean.XzPPCauseBean
import oms.mmc.liba_power.xzpp.bean.XzPPCauseData
import oms.mmc.liba_power.xzpp.bean.XzPPCauseDec

class XzPPCauseModel : BaseSuperXViewModel() {
    /**
     * Starts as false, and only requestPayStatus changes it after asking the pay manager.
     */
    val mIsPay = MutableLiveData(false)

    var personContact: ContactWrapper? = null

    /**
     * Stays null until requestPayStatus runs with an Activity available, so goToPay and
     * onActivityResult do nothing before that.
     */
    var payManager: PayConstants? = null

    val mBean = MutableLiveData<XzPPCauseData>()


    // Builds the text of one report section; 100-105 read the percentage and type lists of the career direction
    fun formatDataForType(data:XzPPCauseData?,type:Int): String {
        // Codes outside 1 to 6 and 100 to 105 return an empty string. For codes 1 and 2, a null
        // list also gives an empty string through formatAnalysisList.
        return when (type) {
            1 -> {
                formatAnalysisList(data?.shiYeGeJu?.geJu?.analysis)
            }
            2 -> {
                formatAnalysisList(data?.shiYeGeJu?.quDongLi?.analysis)
            }
            3 -> {
                formatDecList(data?.shiYeGangWei?.gangWeiCanKao?.dec)
            }
            4 -> {
                listJointToStringExt(data?.shiYeFaZhang?.tiaoZhang?.dec,"\n\n")
            }
            5 -> {
                listJointToStringExt(data?.shiYeRenJi?.huanJin?.dec,"\n\n")
            }
            6 -> {
                // Three relationship groups come in a fixed order. Each has its title line, then
                // its lines joined by single newlines, with a blank line between groups and no
                // break after the last.
                val buffer = StringBuffer()
                buffer.append(data?.shiYeRenJi?.renJiGuanXi?.tonShi?.guanXi?.title).append("\n")
                buffer.append(listJointToStringExt(data?.shiYeRenJi?.renJiGuanXi?.tonShi?.guanXi?.dec,"\n")).append("\n").append("\n")

                buffer.append(data?.shiYeRenJi?.renJiGuanXi?.tuanDui?.guanXi?.title).append("\n")
                buffer.append(listJointToStringExt(data?.shiYeRenJi?.renJiGuanXi?.tuanDui?.guanXi?.dec,"\n")).append("\n").append("\n")

                buffer.append(data?.shiYeRenJi?.renJiGuanXi?.xiaoRen?.guanXi?.title).append("\n")
                buffer.append(listJointToStringExt(data?.shiYeRenJi?.renJiGuanXi?.xiaoRen?.guanXi?.dec,"\n"))
                buffer.toString()
            }
            100 -> {
                // Codes 100, 102 and 104 read percentage indices 0, 1 and 2 and add a percent
                // sign, so 35 becomes "35%". Codes 101, 103 and 105 read the type at the same
                // indices, and a null item gives "".
                val manJu = getListItemExt(data?.shiYeGangWei?.quXiang?.percentageList,0)
                if (manJu != null){
                    "$manJu%"
                }else{
                    ""
                }
            }
            101 -> {
                getListItemExt(data?.shiYeGangWei?.quXiang?.typeList,0)?:""
            }
            102 -> {
                val manJu = getListItemExt(data?.shiYeGangWei?.quXiang?.percentageList,1)
                if (manJu != null){
                    "$manJu%"
                }else{
                    ""
                }
            }
            103 -> {
                getListItemExt(data?.shiYeGangWei?.quXiang?.typeList,1)?:""
            }
            104 -> {
                val manJu = getListItemExt(data?.shiYeGangWei?.quXiang?.percentageList,2)
                if (manJu != null){
                    "$manJu%"
                }else{
                    ""
                }
            }
            105 -> {
                getListItemExt(data?.shiYeGangWei?.quXiang?.typeList,2)?:""
            }
            else -> {
                ""
            }
        }
    }

    fun goToPay(){
        // Passes the contact stored by the last requestPayStatus call, which is null if that call
        // has not run.
        payManager?.payXzPPCause(personContact)
    }

    /**
     * Each entry is an optional title line followed by its description. For example, entries
     * (title A, text a) and (no title, text b) give "A\na\n\nb". A null or empty list gives "".
     */
    fun formatAnalysisList(analysisList: List<XzPPCauseAnalysi>?): String {
        val buffer = StringBuffer()
        analysisList?.forEachIndexed { index, xzPPCauseAnalysi ->
            xzPPCauseAnalysi.title?.let { buffer.append(it).append("\n") }
            buffer.append(xzPPCauseAnalysi.dec)
            // Comparing with the last index puts a blank line between entries but none after the
            // final one.
            if (index != analysisList.size - 1) {
                buffer.append("\n")
                buffer.append("\n")
            }
        }
        return buffer.toString()
    }

    fun formatDecList(analysisList: List<XzPPCauseDec>?): String {
        val buffer = StringBuffer()
        analysisList?.forEachIndexed { index, xzPPCauseAnalysi ->
            buffer.append(xzPPCauseAnalysi.type)
            buffer.append("\n")
            buffer.append(xzPPCauseAnalysi.canKao?.title)
            buffer.append("\n")
            buffer.append(xzPPCauseAnalysi.canKao?.dec)
            buffer.append(xzPPCauseAnalysi.yaoQiu)
            if (index != analysisList.size - 1) {
                buffer.append("\n")
                buffer.append("\n")
            }
        }
        return buffer.toString()
    }

    fun onActivityResult(
        context: Context?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Lets the pay manager handle results of screens it started. The call is dropped while
        // payManager is null.
        payManager?.onActivityResult(context, requestCode, resultCode, data)
    }

    fun requestCauseData(callback: (Boolean, String?) -> Unit) {
        // The request runs inside doIOAsyncAndAwaitX and its result is handled back in the
        // doUILaunchX block, where mBean.value is set, since LiveData.setValue must run on the
        // main thread.
        doUILaunchX {
            val defaultRecordModel =
                LJUserManage.getDefaultUserRecord()

            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestXZPPCauseData<XzPPCauseBean>(
                    defaultRecordModel.name,
                    defaultRecordModel.birthday,
                    defaultRecordModel.gender
                )
            }
            // Only non-null data counts as success. It is published, recorded in history, and
            // reported as true with no message; otherwise the callback gets false and the
            // response's msg.
            bean.bean?.data?.let {
                mBean.value = it
                VipManage.upLoadHistoryRecord(
                    activity,
                    defaultRecordModel,
                    4,
                    "5",
                    getStringForResExt(R.string.lj_service_shiyefenxi),
                    it.shiYeGeJu?.geJu?.explain
                )
                callback.invoke(true,null)
            }?: callback.invoke(false,bean.msg)
        }
    }

    fun requestPayStatus() {
        // Leaves the contact, the pay manager and mIsPay unchanged when activity is not an
        // Activity.
        val activity = activity as? Activity ?: return
        this.personContact =
            LJUserManage.getDefaultPersonContactWrapper(activity, true)
        // Built only once, so later calls reuse the activity and listener captured on the first
        // call.
        if (payManager == null) {
            payManager =
                PayConstants(activity, object : PayConstants.PayListener {
                    override fun payFail() {
                        super.payFail()
                    }

                    override fun paySuccess(
                        orderNo: String?,
                        platform: String?,
                        serviceModelList: MutableList<ServiceModel>
                    ) {
                        // Refresh the paid state once the payment went through
                        requestPayStatus()
                    }
                })
        }
        val isPay: Boolean? = payManager?.isPay(
            personContact,
            2
        )
        mIsPay.value = isPay
    }

}
