package oms.mmc.centerservice.manage

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.talvavan.pay.http.PayRequest
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.HomeMessageBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/**
 * Unread-message counts for the red dots: the system (customer-service) messages kept here, plus
 * the IM conversations' count that the IM module publishes.
 */
object ServiceMessageManage {

    /** Unread system messages. */
    var systemUnReadMessageCount: Long = 0
        private set

    private val liveSystemUnReadCount = MutableLiveData<Long>(0)

    /**
     * Calls [listener] whenever either count changes, while [owner] is active.
     */
    fun addAllUnReadMessageListener(owner: LifecycleOwner, listener: () -> Unit) {
        liveSystemUnReadCount.observe(owner) { listener() }
        ARouteServices.getARouteServiceForIM()?.getIMUnReadMessageCount()?.observe(owner) { listener() }
    }

    /** System and IM unread messages together. */
    fun getAllUnReadMessageCount(): Long {
        val imCount = ARouteServices.getARouteServiceForIM()?.getIMUnReadMessageCount()?.value ?: 0L
        return systemUnReadMessageCount + imCount
    }

    /**
     * Loads the signed-in user's unread system messages: the message list's unread (its first page
     * of one); signed out, none.
     */
    fun requestSystemUnReadMessageCount() {
        if (!LoginManage.isLogin()) {
            readAllMessage()
            return
        }
        OkGo.get<BaseDataBean<HomeMessageBean>>(ApiConfig.BASE_URL_PLATFORM + "/message/custom/list")
            .headers(PlusNetManager.addCommonParams())
            .headers(PayRequest.genDefaultHeads(PlusNetManager.getHostForUrl(ApiConfig.BASE_URL_PLATFORM), HttpMethod.GET.toString(), "/message/custom/list"))
            .params("page", 1).params("size", 1).params("cate", "all").params("user_center_id", PlusNetManager.getUserId())
            .execute(UnReadCountCallback())
    }

    private class UnReadCountCallback : JsonCallback<BaseDataBean<HomeMessageBean>>() {
        override fun onSuccess(response: ApiResponse<BaseDataBean<HomeMessageBean>>?) {
            systemUnReadMessageCount = response?.body()?.data?.unread?.toLongOrNull() ?: 0L
            liveSystemUnReadCount.postValue(systemUnReadMessageCount)
        }
    }

    /** Marks every system message read. */
    fun readAllMessage() {
        systemUnReadMessageCount = 0
        liveSystemUnReadCount.postValue(0)
    }

    /** Shows [count] on the badge [view], or hides the badge when nothing is unread (or no count). */
    fun dealShowMessageCount(view: TextView, count: Long?) {
        val unread = count ?: 0L
        view.visibility = if (unread > 0) View.VISIBLE else View.GONE
        view.text = formatUnReadMsgCount(unread)
    }

    /** Badge text: the count, or "99+" above 99. */
    fun formatUnReadMsgCount(count: Long): String = if (count > 99) "99+" else count.toString()
}
