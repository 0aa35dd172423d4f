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
import oms.mmc.liba_power.bean.AskOrderCallBean
import oms.mmc.liba_power.bean.AskOrderConsultBean
import oms.mmc.liba_power.bean.AskOrderTypeBeanData
import oms.mmc.liba_power.bean.AskOrderWenBean
import oms.mmc.liba_power.bean.CfjbGroupVipOrderBeanData
import oms.mmc.liba_power.bean.DrawGiftBag

/**
 * Backs several order lists. Every request method writes into the same liveItemList and the same
 * page counter, so one view model instance shows one list at a time.
 */
class AskOrderListVM : BaseSuperXViewModel() {
    val liveItemList = MutableLiveData<MutableList<Any>>()
    val itemList = arrayListOf<Any>()


    /**
     * Page cursor shared by all request methods. A refresh resets it to 1, and a load-more
     * increments it before the request. It is then overwritten with nextPage from
     * RefreshStateHelper, so the helper decides the page for the next load-more.
     */
    var page = 1

    /**
     * Sent as "size" and also passed to refreshPageConvert, which uses it together with the
     * returned list to produce curPage and nextPage.
     */
    var pageSize = 10

    /**
     * 问问解答的问问列表，相关数据的请求操作。
     *
     * @param isRefresh 是否刷新
     * @param callback 数据回调
     */
    fun requestAskData(isRefresh: Boolean, callback: ((Int, String) -> Unit)? = null) {
        // Runs on the UI scope. The network call runs inside doAsync and is awaited, so assigning
        // liveItemList.value afterwards happens on the UI thread.
        doUILaunch {
            // A refresh always starts from page 1. Otherwise the page is incremented first, so a
            // first load-more after a refresh requests page 2.
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                PlusNetManager.requestOrderAsk<BaseDataBean<AskOrderWenBean>>(page, pageSize)
            }.await()
            // This local name hides the itemList property. Any null along the chain gives a null
            // list, which refreshPageConvert receives together with the error message.
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                // An empty or null page leaves the current items untouched, even on a refresh.
                // Only the callback message changes in that case.
                if (!list.isNullOrEmpty()) {
                    // The list already held by the LiveData is mutated in place and set back, so
                    // appended pages keep the earlier rows.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        // Clearing happens only after a non-empty result arrives, so a failed
                        // refresh keeps the old rows on screen.
                        curList.clear()
                    }
                    list.forEachIndexed { _, item ->
                        var status = ""
                        // quick_type "1" means still being answered and "2" means finished. Any
                        // other value leaves the status empty. Both texts show the used_num and
                        // total_num counts, e.g. 1 of 3.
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
                    // The value is reassigned even though the same list was mutated, so observers
                    // are notified.
                    liveItemList.value = curList
                }
                // An empty first page reports the "no more order data" text in place of the
                // helper's message. An empty later page passes msg through unchanged.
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
    fun requestCallPackageData(isRefresh: Boolean, callback: ((Int, String) -> Unit)? = null) {
        doUILaunch() {
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                // The common params get the token params added, so the request carries both, and
                // it is sent as headers.
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                params.put("page", page)
                params.put("size", pageSize)
                // groupNum comes from the response body rather than from each item, so every row
                // on a page carries the same value.
                getHttpModel<BaseDataBean<AskOrderCallBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/group/order", params, headers)
            }.await()
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                if (!list.isNullOrEmpty()) {
                    // The same accumulation rule as the other lists applies. Rows are appended to
                    // the existing LiveData list unless this is a refresh.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    // Every row gets the "to publish" status, since this response gives no
                    // per-item status.
                    list.forEach {
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                getStringForResExt(R.string.service_huibojiashui),
                                it.order_sn,
                                it.paid_at,
                                it.amount,
                                it.id,
                                getStringForResExt(R.string.service_status_to_publish),
                                data?.data?.data?.groupNum
                            )
                        )
                    }
                    liveItemList.value = curList
                }
                callback?.invoke(curPage, if (list.isNullOrEmpty() && isRefresh) {
                    getStringForResExt(R.string.lj_service_no_more_order_data)
                } else {
                    msg
                })
            }
        }
    }


    /**
     *  获取加入的消息资讯通知组.
     */
    fun requestConsultData(isRefresh: Boolean, callback: ((Int, String) -> Unit)? = null) {
        doUILaunch() {
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                params.put("page", page)
                params.put("size", pageSize)
                // This posts to the same endpoint as requestCallPackageData but parses the
                // response into AskOrderConsultBean.
                getHttpModel<BaseDataBean<AskOrderConsultBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/group/order", params, headers)
            }.await()
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                if (!list.isNullOrEmpty()) {
                    // The same accumulation rule applies. The list is cleared only on a refresh
                    // with a non-empty result.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    list.forEach {
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                getStringForResExt(R.string.service_huibojiashui),
                                it.order_sn,
                                it.paid_at,
                                it.amount,
                                it.id,
                                getStringForResExt(R.string.service_status_to_publish),
                                data?.data?.data?.groupNum
                            )
                        )
                    }
                    liveItemList.value = curList
                }
                callback?.invoke(curPage, if (list.isNullOrEmpty() && isRefresh) {
                    getStringForResExt((R.string.lj_service_no_more_order_data))
                } else {
                    msg
                })
            }
        }
    }


    /**
     * 获取招财进宝群相关的订单列表信息。
     */
    fun requestServiceData(isRefresh: Boolean, callback: ((Int, String) -> Unit)? = null) {
        doUILaunch() {
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                params.put("page", page)
                params.put("size", pageSize)
                // The endpoint is the same as the two group lists, but the response is parsed into
                // CfjbGroupVipOrderBeanData.
                getHttpModel<BaseDataBean<CfjbGroupVipOrderBeanData>>(ApiConfig.BASE_URL_PLATFORM + "/live/group/order", params, headers)
            }.await()
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                if (!list.isNullOrEmpty()) {
                    // The same accumulation rule applies as in the other lists.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    // The status is left empty and each item's code is passed as groupNumInfo.
                    list.forEach {
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                getStringForResExt(R.string.service_cfjb_item_title),
                                it.order_sn,
                                it.paid_at,
                                it.amount,
                                it.id,
                                "",
                                groupNumInfo = it.code
                            )
                        )
                    }
                    liveItemList.value = curList
                }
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
    fun requestConnectData(type: Int, isRefresh: Boolean, callback: ((Int, String) -> Unit)? = null) {
        // The type selects both the keyword sent and the row title, so the two when blocks must
        // stay in step.
        doUILaunch() {
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                // A type outside 0..8 adds no keyword, so the request is sent without a keyword
                // filter and those rows get an empty title.
                when (type) {
                    0 -> {
                        params.put("keyword", "F006")
                    }
                    1 -> {
                        params.put("keyword", "F001")
                    }
                    2 -> {
                        params.put("keyword", "F009")
                    }
                    3 -> {
                        params.put("keyword", "FSC")
                    }
                    4 -> {
                        params.put("keyword", "F026")
                    }
                    5 -> {
                        params.put("keyword", "F011")
                    }
                    6 -> {
                        params.put("keyword", "F010")
                    }
                    7 -> {
                        params.put("keyword", "F015")
                    }
                    8 -> {
                        // Type 8 sends F042.
                        params.put("keyword", "F042")
                    }
                }
                // The page and size params are not added to this request, but the local page
                // counter still advances.
                getHttpModel<BaseDataBean<AskOrderTypeBeanData>>(ApiConfig.BASE_URL_PLATFORM + "/seal/order", params, headers)
            }.await()
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                if (!list.isNullOrEmpty()) {
                    // The same accumulation rule applies as in the other lists.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    list.forEach {
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                when (type) {
                                    0 -> {
                                        getStringForResExt(R.string.service_internal_select_q1)
                                    }
                                    1 -> {
                                        getStringForResExt(R.string.service_internal_select_q2)
                                    }
                                    2 -> {
                                        getStringForResExt(R.string.service_internal_select_q3)
                                    }
                                    3 -> {
                                        getStringForResExt(R.string.service_internal_select_q4)
                                    }
                                    4 -> {
                                        getStringForResExt(R.string.com_core_title_f026)
                                    }
                                    5 -> {
                                        getStringForResExt(R.string.com_core_title_f011)
                                    }
                                    6 -> {
                                        getStringForResExt(R.string.service_hint82)
                                    }
                                    7 -> {
                                        getStringForResExt(R.string.com_core_title_f015)
                                    }
                                    8 -> {
                                        getStringForResExt(R.string.service_huosupipei)
                                    }
                                    else -> {
                                        ""
                                    }
                                },
                                it.order_sn,
                                it.paid_at,
                                it.amount,
                                it.id,
                                if (it.otherInfo?.bodhisattva?.result?.currentStatus1?.conversationId == null) {
                                    getStringForResExt(R.string.service_status_to_publish)
                                } else {
                                    getStringForResExt(R.string.service_status_to_replied)
                                },
                                groupNumInfo = "",
                                isLock = it.otherInfo?.bodhisattva?.result?.currentStatus1?.lock

                            )
                        )
                    }
                    liveItemList.value = curList
                }
                callback?.invoke(curPage, if (list.isNullOrEmpty() && isRefresh) {
                    getStringForResExt(R.string.lj_service_no_more_order_data)
                } else {
                    msg
                })
            }
        }
    }


    /**
     * 请求礼包的订单数据。
     * @param isRefresh 是否刷新
     * @param callback 数据回调
     */
    fun requestGiftData(isRefresh: Boolean, callback: ((Int, String) -> Unit)? = null) {
        doUILaunch() {
            page = if (isRefresh) {
                1
            } else {
                ++page
            }
            val data = doAsync {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                // This request sends level "0" and keyword F018 with no page or size params.
                // refreshPageConvert still receives the local page and pageSize.
                params.put("level", "0")
                params.put("keyword", "F018")
                getHttpModel<BaseDataBean<DrawGiftBag>>(ApiConfig.BASE_URL_PLATFORM + "/seal/order", params, headers)
            }.await()
            val itemList = data?.data?.data?.list
            val errorMsgRes = PlusNetManager.getErrorForResult(data)
            //页码转换工具处理数据
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, itemList, errorMsgRes) { curPage, nextPage, list, msg ->
                page = nextPage
                if (!list.isNullOrEmpty()) {
                    // The same accumulation rule applies as in the other lists.
                    val curList = liveItemList.value ?: arrayListOf()
                    //刷新则清除之前的数据
                    if (isRefresh) {
                        curList.clear()
                    }
                    list.forEach {
                        curList.add(
                            AskOrderAiBinder.AskOrderAiItem(
                                getStringForResExt(R.string.service_card_gift),
                                it.order_sn,
                                it.paid_at,
                                it.amount,
                                it.id,
                                if (it.get_amount != "0") {
                                    getStringForResExt(R.string.service_closed_common)
                                } else {
                                    // With get_amount "0", status "1" shows as not paid, and every
                                    // other status value shows as fulfilling.
                                    if (it.status == "1") {
                                        getStringForResExt(R.string.app_order_not_paid)
                                    } else {
                                        getStringForResExt(R.string.app_order_fulfilling)
                                    }
                                },
                                groupNumInfo = "",
                                isLock = it.otherInfo?.bodhisattva?.result?.currentStatus1?.lock

                            )
                        )
                    }
                    liveItemList.value = curList
                }
                // As in the other lists, only an empty refresh result replaces the message with
                // the "no more order data" text.
                callback?.invoke(curPage, if (list.isNullOrEmpty() && isRefresh) {
                    getStringForResExt(R.string.lj_service_no_more_order_data)
                } else {
                    msg
                })
            }
        }
    }

}
