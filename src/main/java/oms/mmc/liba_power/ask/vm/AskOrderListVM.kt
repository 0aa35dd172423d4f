/*
 * View model that loads paged order lists of several kinds and publishes them as display items
 * through one shared LiveData. The ask and group-order loads run inline: pick the page, fetch it
 * off the UI thread, pass the result through RefreshStateHelper.refreshPageConvert, map entries to
 * AskOrderAiItem, then report the page and a message to the caller. The other loads hand off to
 * helper methods or request objects that receive this view model. All kinds share page, pageSize
 * and liveItemList, so a refresh call should come before load-more calls.
 */
package oms.mmc.liba_power.ask.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderAiBinder
import oms.mmc.liba_power.bean.AskOrderConsultBean
import oms.mmc.liba_power.bean.AskOrderWenBean
import oms.mmc.liba_power.bean.CfjbGroupVipOrderBeanData

class AskOrderListVM : BaseSuperXViewModel() {
    /**
     * Refresh clears this list and load-more appends to it; observers are notified by reassigning
     * the same mutated list.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()
    val itemList = arrayListOf<Any>()


    /**
     * The next page to request; after each response it is overwritten by the helper's nextPage,
     * not just by the increment here.
     */
    var page = 1

    var pageSize = 10

    /**
     * 问问解答的问问列表，相关数据的请求操作。
     *
     * @param isRefresh 是否刷新
     * @param callback 数据回调
     */
    fun requestAskData(isRefresh: Boolean, callback: ((Int, String?) -> Unit)? = null) {
        doUILaunch {
            // Refresh restarts at 1; load-more pre-increments, so after page 1 the request asks
            // for page 2.
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            // The network call runs in doAsync and is awaited, so the mapping below runs back
            // inside the UI launch.
            val data = doAsync {
                PlusNetManager.requestOrderAsk<BaseDataBean<AskOrderWenBean>>(page, pageSize)
            }.await()
            // This local shadows the itemList field; a null at any level of the response becomes a
            // null list for the helper.
            val itemList = data?.data?.data?.list
            // The error text is derived from the whole response and reaches the callback as msg.
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                // An empty or null page leaves the shown list untouched, so a failed load-more
                // keeps earlier items.
                if (!list.isNullOrEmpty()) {
                    // Falls back to a new list only when nothing has been published yet.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    list.forEachIndexed { _, item ->
                        var status = ""
                        // Only quick_type "1" and "2" get a status; e.g. "1" with used_num 2 and
                        // total_num 5 gives "解答中（获得回答2，需5回答）", and any other value leaves it
                        // empty.
                        if (item.quick_type == "1") {
                            status = "解答中（获得回答${item.used_num}，需${item.total_num}回答）"
                        } else if (item.quick_type == "2") {
                            status = "已完成（获得回答${item.used_num}，需${item.total_num}回答）"
                        }
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                getStringForResExt(R.string.service_wenwenjieda),
                                item.order_sn,
                                item.paid_at, item.amount, item.id, status
                            )
                        )
                    }
                    liveItemList.value = curList
                }
                // An empty refresh reports the "no more order data" text in place of the helper's
                // message; an empty load-more passes msg through.
                callback?.invoke(curPage, if (list.isNullOrEmpty() && isRefresh) {
                    getStringForResExt((R.string.lj_service_no_more_order_data))
                } else {
                    msg
                })
            }
        }
    }


    /**
     *  获取加入的消息资讯通知组.
     */
    fun requestCallPackageData(isRefresh: Boolean, callback: ((Int, String?) -> Unit)? = null) {
        // The paging and list handling live in requestCallPackageDataBody, launched on the UI
        // scope.
        doUILaunch { requestCallPackageDataBody(isRefresh, callback) }
    }


    /**
     *  获取加入的消息资讯通知组.
     */
    fun requestConsultData(isRefresh: Boolean, callback: ((Int, String?) -> Unit)? = null) {
        // The request object gets this view model, presumably to reach its shared paging state and
        // list.
        doUILaunch { ConsultDataRequest(callback, isRefresh, this@AskOrderListVM).execute() }
    }


    /**
     * 获取招财进宝群相关的订单列表信息。
     */
    fun requestServiceData(isRefresh: Boolean, callback: ((Int, String?) -> Unit)? = null) {
        doUILaunch() {
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                // Common parameters plus the token go in as headers; page and size go as request
                // parameters.
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                params.put("page", page)
                params.put("size", pageSize)
                getHttpModel<BaseDataBean<CfjbGroupVipOrderBeanData>>(ApiConfig.BASE_URL_PLATFORM + "/live/group/order", params, headers)
            }.await()
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                if (!list.isNullOrEmpty()) {
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    // The status is left empty.
                    list.forEach {
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                getStringForResExt(R.string.service_cfjb_item_title),
                                it.order_sn,
                                it.paid_at,
                                it.amount,
                                it.id,
                                ""
                            )
                        )
                    }
                    liveItemList.value = curList
                }
                // Same empty-refresh rule as the ask list: only an empty first page swaps in the
                // no-data text.
                callback?.invoke(curPage, if (list.isNullOrEmpty() && isRefresh) {
                    getStringForResExt(R.string.lj_service_no_more_order_data)
                } else {
                    msg
                })
            }
        }
    }


    /**
     * 请求连接的数据订单数据。
     * @param type 类型（0咨询优化-F006,1档期质询-F001,2恋爱优化-F009,3会员连接-FSC,4职场成长-F026,5商运优化-F011,6财运优化-F010,7咨询优化-F015,8火速匹配活动订单）
     * @param isRefresh 是否刷新
     * @param callback 数据回调
     */
    fun requestConnectData(type: Int, isRefresh: Boolean, callback: ((Int, String?) -> Unit)? = null) {
        // type chooses the order category described in the comment above and is passed to
        // requestConnectDataBlock.
        doUILaunch { requestConnectDataBlock(isRefresh, type, callback) }
    }


    /**
     * 请求礼包的订单数据。
     * @param isRefresh 是否刷新
     * @param callback 数据回调
     */
    fun requestGiftData(isRefresh: Boolean, callback: ((Int, String?) -> Unit)? = null) {
        // Runs like the consult load, through a request object tied to this view model's shared
        // state.
        doUILaunch { GiftDataRequest(callback, isRefresh, this@AskOrderListVM).execute() }
    }

}
