/*
 * Backs the ask screen. It loads the home data, the question categories and the recommended
 * questions through PlusNetManager and publishes each result in its own LiveData. The user's
 * choices are also kept in LiveData: the category, the question, the question text and the one- or
 * two-person birth records. checkCate and checkQuestion reset these choices as a group. Submitting
 * runs a chain: submitQuestion, then sendQuestionToAnchor fetches teachers, then
 * loopSendMessageToList dispatches the question to them. changeRecord relies on the launcher that
 * requestAskMainData stores, so the home request should come first.
 */
package oms.mmc.liba_power.ask.vm

import androidx.lifecycle.MutableLiveData

import app.http.callback.JsonCallback

import com.lzy.okgo.utils.HttpErrorUtil

import app.databinding2.AskMainBinding

import app.http3.ApiResponse

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskQuestionTypeBean
import oms.mmc.centerservice.bean.AskQuestionTypeData
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.randomSubmitListExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.liba_power.ask.dialog.AskCateDialog
import oms.mmc.liba_power.ask.dialog.AskPayAfterDialog
import oms.mmc.liba_power.bean.AskMainBean

class AskMainVM : BaseSuperXViewModel() {

    /**
     * Assigned only in requestAskMainData. It stays null until that call, and changeRecord passes
     * it to the record picker as it is.
     */
    private var activityLauncher: StartActivityLauncher? = null
    /**
     * Set once inside doShowGuideAnim's coroutine. Once set, later calls return without touching
     * liveIsShowGuide.
     */
    private var guideShown: Boolean = false

    /**
     * Holds the full result of the last requestRecommendData. changeRecommendData samples its
     * visible batch from this list.
     */
    private var allQuestions: List<AskQuestionTypeDetailData> = ArrayList()

    /**
     * 请求首页数据
     */
    val liveMainData = MutableLiveData<AskMainBean>()

    /**
     * 请求所有分类数据
     */
    val liveCateData = MutableLiveData<AskQuestionTypeBean>()

    /**
     * 是否显示查看推荐问题
     */
    val liveIsShowChangeQuestion = MutableLiveData<Boolean>(false)

    /**
     * 是否显示引导页面
     */
    val liveIsShowGuide = MutableLiveData<Boolean>(true)

    /**
     * 选中的“问题”分类
     */
    val liveCheckCateData = MutableLiveData<AskQuestionTypeData>()

    /**
     * 选择的推荐问题
     */
    val liveCheckQuestionData = MutableLiveData<AskQuestionTypeDetailData>()

    /**
     * 选中的问题字符串
     */
    val liveCheckQuestionStr = MutableLiveData<String>("")

    val liveCheckQuestionDescStr = MutableLiveData<String>("")

    /**
     * 常规问题、合盘问题：用于控制出生信息的区别
     */
    val liveRecordType = MutableLiveData<Int>(0)

    /**
     * 普通出生信息
     */
    val liveRecordData = MutableLiveData<RecordDetailBean>()

    /**
     * 合盘问题，双方信息
     */
    val liveDoubleRecordData = MutableLiveData<MarriageRecordDetailBean>()

    /**
     * 根据分类，推荐对应问题
     */
    val liveRecommendList = MutableLiveData(ArrayList<AskQuestionTypeDetailData>())

    /**
     * 付费问题
     */
    private val livePayAskData = MutableLiveData<ServiceToolAskBean>()

    /**
     * 请求首页数据
     */
    fun requestAskMainData(
        activityLauncher: StartActivityLauncher?,
        callback: (Boolean, String?) -> Unit = { _, _ -> }
    ) {
        // Stored before the request starts, so the launcher is kept even if the home request
        // fails.
        this.activityLauncher = activityLauncher
        doUILaunch {
            val result = doAsync { PlusNetManager.requestAskMainData() }.await()
            // The first lambda receives the parsed data. The second receives the failure message,
            // which is handed to the caller unchanged.
            PlusNetManager.checkResultForData(result, { data ->
                liveMainData.value = data
                callback(true, null)
            }, {
                callback(false, it)
            })
        }
    }

    /**
     * 请求所有分类数据
     */
    fun requestAskCateData(callback: (Boolean, String?) -> Unit = { _, _ -> }) {
        doUILaunch {
            val questionType = doAsync { PlusNetManager.requestAskQuestionType() }.await()
            PlusNetManager.checkResultForData(questionType, { data ->
                liveCateData.value = data
                callback(true, null)
            }, {
                callback(false, it)
            })
        }
    }

    /**
     * 根据分类请求推荐问题
     */
    fun requestRecommendData(
        cate: String? = "all",
        callback: (Boolean, AskQuestionTypeDetailData?, String?) -> Unit = { _, _, _ -> }
    ) {
        doUILaunch {
            val result = doAsync { PlusNetManager.requestAskRecommendData(cate) }.await()
            PlusNetManager.checkResultForData(result, { data ->
                allQuestions = data ?: ArrayList()
                // Refreshes the visible batch right away, before the caller's callback runs.
                changeRecommendData()
                callback(true, null, null)
            }, {
                callback(false, null, it)
            })
        }
    }

    /**
     * 请求单个问题的数据
     */
    fun requestQuestionData(questionId: String?, callback: (AskQuestionTypeDetailData?, String?) -> Unit) {
        doUILaunch {
            val result = doAsync { PlusNetManager.requestAskQuestionData(questionId) }.await()
            PlusNetManager.checkResultForData(result, { data ->
                callback(data, null)
            }, {
                callback(null, it)
            })
        }
    }

    /**
     * 换一批
     */
    fun changeRecommendData() {
        val cacheList = ArrayList<AskQuestionTypeDetailData>()
        // 1、拿所有的问题随机取6个
        randomSubmitListExt(allQuestions, 6)?.let { cacheList.addAll(it) }
        liveRecommendList.value = cacheList
    }


    /**
     * 发起提问，选择出生信息
     */
    fun changeRecord() {
        // The tracking event is sent even when the method then returns because liveRecordType is
        // null.
        EventTracker.clickAskMainBtn("个人信息", "")
        // A value of 2 opens the picker in two-person mode and keeps only the second result. Any
        // other value keeps only the first. A null pick leaves the old record in place.
        when (liveRecordType.value ?: return) {
            2 -> {
                // 合盘问题
                ARouteServices.getARouteServiceForBZPPMain()?.goToChangeBzAskRecord(
                    appCompatActivity, LoginManage.getUserId(),
                    true, activityLauncher
                ) { _, record2 ->
                    if (record2 == null) return@goToChangeBzAskRecord
                    liveDoubleRecordData.value = record2
                }
            }
            else -> {
                // 普通问题选择信息
                ARouteServices.getARouteServiceForBZPPMain()?.goToChangeBzAskRecord(
                    appCompatActivity, LoginManage.getUserId(),
                    false, activityLauncher
                ) { record1, _ ->
                    if (record1 == null) return@goToChangeBzAskRecord
                    liveRecordData.value = record1
                }
            }
        }
    }

    /**
     * 选中分类
     */
    fun checkCate(viewBinding: AskMainBinding, data: AskQuestionTypeData?, isNet: Boolean) {
        // isNet only decides whether the loading indicator wraps the request.
        if (isNet) showLoading()
        // A null category passes an explicit null cate_sign. The "all" default applies only when
        // the argument is omitted, not when null is passed.
        requestRecommendData(data?.cate_sign) { success, _, _ ->
            if (isNet) hideLoading()
            // The chosen question is cleared only on success. On failure, the previous category
            // and question stay as they were.
            if (success) {
                liveCheckCateData.value = data
                viewBinding.questionView.setText("")
                liveCheckQuestionData.value = null
                liveCheckQuestionStr.value = ""
            }
            // Runs whether or not the request succeeded, so the change-question entry follows only
            // whether a category was given.
            liveIsShowChangeQuestion.value = data != null
        }
    }


    /**
     * 选中推荐问题
     */
    fun checkQuestion(viewBinding: AskMainBinding, data: AskQuestionTypeDetailData?) {
        // A null question clears the whole selection. This includes both birth records and the
        // record type, which goes back to 0.
        if (data == null) {
            liveCheckCateData.value = null
            viewBinding.questionView.setText("")
            liveCheckQuestionData.value = null
            liveCheckQuestionStr.value = ""
            liveIsShowChangeQuestion.value = false
            liveRecordData.value = null
            liveRecordType.value = 0
            liveDoubleRecordData.value = null
        } else {
            liveCheckQuestionData.value = data
            liveCheckCateData.value =
                AskQuestionTypeData(data.cate_name, data.cate)
            viewBinding.questionView.setText(data.question)
            liveCheckQuestionStr.value = data.question
            liveIsShowChangeQuestion.value = true
            // Both records are cleared because the new question may need the other kind of birth
            // information.
            liveRecordData.value = null
            // For example, "2" gives 2, which routes changeRecord to the two-person picker. Null
            // or "x" gives 0.
            liveRecordType.value = data.record_type?.toIntOrNull() ?: 0
            liveDoubleRecordData.value = null
        }
    }

    /**
     * 显示引导动画，只显示一次
     */
    fun doShowGuideAnim(isShow: Boolean, viewBinding: AskMainBinding) {
        if (guideShown) return
        doUILaunch {
            guideShown = true
            liveIsShowGuide.value = isShow
        }
    }

    /**
     * 拼接出生信息的显示文字
     */
    fun formatRecordText(name: String?, birthday: String?, dateFlag: Boolean?): String {
        // For example, name "Tom" gives the prefix "Tom ", and a null name gives no prefix. A null
        // dateFlag is treated as true.
        val prefix = name?.let { "$it " } ?: ""
        return prefix + SuperDateManage.strDateToUnKnowBirthday(birthday, dateFlag ?: true)
    }

    /**
     * 换一个分类
     */
    fun showCate(viewBinding: AskMainBinding) {
        // Without an attached activity, no dialog is shown and no request is made.
        val activity = appCompatActivity ?: return
        val cacheData = liveCateData.value
        val showCate = if (cacheData != null) {
            // The cached categories are copied into a new list before being passed to the dialog.
            val list = ArrayList<AskQuestionTypeData>()
            cacheData.list?.let { list.addAll(it) }
            AskCateDialog(activity, list) { data ->
                checkCate(viewBinding, data, true)
            }.showNow()
            cacheData
        } else {
            null
        }
        // 缓存没有，请求一次
        if (showCate == null) {
            showLoading()
            requestAskCateData { success, msg ->
                hideLoading()
                if (success) {
                    showCate(viewBinding)
                } else {
                    msg.showToastExt()
                }
            }
        }
    }

    /**
     * 查看指导语句
     */
    fun showAskIntroDialog() {
        val activity = appCompatActivity ?: return
        doUILaunch {
            // Loading is hidden before the result is checked, so both the data and the error
            // branches run with it hidden.
            showLoading()
            val result = doAsync { PlusNetManager.requestAskIntroData() }.await()
            hideLoading()
            PlusNetManager.checkResultForData(result, { data ->
                // The guide is shown in the ask intro sheet (ShowAskIntroHandler).
                data?.let(ShowAskIntroHandler(activity))
            }, {
                it.showToastExt()
            })
        }
    }

    /**
     * 是否为屏蔽状态（小米渠道且屏蔽祈福）
     */
    fun isAskShielded(): Boolean {
        // Both conditions must hold. The Xiaomi channel alone does not shield the feature.
        return ChannelInfo.isXiaoMiChannel() && SuperShieldManage.isShieldQiFu()
    }

    /**
     * 请求付费问题的数据
     */
    fun requestPayAskData(callback: (ServiceToolAskBean?) -> Unit = {}) {
        // A cached bean short-circuits the network call. Because a failed fetch stores null, the
        // next call tries again.
        val liveData = livePayAskData.value
        if (liveData != null) {
            callback.invoke(livePayAskData.value)
            return
        }
        PlusNetManager.requestToolAskTeacherData(1, object : JsonCallback<BaseDataBean<List<ServiceToolAskBean>>>() {
            override fun onSuccess(response: ApiResponse<BaseDataBean<List<ServiceToolAskBean>>>?) {
                // Only the first item of the returned list is kept.
                livePayAskData.value =
                    (response?.body() as BaseDataBean<List<ServiceToolAskBean>>?)?.data.getListItemExt(
                        0
                    )
                callback.invoke(livePayAskData.value)
            }

            override fun onError(response: ApiResponse<BaseDataBean<List<ServiceToolAskBean>>>?) {
                super.onError(response)
                // Null is stored so that a later call does not treat a failed fetch as cached
                // data.
                livePayAskData.value = null
                callback.invoke(livePayAskData.value)
            }
        })
    }

    /**
     * 显示付费问题的弹窗
     */
    fun showAskPayAfterDialog() {
        val activity = appCompatActivity ?: return
        requestPayAskData { data ->
            data ?: return@requestPayAskData
            val dialog = AskPayAfterDialog(activity, data)
            dialog.showNow()
        }
    }

    /**
     * 依次向老师发送问题，全部失败才算失败
     */
    fun loopSendMessageToList(
        question: String?,
        anchorList: List<ServiceToolAskBean>?,
        callback: ((Boolean, String?, String?) -> Unit)?
    ) {
        doUILaunch {
            // The three sends run one after another on an IO thread. Each is awaited before the
            // next starts.
            val sendResult1 = doIOAsyncAndAwaitXForThread {
                SendResult1Handler(anchorList, question.orEmpty())(it)
            }
            val sendResult2 = doIOAsyncAndAwaitXForThread {
                SendResult2Handler(anchorList, question.orEmpty())(it)
            }
            val sendResult3 = doIOAsyncAndAwaitXForThread {
                SendResult3Handler(anchorList, question.orEmpty())(it)
            }
            // The call counts as failed only when all three sends fail. For example, if the first
            // fails and the second succeeds, the callback reports true. The failure message always
            // comes from the first send.
            if (!sendResult1.isSuccess && !sendResult2.isSuccess && !sendResult3.isSuccess) {
                callback?.invoke(false, sendResult1.bean, sendResult1.msg)
            } else {
                callback?.invoke(true, sendResult1.bean, null)
            }
        }
    }

    /**
     * 向老师发送问题
     */
    fun sendQuestionToAnchor(question: String?) {
        // This loading indicator is hidden on every path: no teachers, after the loop callback, or
        // a request error.
        showLoading()
        PlusNetManager.requestToolAskTeacherData(3, object : JsonCallback<BaseDataBean<List<ServiceToolAskBean>>>() {
            override fun onSuccess(response: ApiResponse<BaseDataBean<List<ServiceToolAskBean>>>?) {
                val data =
                    (response?.body() as BaseDataBean<List<ServiceToolAskBean>>?)?.data ?: kotlin.run {
                        hideLoading()
                        "暂无合适的老师！".showToastExt()
                        return
                    }
                this@AskMainVM.loopSendMessageToList(question, data) { success, _, msg ->
                    hideLoading()
                    if (!success) {
                        msg.showToastExt()
                    }
                }
            }

            override fun onError(response: ApiResponse<BaseDataBean<List<ServiceToolAskBean>>>?) {
                super.onError(response)
                hideLoading()
                // The displayed message is taken from the failed response through HttpErrorUtil.
                val errorInfo: HttpErrorUtil.ErrorInfo? = HttpErrorUtil.getErrorInfo(response)
                errorInfo?.msg.showToastExt()
            }
        })
    }

    /**
     * 提交问题，未登录时先提示登录
     */
    fun submitQuestion() {
        val activity = appCompatActivity ?: return
        // The block runs only through checkGoLoginTip, which first prompts an unlogged user to log
        // in.
        LoginManage.checkGoLoginTip(activity) {
            doUILaunch {
                showLoading()
                val result = doAsync {
                    // Sends the current text with both records. The record of the unused kind is
                    // null after checkQuestion resets it.
                    PlusNetManager.requestSubmitAskData(
                        liveCheckQuestionStr.value,
                        liveRecordData.value,
                        liveDoubleRecordData.value
                    )
                }.await()
                hideLoading()
                PlusNetManager.checkResultForData(result, { _ ->
                    sendQuestionToAnchor(liveCheckQuestionStr.value)
                }, {
                    it.showToastExt()
                })
            }
        }
    }

}
