/*
 * Loads the teachers for a question type and turns a free-ask result into a paid order, then
 * starts payment with the order id the server returns. Both network calls run a blocking OkGo
 * request inside suspendCoroutine and always resume with a CoroutineResultBean that holds either
 * the parsed body or a message and code. showPayOrderDialog stores the pending result before
 * showing the order dialog. A tap without login sends the user to log in and sets a flag, and
 * onLifeResume reads that flag to place the order once the user comes back logged in.
 */
package oms.mmc.app.chat_room.presenter

import app.login.MsgHandler

import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.HttpParams

import com.lzy.okgo.OkGo as HttpHelper
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorHelper

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import app.chatroom.ChatFreeAskView
import app.audio.PayLauncher as PayHelper
import app.endpoints2.ApiConfig
import app.http.convert.GenericType as TypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils

import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean
import oms.mmc.app.chat_room.bean.ChatFreePayOrderBean
import oms.mmc.app.chat_room.bean.ChatFreeQuestionTeacherBean
import oms.mmc.app.chat_room.dialog.ChatFreeAskOrderDialog
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.R

class ChatFreeAskTeacherPresenter : BaseSuperPresenter<ChatFreeAskView>() {

    /**
     * Overwritten by every showPayOrderDialog call, even with null, and replayed by onLifeResume
     * after login.
     */
    private var pendingAskResult: ChatFreeAskResultBean? = null
    /**
     * Set only when the pay tap finds no login, and cleared on the next resume either way.
     */
    private var mIsNeedCheckGoToPay: Boolean = false
    /**
     * Kept so onLifeResume can close the dialog before it places the order.
     */
    private var orderDialog: ChatFreeAskOrderDialog? = null

    override fun onLifeResume() {
        super.onLifeResume()
        // Continue the pending order once the user is back from the login page
        if (mIsNeedCheckGoToPay) {
            mIsNeedCheckGoToPay = false
            // The flag is already cleared here, so returning without logging in drops the retry
            // until pay is tapped again.
            if (MsgHandler.getMsgHandler().isLogin()) {
                orderDialog?.dismiss()
                pendingAskResult?.let { requestPayOrder(it) }
            }
        }
    }

    fun requestTeacherList(typeId: String) {
        doUILaunch({
            mView?.showLoading()
            // The helper catches every exception, so this await yields a result bean rather than
            // throwing.
            val resultBean = doIOAsyncAndAwait { awaitRequestTeacherList(typeId) }
            val resultData = resultBean.bean?.data
            if (null != resultData && null != mView) {
                mView?.requestTeacherListSuccess(resultData)
            } else {
                // Prefers the server's own msg when a body was parsed, and otherwise uses the
                // transport error text.
                showToastExt(resultBean.bean?.msg ?: resultBean.msg)
            }
            mView?.hideLoading()
        })
    }

    /**
     * Resumes once on each path: a successful response with a body, the HTTP error info for a
     * failed or empty response, or the data-error string with code -1 when the response is null or
     * the request throws.
     */
    private suspend fun awaitRequestTeacherList(typeId: String): CoroutineResultBean<ChatFreeQuestionTeacherBean> = suspendCoroutine {
        val params = HttpParams().apply {
            put("type_id", typeId)
        }
        // The common parameters are null-checked below before they are applied as headers.
        val headers = CeSuanAdManager.addCommonParams()
        val postRequest = HttpHelper.get<ChatFreeQuestionTeacherBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/quick/teacher/data")
                .params(params)
                .apply {
                    if(headers != null) {
                        this.headers(headers)
                    }
                }
                .converter(TypeConverter<ChatFreeQuestionTeacherBean>(object : TypeToken<ChatFreeQuestionTeacherBean>() {}.type))
        try {
            // execute() is synchronous, so this blocks whichever thread runs the suspend call.
            postRequest.adapt().execute().apply {
                if (this != null) {
                    if (this.isSuccessful && this.body() != null) {
                        it.resume(CoroutineResultBean(this.body(), true))
                    } else {
                        HttpErrorHelper.getErrorInfo(this).apply {
                            it.resume(CoroutineResultBean(null, false, msg, code))
                        }
                    }
                } else {
                    it.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            it.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }

    /**
     * A null askResult still clears the pending result and shows no dialog.
     */
    fun showPayOrderDialog(askResult: ChatFreeAskResultBean?) {
        pendingAskResult = askResult
        askResult?.apply {
            // The click callback receives the dialog itself as it, which the logged-in branch
            // dismisses.
            orderDialog = ChatFreeAskOrderDialog(this) {
                StatUtils.onEvent("自由问-付款：v1050wds_zyw_tiwen_pay")
                if (!MsgHandler.getMsgHandler().isLogin()) {
                    showToastExt(getStringForResExt(oms.mmc.app.chat_room.R.string.dramevex_please_login))
                    MsgHandler.getMsgHandler().msgClick?.goLogin(mActivity)
                    // Set after goLogin so the resume that follows the login page retries this
                    // order.
                    mIsNeedCheckGoToPay = true
                } else {
                    it.dismiss()
                    // this@apply is the non-null askResult captured when the dialog was built.
                    requestPayOrder(this@apply)
                }
            }
            orderDialog?.show(mActivity)
        }
    }

    /**
     * There are three outcomes: data present, where the view gets the data and payment starts; a
     * body without data, where the view gets null and the server msg is toasted; and no body,
     * where the transport message is used instead.
     */
    fun requestPayOrder(askResultBean: ChatFreeAskResultBean) {
        doUILaunch({
            val resultBean = doIOAsyncAndAwait {
                awaitRequestPayOrder(askResultBean)
            }
            val payOrderBean = resultBean.bean
            if (null != payOrderBean) {
                payOrderBean.data?.let {
                    mView?.requestPayOrderResult(it, payOrderBean.msg)
                    // Payment is launched with third_order_id from the created order, not with the
                    // ask result.
                    requestPay(it.third_order_id)
                } ?: run {
                    mView?.requestPayOrderResult(null, payOrderBean.msg)
                    showToastExt(payOrderBean.msg)
                }
            } else {
                mView?.requestPayOrderResult(null, resultBean.msg)
                showToastExt(resultBean.msg)
            }
        })
    }

    fun requestPay(orderId: String) {
        // Does nothing when no activity is attached.
        mActivity?.let { PayHelper.startPay(orderId, it) }
    }


    /**
     * Uses the same resume contract as awaitRequestTeacherList but sends a POST whose headers also
     * carry the token parameters.
     */
    private suspend fun awaitRequestPayOrder(askResultBean: ChatFreeAskResultBean): CoroutineResultBean<ChatFreePayOrderBean> = suspendCoroutine {
        askResultBean.run {
            val params = HttpParams().apply {
                put("type", questionType)
                put("uid", askTeacherId)
                put("type_id", askQuestionTypeId)
                put("ask", askContent)
                put("is_public", 1)
                put("user_name", userName)
                put("gender", userGender)
                put("is_calendar", 1)
                // The millisecond timestamp becomes whole seconds, so 1500000000123 is sent as
                // 1500000000.
                put("bir_timestamp", userBirthdayTimestamp / 1000L)
                // The boolean is sent as 1 or 0.
                put("is_remember_hours", if (isKnowUserBirthdayHour) 1 else 0)
                put("province", userProvince)
                put("city", userCity)
                put("platform", "12")
                put("channel", "1518086499")
            }
            val headers = CeSuanAdManager.addCommonParams()
            headers.put(CeSuanAdManager.addTokenParams())
            val postRequest = HttpHelper.post<ChatFreePayOrderBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/order/ask")
                    .params(params)
                    .apply {
                        if(headers != null) {
                            this.headers(headers)
                        }
                    }
                    .converter(TypeConverter<ChatFreePayOrderBean>(object : TypeToken<ChatFreePayOrderBean>() {}.type))
            try {
                postRequest.adapt().execute().apply {
                    if (this != null) {
                        if (this.isSuccessful && this.body() != null) {
                            it.resume(CoroutineResultBean(this.body(), true))
                        } else {
                            HttpErrorHelper.getErrorInfo(this).apply {
                                it.resume(CoroutineResultBean(null, false, msg, code))
                            }
                        }
                    } else {
                        it.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
            }
        }
    }
}
