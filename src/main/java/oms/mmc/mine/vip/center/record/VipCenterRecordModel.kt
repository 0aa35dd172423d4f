/*
 * Fetches the VIP history records and publishes them to the UI through mBean, then reports the
 * outcome through a status callback. requestRecordData runs the network call on an IO coroutine
 * and waits for it from the UI coroutine. It builds a fresh list, which may start with a VIP
 * action entry, and sets mBean before calling the callback.
 */
package oms.mmc.mine.vip.center.record

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.dramevex.plug.R

class VipCenterRecordModel : BaseSuperXViewModel() {

    /**
     * Only a response with data replaces this value, so observers keep the previous list when a
     * request fails.
     */
    val mBean = MutableLiveData<MutableList<VipHistoryRecordBean>?>()

    /**
     * Callback codes: 1 means the list has items, 0 means it is empty (with a message string), and
     * -1 means the response had no data (with the server's msg).
     */
    fun requestRecordData(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestHistoryRecord()
            }
            val resultData = bean.bean?.data
            if (resultData != null) {
                val lists = ArrayList<VipHistoryRecordBean>()
                // The VIP entry is placed first when the channel switch is open
                if (SuperOnlineManage.checkChannelIsOpen("lj_channel_is_check_for_0208")) {
                    lists.add(VipHistoryRecordBean(ActionConstants.ACTION_VIP, ""))
                }
                lists.addAll(resultData)
                mBean.value = lists
                // When the channel switch is open, the VIP entry keeps the list non-empty, so code
                // 0 occurs only when the switch is closed and the server sent an empty list.
                if (lists.isEmpty()) {
                    callback.invoke(0, R.string.lj_plug_empty_no_see_record.getStringForResExt())
                } else {
                    callback.invoke(1, null)
                }
            } else {
                callback.invoke(-1, bean.msg)
            }

        }

    }

}
