/*
 * Looks up an order by its id over the network with a loading dialog shown, then opens the link in
 * the response or shows the error message as a toast.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.content.Context
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class CalraVioOrderNumberVm:BaseLoadingVm() {

    fun searchOrder(context: Context,orderId:String) {
        doUILaunchX {
            showLoadingDialog()
            // The request runs off the UI thread and is awaited, so the dialog is dismissed only
            // after it returns.
            val resultBean = doIOAsyncAndAwaitX {
                PlusNetManager.requestCalravioOrderForOrderId(orderId)
            }

            dismissLoadingDialog()
            val searchBean = resultBean.bean
            val searchData = searchBean?.data
            if (searchBean!=null && searchData!=null){
                SuperIntentManage.openUrl(context,searchData.next)
            }else{
                // Takes the response body's message first, then the result's own message, else an
                // empty string.
                val errorMsg = resultBean.bean?.msg?:resultBean.msg?:""
                showToastExt(errorMsg)
            }

        }
    }


}
