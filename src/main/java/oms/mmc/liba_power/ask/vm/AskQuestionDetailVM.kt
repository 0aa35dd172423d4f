/*
 * Loads one question's detail and a recommended-teacher list, flattens them into a mixed list of
 * adapter items, and publishes that list through LiveData together with a bottom-bar mode and an
 * ownership flag. requestData awaits the detail request and then the teacher request, both inside
 * one doUILaunch coroutine. Items are built only in the first block passed to checkResultForData
 * for the detail response; the second block only reports the error to the caller. setAutoRefresh
 * is separate: it schedules at most one delayed refresh at a time, using the isWaitRefresh flag.
 */
package oms.mmc.liba_power.ask.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.delay
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.centerservice.widget.binder.TitleItemBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskAiQuestionBinder2
import oms.mmc.liba_power.ask.adapter.AskQuestionDetailReplyBinder
import oms.mmc.liba_power.ask.adapter.AskQuestionDetailReplyVoiceBinder
import oms.mmc.liba_power.ask.adapter.HomeAskRecommendBinder
import oms.mmc.liba_power.bean.AskAiQuestionDetailBean
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

class AskQuestionDetailVM : BaseSuperXViewModel() {

    /**
     * Items appear in display order: the question, a title, one reply item per answer, an optional
     * placeholder and an optional teacher recommendation.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()

    /**
     * requestData only ever sets 0 or 2 here; the initial value is also 0.
     */
    val liveBottomShowType = MutableLiveData<Int?>(0)

    /**
     * True exactly when the question's is_show equals the string "true".
     */
    val liveIsSelf = MutableLiveData<Boolean>()

    /**
     * Set while a refresh wait is pending, so repeated setAutoRefresh calls do not stack timers.
     */
    var isWaitRefresh = false

    /**
     * Carries the encrypted request parameters of the latest detail request, tagged with a fixed
     * type string.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    fun requestData(
        questionId: String,
        isInChat: Boolean = false,
        callback: ((Int, String?, Boolean) -> Unit)? = null,
    ) {
        doUILaunch {
            val itemList = mutableListOf<Any>()
            // This call is awaited before the teacher request is started, so the two requests run
            // one after the other, not in parallel.
            val mResponse = doAsync() {
                val params = HttpParams().apply {
                    put("id", questionId)
                }
                val headers = PlusNetManager.addCommonParams().apply {
                    put(PlusNetManager.addTokenParams())
                }

                // the encrypted request params are published for the chat report
                val reportBean = EncryptionHelper.getCipherText(params).let {
                    IMChatReportBean("wenwenjieda", it)
                }

                // postValue is used because, unlike value, it may be called from a background
                // thread.
                liveImChatReportBean.postValue(reportBean)

                getHttpModel<BaseDataBean<AskAiQuestionDetailBean>>(
                    ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/user/question", params, headers
                )
            }.await()
            // The first page of 20 teachers is fetched on every call, even though only user
            // clients display it.
            val mTeacherResponse = doAsync() {
                val headers = PlusNetManager.addCommonParams().apply {
                    put(PlusNetManager.addTokenParams())
                }
                val params = HttpParams().apply {
                    put("page", 1)
                    put("size", 20)
                }
                getHttpModel<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(
                    ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/index",
                    params,
                    headers
                )
            }.await()
            PlusNetManager.checkResultForData(mResponse, {
                itemList.add(
                    AskAiQuestionBinder2.AskAiQuestionItem(
                        it,
                    )
                )
                // Nothing in this method sets this to true, so the placeholder check below always
                // runs, and the callback's third argument depends only on the answers.
                var isAiReadMsg = false
                itemList.add(
                    TitleItemBinder.TitleItem(
                        getStringForResExt(R.string.lj_service_laoshihuifu),
                        0,
                        0,
                        8,
                        6,
                        null,
                        null
                    )
                )
                // An answer with a null or empty video_url becomes a text reply; any other answer
                // becomes a voice reply.
                it.anchor_answer?.forEach { answer ->
                    if (answer.video_url.isNullOrEmpty()) {
                        // The content lines are joined with newlines. The "ask more" chat action
                        // is attached only when is_open is "true" and the answer has an anchor
                        // user id.
                        itemList.add(
                            AskQuestionDetailReplyBinder.QuestionReplyItem(
                                answer.anchor_name,
                                answer.anchor_portrait,
                                answer.create_at_format,
                                answer.anchor_introduction,
                                listJointToStringExt(answer.content, "\n"),
                                isLock = when {
                                    // Any is_show value other than exactly "true", including null,
                                    // locks the reply.
                                    it.is_show != "true" -> true
                                    else -> false
                                },
                                askMoreAction = if (it.is_open == "true" && !answer.anchor_user_id.isNullOrEmpty()) SuperIntentManage.createSkipModuleAction(
                                    ActionConstants.ACTION_USER_CHAT_ROOM, answer.anchor_user_id
                                ) else null
                            )
                        )
                    } else {
                        // freeTimeStr is the free-call label plus the formatted seconds only when
                        // getFreeSecond() is above 0, and empty otherwise. isLoginTeacher marks a
                        // reply written by the logged-in account when that account is not a user
                        // client.
                        itemList.add(
                            AskQuestionDetailReplyVoiceBinder.ReplyVoiceItem(
                                answer.anchor_user_id,
                                answer.anchor_name,
                                answer.anchor_portrait,
                                timeStr = answer.create_at_format,
                                freeTimeStr = if (answer.getFreeSecond() > 0) getStringForResExt(R.string.service_miaofeitonghua) + SuperDateManage.secondToStr(
                                    answer.getFreeSecond()
                                ) else "",
                                intro = answer.anchor_introduction,
                                video_url = answer.video_url,
                                video_length = answer.video_length,
                                isLock = when {
                                    it.is_show != "true" -> true
                                    else -> false
                                },
                                isLoginTeacher = !LoginManage.isUserClient() && answer.anchor_user_id == LoginManage.userId,
                            )
                        )
                    }
                }

                if (!isAiReadMsg) {
                    // No text is shown if there is at least one answer. With no answers, a
                    // non-empty desc is shown; for example, with desc null, the fixed "please wait
                    // for the reply" message is shown.
                    val content = when {
                        !it.anchor_answer.isNullOrEmpty() -> {
                            null
                        }
                        it.desc?.isNotEmpty() == true -> {
                            it.desc
                        }
                        else -> {
                            "正在回复中，请耐心等待"
                        }
                    }
                    // The placeholder is rendered as an empty-state item with a refresh prompt and
                    // the empty image.
                    if (!content.isNullOrEmpty()) {
                        itemList.add(
                            ServiceBinderLoadingNormalBinding.LoadingItem(
                                loadType = 0,
                                bgResId = null,
                                msgColor = null,
                                emptyDefaultMsg = content,
                                emptyDefaultRetryMsg = getStringForResExt(R.string.lj_service_dianjishuaxin),
                                emptyIsHideRetry = false,
                                emptyDefaultImgResId = R.drawable.lj_service_empty
                            )
                        )
                    }
                }
                // Recommendations are added only for user clients and only if the list is
                // non-empty; a failed teacher request is ignored through the empty second block.
                if (LoginManage.isUserClient()) {
                    PlusNetManager.checkResultForData(mTeacherResponse, { teacherBena ->
                        if (teacherBena.isNotEmpty()) {
                            itemList.add(
                                HomeAskRecommendBinder.HomeAskRecommendItem(
                                    teacherBena.toMutableList(),
                                    getStringForResExt(R.string.service_free_ask_teacher),
                                    0,
                                    0,
                                    12,
                                    12,
                                )
                            )
                        }
                    }, {})
                }
                // The list is published once, after every item has been added, so observers never
                // see a partly built list.
                liveItemList.value = itemList
                // Traced for a user client outside chat: is_show "true" with no answers gives 0,
                // is_show not "true" gives 2, and is_show "true" with answers fails the outer test
                // and gives 0. Inside chat or for a non-user client, the result is always 0.
                liveBottomShowType.value = when {
                    LoginManage.isUserClient() && !isInChat && (it.is_show != "true" || it.anchor_answer.isNullOrEmpty()) -> when {
                        it.is_show == "true" && it.anchor_answer.isNullOrEmpty() -> 0
                        else -> 2
                    }
                    else -> 0
                }
                liveIsSelf.value = it.is_show == "true"

                // Reports status 1 with no message and whether the question still has no answers.
                callback?.invoke(1, null, it.anchor_answer.isNullOrEmpty() || isAiReadMsg)
            }, {
                // Reports status -1 with the message from the second block and false.
                callback?.invoke(-1, it, false)
            })
        }

    }

    /**
     * The block runs once, 2 minutes (120000 ms) after the first call. Calls made while that wait
     * is pending are dropped.
     */
    fun setAutoRefresh(doRefreshBlock: () -> Unit) {
        doUILaunch {
            if (isWaitRefresh.not()) {
                isWaitRefresh = true
                delay((1000 * 60 * 2).toLong())
                // The flag is cleared before the block runs, so the block can schedule the next
                // refresh itself.
                isWaitRefresh = false
                doRefreshBlock.invoke()
            }
        }
    }
}
