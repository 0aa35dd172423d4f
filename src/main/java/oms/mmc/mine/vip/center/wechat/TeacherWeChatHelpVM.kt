/*
 * Fetches the user's advanced-order data for the teacher WeChat helper and publishes it through
 * two LiveData fields: the raw bean and binder items built from its list. requestData shows
 * loading, awaits the async request, then posts the results or shows the error as a toast.
 */
package oms.mmc.mine.vip.center.wechat

import androidx.lifecycle.MutableLiveData
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.mine.bean.TeacherWechatBean

/**
 * 会员中心-老师微信助手
 */
class TeacherWeChatHelpVM : BaseSuperXViewModel() {
    var permissionLauncher: ActivityResultRequester? = null

    val liveItemList = MutableLiveData<List<Any>>()
    val liveData = MutableLiveData<TeacherWechatBean>()

    fun initPermissionsLauncher(launcher: ActivityResultRequester?) {
        permissionLauncher = launcher
    }

    fun requestData() {
        doUILaunch {
            showLoading()
            val result = doAsync { PlusNetManager.requestUserAdvancedOrder<TeacherWechatBean>() }.await()
            PlusNetManager.checkResultForData(
                result,
                { data ->
                    liveData.value = data
                    // Each entry becomes one WeChatHelpItem. A null advanced or list yields an
                    // empty list, so observers still receive a value.
                    val list = arrayListOf<Any>()
                    data.advanced?.list?.forEachIndexed { _, t ->
                        list.add(TeacherWeChatHelpBinder.WeChatHelpItem(t))
                    }
                    liveItemList.value = list
                },
                { showToastExt(it) })
            // Reached once checkResultForData returns, so loading is hidden on both of its paths.
            hideLoading()
        }
    }
}
