/*
 * View model for a connection-history screen: it loads the user's order list from the platform
 * and, when that list is non-empty, fetches one teacher's profile for a one-time invite dialog.
 * loadData runs the list request on an IO coroutine, publishes the result through
 * connectListLiveData and reports success or error to the base loading state. A non-empty list
 * triggers loadTeacherInvite, which fills teacherIntro. showFakeInvite reads teacherIntro and sets
 * fakeInviteShown, which stops further invite loads and dialogs for this instance.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.lib_im.R as ImR
import oms.mmc.lib_im.bean.TeacherIntro
import oms.mmc.lib_im.bean.TeacherIntroBean
import oms.mmc.lib_im.bean.UserHistoryConnect
import oms.mmc.lib_im.bean.UserHistoryConnectBean
import oms.mmc.lib_im.dialog.FakeInviteDialog
import app.endpoints2.ApiConfig
import app.login.MsgHandler

class UserHistoryConnectVm : BaseLoadingVm() {
    var type: String? = null
    var extra: String? = null

    // 存储历史记录的结果集 
    val connectListLiveData = MutableLiveData<List<UserHistoryConnect>>()

    // 老师信息 
    val teacherIntro = MutableLiveData<TeacherIntro>()

    /**
     * Only ever set to true, in showFakeInvite, so the invite appears at most once per view model;
     * it also stops later loadTeacherInvite calls from sending requests.
     */
    private var fakeInviteShown = false

    /**
     * Reads the two string extras from the launching intent; either stays null when its extra is
     * absent.
     */
    fun init(intent: Intent) {
        type = intent.getStringExtra("TYPE")
        extra = intent.getStringExtra("EXTRA")
    }

    /**
     * 拉取老师信息
     */
    fun loadTeacherInvite() {
        // Checked once before launch, so a dialog shown during the 2 s delay does not cancel a
        // request already in flight.
        if (fakeInviteShown) return
        doUILaunchX {
            val teacherIntroBean = doIOAsyncAndAwaitX<CoroutineResultBean<TeacherIntroBean>> {
                // 延迟 2s 后再请求
                delay(2000L)
                val params = HttpParams()
                // anchor_user_id is sent as null together with is_default "0"; the access token
                // goes in both query params and headers.
                params.put("anchor_user_id", null as String?)
                params.put("is_default", "0")
                params.put("access-token", PlusNetManager.getAccessToken())
                val headers: HttpHeaders = PlusNetManager.addCommonParams()
                headers.put("access-token", PlusNetManager.getAccessToken())
                val request = OkGo.get<TeacherIntroBean>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/detail")
                // call.execute() is synchronous, so the continuation is resumed inside this block
                // on the IO thread; cancelling the coroutine cancels the OkGo call through
                // invokeOnCancellation.
                suspendCancellableCoroutine<CoroutineResultBean<TeacherIntroBean>> { continuation ->
                    val type = object : TypeToken<TeacherIntroBean>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(app.http.convert.GenericType<TeacherIntroBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and any thrown exception both become the same
                            // failure: the generic data-error string with code -1.
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // Failures are dropped here: teacherIntro is only updated when the body carries data,
            // so an error leaves any earlier value in place.
            val data = teacherIntroBean.bean?.data
            if (data != null) {
                teacherIntro.postValue(data)
            }
        }
    }

    /**
     * 数据拉取
     */
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunchX {
            // Starts the loading or pull indicator; each path below ends it with either
            // pullSuccess or pullError.
            loading(isRefresh, isPull)

            // 网络请求
            val bean: CoroutineResultBean<UserHistoryConnectBean> = doIOAsyncAndAwaitX {
                // The token must be non-null here, because the !! operator throws otherwise.
                val accessToken = MsgHandler.getMsgHandler().token!!
                val headers: HttpHeaders = PlusNetManager.addCommonParams()
                headers.put("access-token", accessToken)
                val params = HttpParams()
                params.put("access-token", accessToken)
                val request = OkGo.get<UserHistoryConnectBean>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/order/list")
                suspendCancellableCoroutine<CoroutineResultBean<UserHistoryConnectBean>> { continuation ->
                    val type = object : TypeToken<UserHistoryConnectBean>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(app.http.convert.GenericType<UserHistoryConnectBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }

            val userConnect = bean.bean
            // Success needs both a parsed body and a passing httpCodeCheck; a body whose check
            // fails still goes to the error branch.
            if (userConnect != null && userConnect.httpCodeCheck()) {
                connectListLiveData.postValue(userConnect.data)
                // 更新刷新状态 
                pullSuccess(isRefresh, isPull, false)

                // Each successful load with a non-empty list starts another teacher request until
                // the invite has been shown.
                if (!userConnect.data.isNullOrEmpty()) {
                    loadTeacherInvite()
                }
            } else {
                // 显示错误
                val msg = bean.bean?.msg ?: bean.msg ?: ""
                // 更新刷新状态 
                pullError(isRefresh, isPull, bean.errorCode, msg)
            }
        }
    }

    /**
     * The dialog receives the teacherIntro value at the moment it is shown, which may still be
     * null. The click callback reads the value again, so a later load can still provide the
     * user_id.
     */
    fun showFakeInvite(context: FragmentActivity) {
        if (fakeInviteShown) return
        fakeInviteShown = true
        val fakeInviteDialog = FakeInviteDialog {
            val value = teacherIntro.value
            toTeacherIntroUI(context, true, value?.user_id)
        }
        fakeInviteDialog.teacherIntro = teacherIntro.value
        fakeInviteDialog.setSubTitleText(ImR.string.im_dialog_fake_invite_tip)
        fakeInviteDialog.show(context.supportFragmentManager)
    }

    /**
     * When aRouteServiceForPower is null, no navigation happens, but the finish or the animation
     * override below still runs.
     */
    fun toTeacherIntroUI(context: Activity, needFinish: Boolean, userid: String? = null) {
        ARouteServices.aRouteServiceForPower?.goToAskTeacherUI(context, userid)
        // needFinish closes the current screen; when it is false, the enter/exit animation
        // is turned off.
        if (needFinish) {
            context.finish()
        } else {
            context.overridePendingTransition(0, 0)
        }
    }
}
