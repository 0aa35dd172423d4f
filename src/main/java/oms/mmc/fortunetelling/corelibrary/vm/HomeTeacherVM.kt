/*
 * Loads the list of ask-teacher entries from the network. It wraps each entry in a binder item
 * that carries a flag for showing the teacher's online status, and posts the result to
 * liveItemList for observers. The optional callback gets a status code and an error message: 1 for
 * a non-empty list, 0 for empty data, and -1 when the data is null or the request fails.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData

import com.lzy.okgo.utils.HttpErrorUtil

import app.http.callback.JsonCallback
import app.http3.ApiResponse

import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.centerservice.widget.binder.ServiceAskTeacherBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager

class HomeTeacherVM : BaseSuperXViewModel() {

    /**
     * Replaced only when a response carries non-null data, so a failed request leaves the previous
     * list in place.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()

    fun requestData(callback: ((Int, String?) -> Unit)? = null) {
        PlusNetManager.requestToolAskTeacherData(
            100,
            object : JsonCallback<BaseDataBean<List<ServiceToolAskBean>?>>() {
                override fun onSuccess(response: ApiResponse<BaseDataBean<List<ServiceToolAskBean>?>?>?) {
                    // A null response, body or data falls through to the -1 callback below, while
                    // an empty list still counts as success and reports 0.
                    response?.body()?.data?.let {
                        val list = mutableListOf<Any>()
                        // 是否显示导师是否在线的状态
                        val isShowTeacherStatus = OnlineDataManager.getBooleanValue(
                            "lj_user_im_is_show_teacher_status_in_card",
                            false
                        )
                        // The flag is read once before the loop, so every item in one response
                        // shows the same status setting.
                        it.forEach { bean ->
                            list.add(ServiceAskTeacherBinder.Item(bean, isShowTeacherStatus))
                        }
                        liveItemList.value = list
                        callback?.invoke(
                            if (list.isNullOrEmpty()) 0 else 1,
                            response?.body()?.getError()
                        )
                        // Returning here stops the -1 callback below from also running after a
                        // success.
                        return
                    }
                    callback?.invoke(-1, response?.body()?.getError())
                }

                override fun onError(response: ApiResponse<BaseDataBean<List<ServiceToolAskBean>?>?>?) {
                    super.onError(response)
                    // The message comes from HttpErrorUtil rather than from the body, because an
                    // error response may have no usable body.
                    callback?.invoke(-1, HttpErrorUtil.getErrorInfo(response)?.msg)
                }
            })
    }
}
