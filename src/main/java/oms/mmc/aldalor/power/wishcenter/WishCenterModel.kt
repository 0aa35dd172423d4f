/*
 * Loads a paged list of everyone's wishes into the mList LiveData and sends a praise for one of
 * its items. Both methods launch a coroutine through doUILaunchX, await the network work inside
 * doIOAsyncAndAwaitX, and report through a callback. requestAllUserWish moves pageIndex and fills
 * mList. requestWishLike reads an item from mList by position, so it only acts once a page has
 * been loaded.
 */
package oms.mmc.aldalor.power.wishcenter

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.login.MsgHandler
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.aldalor.bean.WishCenterBean
import oms.mmc.aldalor.bean.WishCenterBeanItem

/**
 * 许愿列表VM
 */
class WishCenterModel : BaseSuperXViewModel() {

    // 当前页码
    private var pageIndex = 0

    // 愿望列表
    val mList = MutableLiveData<MutableList<WishCenterBeanItem>>()

    /**
     * 获取所有人的愿望列表
     */
    fun requestAllUserWish(isRefresh: Boolean, callback: (success: Boolean, action: Int, msg: String?, list: MutableList<WishCenterBeanItem>?) -> Unit,) {
        // Without a refresh, the first call moves pageIndex from 0 to 1, so it is still treated as
        // the first page below.
        doUILaunchX {
            //如果是刷新，页码变为1
            pageIndex = if (isRefresh) 1 else pageIndex + 1
            val beanResult = doIOAsyncAndAwaitX {
                PlusNetManager.requestWishCenterData<WishCenterBean>("/api/v4/wish/getAllUserList", HttpParams().apply {
                    put("page", pageIndex)
                    // 获取用户id
                    val userId = MsgHandler.getMsgHandler().getUserId()
                    // user_id is sent only when the logged-in user id is non-empty.
                    if (!userId.isNullOrEmpty()) {
                        put("user_id", MsgHandler.getMsgHandler().userId)
                    }
                })
            }
            val resultBean = beanResult.bean
            // A null bean means the request failed, while an empty list still counts as success.
            // For example, a load-more that returns no items keeps mList unchanged and reports
            // action 3.
            if (resultBean != null) {
                //如果是第一页，直接设置为第一页，否则就是添加
                if (pageIndex <= 1) {
                    mList.value = resultBean
                } else {
                    // The new page is appended to the existing list object. Reassigning that same
                    // object on the next line makes LiveData notify its observers.
                    mList.value?.addAll(resultBean)
                    mList.value = mList.value
                }
                // 动作：1 刷新，2 加载更多，3 没有更多
                callback(true, if (isRefresh) 1 else if (!resultBean.isEmpty()) 2 else 3, null, mList.value)
            } else {
                // Stepping pageIndex back makes the next load-more ask for the same page again. A
                // failed refresh leaves it at 1.
                if (!isRefresh) pageIndex--
                // 动作：-2 加载更多失败，-1 刷新失败
                callback(false, if (!isRefresh) -2 else -1, beanResult.msg, null)
            }
        }
    }

    //点赞请求
    fun requestWishLike(position: Int, callback: (success: Boolean, list: MutableList<WishCenterBeanItem>?) -> Unit) {
        doUILaunchX {
            if (!MsgHandler.getMsgHandler().isLogin) {
                LoginManage.showLoginTip(activity)
                callback(false, null)
                return@doUILaunchX
            }
            var listId: String? = null
            var wishUserId: String? = null
            val data = mList.value.getListItemExt(position)
            // An item whose is_praise is already "1", or a position outside the list, leaves
            // listId null and ends with a failed callback.
            if (data != null && !"1".equals(data.is_praise)) {
                listId = data.list_id
                wishUserId = data.user_id
            }
            if (listId == null) {
                callback(false, null)
                return@doUILaunchX
            }
            val result =
                doIOAsyncAndAwaitX {
                    val params = HttpParams().apply {
                        put("list_id", listId)
                        put("list_user_id", wishUserId)
                        put("device_id", AppManager.getDeviceID())
                        // 获取用户id
                        val userId = MsgHandler.getMsgHandler().getUserId()
                        if (!userId.isNullOrEmpty()) {
                            put("user_id", MsgHandler.getMsgHandler().userId)
                        }
                    }
                    val headers = PlusNetManager.addCommonParams()
                    SuperHttpExt.httpStringExt(OkGo.post<String>(ApiConfig.ALDALOR_BASE_URL + "/api/v4/wish/praise"), params, headers, 0)
                }
            if (result.bean != null) {
                // The item is found again by list_id rather than by position, because the list may
                // have changed during the request.
                val data = mList.value?.firstOrNull { it.list_id == listId }
                if (data != null) {
                    data.is_praise = "1"
                    val likeNum = data.praise_num
                    // praise_num is a string, and a null or non-numeric value counts as 0. For
                    // example, "12" becomes "13" and null becomes "1".
                    data.praise_num = ((likeNum?.toIntOrNull() ?: 0) + 1).toString()
                    // The item is changed in place and mList is not reassigned, so the update
                    // reaches the caller through this list.
                    callback(true, mList.value)
                } else {
                    callback(false, null)
                }
            } else {
                callback(false, null)
            }

        }
    }
}
