/*
 * Builds the list for a VIP guide screen from one network request and publishes it through
 * mItemList. requestVipCenterDataNew first posts a placeholder through updateList, then fetches
 * the VIP center payload on an IO coroutine. It maps each returned entry into a detail item and
 * passes the sub menu names to the caller's callback. updateList is the only writer of mItemList,
 * so observers see either real items or a single LoadingItem. showClickGuide is separate and opens
 * a guide dialog through a route service.
 */
package oms.mmc.mine.vip.center.help

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http2.MMCHttp
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.VipCenterNewBean
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.vip.center.detail.VipCenterDetailNormalBinder
import kotlin.coroutines.resume

class VipGuideModel : BaseSuperXViewModel() {

    /**
     * Holds either mapped detail items or one LoadingItem placeholder, and is never set to an
     * empty list.
     */
    val mItemList = MutableLiveData<List<Any>>()

    private fun updateList(isLoading: Boolean, data: List<Any>? = null, title: String? = null) {
        // An empty list becomes null here, so it falls into the placeholder branch; `data` itself
        // is checked below to tell an empty list from a missing one.
        val checkData = data?.let {
            it.takeIf { it.isNotEmpty() }
        }
        if (checkData != null) {
            mItemList.value = checkData
        } else {
            mItemList.value = arrayListOf(
                ServiceBinderLoadingNormalBinding.LoadingItem(
                    when {
                        isLoading -> {
                            2
                        }
                        data == null -> {
                            -1
                        }
                        else -> {
                            0
                        }
                    },
                    null, null, null, null, null, null,
                    title,
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * The callback runs after mItemList is updated; on success it gets 1 and one sub menu name per
     * item, and otherwise it gets -1, null menus and a message.
     */
    fun requestVipCenterDataNew(callback: (type: Int, subMenus: List<String>?, msg: String?) -> Unit) {
        doUILaunchX({
            //展示loading
            updateList(true)
            val bean = doIOAsyncAndAwaitX {
                val params = HttpParams()
                val headers = PlusNetManager.addCommonParams()
                val request = MMCHttp.get<VipCenterNewBean>("${ApiConfig.BASE_URL_CHAT}/v3/vip/center/new")
                // Wraps the blocking execute() call. Each branch below resumes once with a
                // CoroutineResultBean, so HTTP and conversion failures come back as a failed bean
                // instead of being thrown.
                suspendCancellableCoroutine<CoroutineResultBean<VipCenterNewBean>> { continuation ->
                    val type = object : TypeToken<VipCenterNewBean>() {
                    }.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<VipCenterNewBean>(type))
                    val call = request.adapt()
                    // Cancel the HTTP call when the coroutine is cancelled
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with a null body still counts as a failure.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response and a caught exception both give the same generic
                            // data-error string with code -1.
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                }
            }
            // An empty data list still takes this branch, so mItemList gets a LoadingItem with 0
            // while the callback still reports 1 with empty menus.
            val dataList = bean.bean?.data
            if (dataList != null) {
                val itemList = arrayListOf<Any>()
                val subMenus = arrayListOf<String>()
                dataList.forEach {
                    itemList.add(
                        VipCenterDetailNormalBinder.VipCenterDetailItem(
                            it.menu,
                            null,
                            null,
                            it.desc,
                            it.list,
                            it.resource
                        )
                    )
                    // A null sub menu becomes an empty string, which keeps subMenus index-aligned
                    // with itemList.
                    subMenus.add(it.sub_menu ?: "")
                }
                updateList(false, itemList)

                callback.invoke(1, subMenus, null)
            } else {
                // Uses the parsed body's message first and falls back to the error message set
                // inside the coroutine.
                val msg = bean.bean?.msg ?: bean.msg
                updateList(false, null, msg)
                callback.invoke(-1, null, msg)
            }
        })
    }

    /**
     * For any type other than 2 and any action other than "tjwx", the action becomes the dialog
     * title and the dialog callback does nothing.
     */
    fun showClickGuide(type: Int, action: String?) {
        /**
         * 先不展示
         */
        if (type == 2) return

        if (action == "tjwx") {
            return
        }

        getActivity()?.let {
            ARouteServices.getARouteServiceForPluginsMain()?.showVipGuideDialog(
                context = it,
                title = action,
                content = getStringForResExt(R.string.lj_service_i_know),
                isShowCancel = true,
                callback = {
                }
            )
        }
    }
}
