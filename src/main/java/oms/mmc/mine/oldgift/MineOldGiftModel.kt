/*
 * This view model drives a screen where the user claims a once-a-day gift that is gated on two
 * device permissions. checkStatus loads the notification and background-popup permission states,
 * plus the claimed flag and settings-visit count stored in MMKV under keys made from the user id
 * and the short date string, so each user and day has its own keys. goToUi handles taps: positions
 * 1 and 2 count a settings visit, and position 3 starts a claim. requestOldGiftCoin posts the
 * claim and updates mIsGet and the stored flag from the response code. checkStatus should run
 * before goToUi(3) so isCanGet sees current permission values.
 */
package oms.mmc.mine.oldgift

import androidx.lifecycle.MutableLiveData

import app.login.MsgHandler

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import app.endpoints2.ApiConfig

import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.centerservice.manage.PermissionSettingsHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.dramevex.plug.R

class MineOldGiftModel : BaseSuperXViewModel() {

    /**
     * Permission states and today's claimed flag, observable by the screen; all start false until
     * checkStatus runs.
     */
    val mIsOpenNotify = MutableLiveData<Boolean>(false)
    val mIsOpenBgOut = MutableLiveData<Boolean>(false)
    val mIsGet = MutableLiveData<Boolean>(false)

    /**
     * Times the user opened a settings page today from this screen; restored by checkStatus,
     * raised by goToUi and read by isCanGet.
     */
    var checkCount = 0

    fun checkStatus() {
        mIsOpenNotify.value = PermissionSettingsHelper.checkIsOpenNotify(getActivity())
        mIsOpenBgOut.value = PermissionSettingsHelper.checkIsOpenBgOut(getActivity())
        mIsGet.value = MmkvStore.getBoolData("kv_lj_plug_mine_today_is_get_old_gift" + MsgHandler.getMsgHandler().getUserId() + DateUtil.getStringDateShort())

        // Falls back to 0 when nothing was saved under today's key.
        checkCount = MmkvStore.getIntData("kv_lj_plug_mine_today_old_gift_check_count" + MsgHandler.getMsgHandler().getUserId() + DateUtil.getStringDateShort(), 0)
    }

    fun goToUi(position: Int) {
        when (position) {
            1 -> {
                // Incremented before saving so the stored count matches the in-memory one.
                checkCount++
                MmkvStore.saveData("kv_lj_plug_mine_today_old_gift_check_count" + MsgHandler.getMsgHandler().getUserId() + DateUtil.getStringDateShort(), checkCount)
                PermissionSettingsHelper.goToPermissionSetting(getActivity())
            }
            2 -> {
                checkCount++
                MmkvStore.saveData("kv_lj_plug_mine_today_old_gift_check_count" + MsgHandler.getMsgHandler().getUserId() + DateUtil.getStringDateShort(), checkCount)
                PermissionSettingsHelper.goToSettingForNotification(getActivity())
            }
            3 -> {
                // Once mIsGet is true, further claim taps do nothing.
                if (mIsGet.value != true) {
                    if (isCanGet()) {
                        (getActivity() as? MineOldGiftActivity)?.showLoading()
                        // The callback hides the loading view whether or not the claim succeeded.
                        requestOldGiftCoin {
                            (getActivity() as? MineOldGiftActivity)?.hideLoading()
                        }
                    } else {
                        showToastExt(R.string.lj_plug_mine_hint_permission_is_open)
                    }
                }
            }
        }
    }

    fun requestOldGiftCoin(callback: (isSuccess: Boolean) -> Unit) {
        doUILaunchX {
            val bean = doIOAsyncAndAwaitX {
                val netManager = PlusNetManager
                val params = HttpParams()
                // user_id is sent only when the id is non-empty.
                if (!MsgHandler.getMsgHandler().getUserId().isNullOrEmpty()) {
                    params.put("user_id", MsgHandler.getMsgHandler().getUserId())
                }

                val headers = netManager.addCommonParams()
                val request: Request<NormalNetBean, *> = OkGo.post(ApiConfig.QIFU_BASE_URL + "api/v4/welfare/currency")
                // call.execute is synchronous, so every path below resumes the continuation once,
                // either with the body or with an error message and code.
                suspendCancellableCoroutine<CoroutineResultBean<NormalNetBean>> { continuation ->
                    val type = object : TypeToken<NormalNetBean>() {}.type
                    request.params(params)
                    headers?.let { request.headers(it) }
                    request.converter(SuperHttpExt.TypeConverter<NormalNetBean>(type))
                    val call = request.adapt()
                    // Cancel the pending HTTP call when the coroutine is cancelled
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both an HTTP success status and a non-null body;
                            // anything else takes its message and code from HttpErrorUtil.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and a thrown exception both yield the generic
                            // data-error string with code -1.
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            // On code "0" the callback runs first, then the flag is set in memory and saved for
            // today.
            if (bean.bean?.code == "0") {
                callback(true)
                mIsGet.value = true;
                MmkvStore.saveData("kv_lj_plug_mine_today_is_get_old_gift" + MsgHandler.getMsgHandler().getUserId() + DateUtil.getStringDateShort(), true)
            } else {
                callback(false)
                // Code "40001" also marks today as claimed, but it still reports failure and shows
                // the message.
                if (bean.bean?.code == "40001") {
                    mIsGet.value = true;
                    MmkvStore.saveData("kv_lj_plug_mine_today_is_get_old_gift" + MsgHandler.getMsgHandler().getUserId() + DateUtil.getStringDateShort(), true)
                } else {
                    mIsGet.value = false;
                }
                // The server message is preferred; with no parsed body it falls back to the
                // result's own message, such as the data-error string after an exception.
                val showMsg = bean.bean?.msg ?: bean.msg
                showToastExt(showMsg)
            }
        }
    }

    /**
     * True when both permissions are on; in the other three true/false combinations, checkCount
     * must be at least 2. For example, with notifications off and popups on, two settings visits
     * give checkCount 2, so the result is true. If either value is null, the result is false.
     */
    fun isCanGet(): Boolean {
        // 打开通知权限
        // 打开后台弹出权限
        if (mIsOpenBgOut.value == true && mIsOpenNotify.value == true) {
            return true
        } else if (mIsOpenBgOut.value == true && mIsOpenNotify.value == false) {
            return checkCount >= 2
        } else if (mIsOpenBgOut.value == false && mIsOpenNotify.value == true) {
            return checkCount >= 2
        } else if (mIsOpenBgOut.value == false && mIsOpenNotify.value == false) {
            return checkCount >= 2
        }

        // 前置条件 ---> 重新勾选 两次才会出现开启成功的情况

        return false
    }
}
