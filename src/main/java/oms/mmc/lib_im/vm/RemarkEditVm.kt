/*
 * Holds the state for editing one chat contact's remark name and description. loadRemarkData puts
 * the server's current remark into remarkData, and editRemarkData posts the edited values back.
 * loadUserInfo gets the contact's friend profile from the IM SDK and puts it into userInfoData.
 * All three calls read userId, so it must be set before any of them runs.
 */
package oms.mmc.lib_im.vm

import android.widget.EditText
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.RemarkData

class RemarkEditVm : BaseLoadingVm() {

    val remarkData = MutableLiveData<RemarkData>()
    val userInfoData = MutableLiveData<V2TIMFriendInfo>()
    var userId: String? = null

    fun editRemarkData(etRemark: EditText, etDesc: EditText, onSuccess: () -> Unit) {

        var remark = etRemark.text.toString()
        var desc = etDesc.text.toString()

        // Whitespace-only input becomes an empty string, so "  " counts as empty in the check
        // below, while non-blank text keeps its surrounding spaces.
        remark = if (remark.trim().isEmpty()) {
            ""
        } else {
            remark
        }

        desc = if (desc.trim().isEmpty()) {
            ""
        } else {
            desc
        }

        // Submission is refused only when both fields are blank, so one filled field is enough to
        // post.
        if (remark.isEmpty() && desc.isEmpty()) {
            showToastExt("请输入备注名或用户描述")
            return
        }
        // Line breaks are sent escaped
        val descFormat = desc.replace("\n", "\\n")
        val job = doUILaunchX {
            withIOResult {
                PlusNetManager.postUserRemark(userId, remark, descFormat)
            }.onCheckSuccess(Consumer<BaseDataBean<RemarkData>> {
                dismissLoadingDialog()
                // onSuccess runs only when the response carries data, but the server's message is
                // shown as a toast either way.
                if (it.data != null) {
                    onSuccess()
                }

                showToastExt(it.msg)
            })?.onCheckError(errorConsumer())
        }
        showLoadingDialog(job)
    }

    fun loadRemarkData() {
        doUILaunchX {
            withIOResult {
                PlusNetManager.getUserRemark(userId)
            }.onCheckSuccess(dataConsumer { response: RemarkData ->
                remarkData.value = response
                loadingSuccess()
            })?.onCheckError(loadingErrorConsumer())
        }
    }

    fun loadUserInfo() {
        V2TIMManager.getFriendshipManager()
            .getFriendsInfo(mutableListOf(userId), object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(t: List<V2TIMFriendInfoResult>?) {
                    // A null or empty result leaves userInfoData unchanged; only the first entry
                    // is read because a single id was requested.
                    if (t.isNullOrEmpty()) {
                        return
                    }
                    val firstR = t[0]
                    val friendInfo = firstR.friendInfo
                    friendInfo?.let {
                        userInfoData.value = it
                    }
                }

                // Errors are ignored, so userInfoData keeps whatever value it last held.
                override fun onError(errCode: Int, errMsg: String?) {
                }
            })
    }
}
