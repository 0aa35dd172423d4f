/*
 * Loads pages of teachers the user can switch to and handles confirming a switch. refreshData
 * pages through the list using mId, page and pageSize, then publishes items to liveItemList and
 * status to liveLoadingState. changeTeacher asks for confirmation, sends the change request for
 * mId and closes the activity on success. Both return early when no activity is available.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.status.ServiceLoadingState
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserChangeTeacherBean
import oms.mmc.lib_im.binder.UserChangeTeacherBinder
import loading.LoadingStateFactory as LoadingStateHelper

class UserChangeTeacherVM : BaseSuperXViewModel() {

    var mId: String? = null
    /**
     * Set only after a successful change, just before the activity finishes.
     */
    var mChangeTeacherBean: UserChangeTeacherBean? = null

    val liveItemList = MutableLiveData<List<Any>>()
    val liveLoadingState = MutableLiveData<ServiceLoadingState>()

    /**
     * A refresh resets this to 1 and a load-more adds one, so after page 2 the next load-more
     * requests page 3. The page returned by refreshPageConvert then overwrites it.
     */
    var page = 1
    var pageSize = 10

    fun changeTeacher(bean: UserChangeTeacherBean) {
        val activity = getAppCompatActivity() ?: return
        SuperDialogManage.showSuperContentDialog(
            activity,
            "确定更换老师吗？",
            "您只有一次更换老师的机会，将为您更换老师为${bean.nickname}"
        ) { isConfirm, dialog ->
            // Only send the request once the dialog has been dismissed
            dialog.dismissWith {
                // Cancelling only closes the dialog; no request is sent.
                if (isConfirm) {
                    doUILaunch {
                        showLoading()
                        val result = doAsync {
                            PlusNetManager.requestUserChangeTeacherConfirm(mId, bean.user_id)
                        }.await()
                        hideLoading()
                        PlusNetManager.checkResultForCode(
                            result,
                            {
                                mChangeTeacherBean = bean
                                activity.finish()
                            },
                            {
                                // On failure the activity stays open and the message is shown as a
                                // toast.
                                it.showToastExt()
                            }
                        )
                    }
                }
            }
        }
    }

    fun refreshData(isRefresh: Boolean) {
        getAppCompatActivity() ?: return

        doUILaunch {
            // The loading state is shown only for a refresh with nothing displayed yet, so
            // refreshing over existing items keeps them visible.
            if (isRefresh && liveItemList.value.isNullOrEmpty()) {
                notifyLiveData(liveLoadingState, LoadingStateHelper.showLoadingState())
            }

            page = if (isRefresh) 1 else page + 1

            val result = doAsync {
                PlusNetManager.requestUserChangeTeacherListData(mId, page, pageSize)
            }.await()

            val list = result?.data?.data

            val error = PlusNetManager.getErrorForResult(result)

            RefreshStateHelper.refreshPageConvert(
                isRefresh,
                page,
                pageSize,
                list,
                error
            ) { _status, _page, _list, _error ->
                page = _page
                val newList = arrayListOf<Any>()
                // Loading more keeps the items already shown
                if (!isRefresh) {
                    liveItemList.value?.let { newList.addAll(it) }
                }
                // Each fetched entry is wrapped as a TeacherItem, so a refresh replaces the whole
                // list with the new page.
                _list?.forEach { newList.add(UserChangeTeacherBinder.TeacherItem(it)) }
                notifyLiveData(liveLoadingState, LoadingStateHelper.showRefreshSuccessState(_status, _error))
                notifyLiveData(liveItemList, newList)
            }
        }
    }
}
