/*
 * Backs a question-detail screen by loading a question for the id taken from the launching Intent
 * and publishing it through questionData. Once loaded, or once grabQuestion succeeds, a question
 * that reports isAnswering starts a countdown that writes the remaining milliseconds to
 * expiredTimer. The record_info of the loaded question is turned into record beans that open chart
 * screens, report actions or URLs, and a single shared player plays voice clips. setIntentExtra
 * has to run before loadQuestionData or grabQuestion, because both read quickId. onCleared cancels
 * the timer and releases the player.
 */
package oms.mmc.lib_im.vm

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.responseConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.QuestionDetailsData

class QuestionDetailsVm : BaseLoadingVm() {

    /**
     * Null until setIntentExtra reads the "ID" extra.
     */
    private var quickId: String? = null

    /**
     * Created on first access, so the mediaRelease call in onCleared creates the player if it was
     * never used.
     */
    private val mediaPlayer by lazy { ServiceExoPlayer() }

    /**
     * At most one timer is held, because startCountDown releases any previous one before creating
     * a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    val questionData = MutableLiveData<QuestionDetailsData>()

    /**
     * Remaining answer time in milliseconds, set to 0 when the countdown finishes.
     */
    val expiredTimer = MutableLiveData<Long>()

    val answerResult = MutableLiveData<Boolean>()

    override fun onCleared() {
        // The timer is cancelled first so no tick writes LiveData after the ViewModel is cleared.
        releaseTimer()
        mediaPlayer.mediaRelease()
        super.onCleared()
    }

    /**
     * 倒计时逻辑处理 countDownTimer
     */
    private fun startCountDown() {
        // Nothing starts when no question is loaded yet or when it is not in the answering state.
        questionData.value?.let {
            if (it.isAnswering()) {
                // Without this cancel, a reload or a grab would leave two timers writing
                // expiredTimer.
                releaseTimer()
                // surplus_time is multiplied into milliseconds, so a value of 90 gives a timer of
                // 90000 ms.
                countDownTimer = AnswerCountDownTimer(it.surplus_time * 1000L, this)
                countDownTimer?.start()
            }
        }
    }

    fun setIntentExtra(intent: Intent) {
        quickId = intent.getStringExtra("ID")
    }

    /**
     * 抢单 表示要回答
     */
    fun grabQuestion() {
        showLoadingDialog(doUILaunchX({
            val result = withIOResult {
                PlusNetManager.grabQuestion(quickId ?: "")
            }

            // The success consumer runs on success, and a non-null return is passed to
            // onCheckError with the base error consumer.
            val e = onCheckSuccess(result, dataConsumer { result1 ->
                dismissLoadingDialog()
                //抢单成功后.变更为回复中 更新调用底部view进入回复状态
                questionData.value?.let {
                    it.grabSuccess(result1)
                    // The same instance is assigned again after grabSuccess changes it in place,
                    // so observers are notified of the change.
                    questionData.value = it
                }
                //开始倒计时
                startCountDown()
            })
            e?.let { onCheckError(it, errorConsumer()) }
        }), false)
    }

    fun buildMarriageRecordDetailBean(): MarriageRecordDetailBean? {
        // Returns null when no question or no record_info is present; a missing name or birthday
        // becomes an empty string and both flags are false.
        return questionData.value?.record_info?.let {
            MarriageRecordDetailBean(
                it.male_name ?: "",
                it.source_male_birthday?.let { time ->
                    DateUtil.getFormatType(
                        time,
                        "yyyyMMddHHmm",
                        "yyyyMMddHHmmss"
                    )
                } ?: "",
                false,
                it.female_name ?: "",
                it.source_female_birthday?.let { time ->
                    DateUtil.getFormatType(
                        time,
                        "yyyyMMddHHmm",
                        "yyyyMMddHHmmss"
                    )
                } ?: "",
                false
            )
        }
    }

    /**
     * 加载 问题详情数据
     */
    fun loadQuestionData() {
        // Same result handling as grabQuestion, except that the loaded result replaces
        // questionData outright.
        showLoadingDialog(doUILaunchX({
            val result = withIOResult {
                PlusNetManager.getQuestionDetails(quickId ?: "")
            }

            val e = onCheckSuccess(result, dataConsumer { result ->
                dismissLoadingDialog()
                questionData.value = result
                //判断是否是回复中 需要开始倒计时
                startCountDown()
            })
            e?.let { onCheckError(it, errorConsumer()) }
        }), true)
    }

    fun buildRecordDetailBean(): RecordDetailBean? {
        // Null without record_info, and only a default_hour of exactly "yes" sets the last flag to
        // true.
        return questionData.value?.record_info?.let {
            RecordDetailBean(
                it.name ?: "",
                it.source_birthday?.let { time ->
                    DateUtil.getFormatType(
                        time,
                        "yyyyMMddHHmm",
                        "yyyyMMddHHmmss"
                    )
                } ?: "",
                it.source_gender ?: "",
                "yes" == it.default_hour
            )
        }
    }

    /**
     * Sends the module name and ciphertext to the server and opens the action from the response
     * with SuperIntentManage.
     */
    private fun loadPaiPanUrl(context: Context, module: String, ciphertext: String) {
        showLoadingDialog(doUILaunchX({
            val result = withIOResult {
                PlusNetManager.requestUserChatReport(module, ciphertext)
            }

            val e = onCheckSuccess(result, responseConsumer {
                dismissLoadingDialog()
                oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage.openToAction(
                    context,
                    it.action
                )
            })
            e?.let { onCheckError(it, errorConsumer()) }
        }))
    }

    fun openPaiPanUi(view: View, type: String?) {
        // A null or unrecognised type does nothing, and each branch also needs its bean to be
        // non-null.
        type?.run {
            when (this) {
                "bazi" -> buildRecordDetailBean()?.let {
                    loadPaiPanUrl(
                        view.context,
                        "zhuanyepaipan",
                        PlusNetManager.getBaZiPaiPanCipherText(it)
                    )
                }

                "xingzuo" -> buildRecordDetailBean()?.let {
                    loadPaiPanUrl(
                        view.context,
                        "nidexingpan",
                        PlusNetManager.getXZPPZXCipherText(it)
                    )
                }

                "elrevan" -> buildRecordDetailBean()?.let {
                    // If the service lookup returns null, the chart is not opened.
                    ARouteServices.getARouteServiceForPluginsMain()
                        ?.goToZWChart(view.context, it)
                }

                "marriage" -> buildMarriageRecordDetailBean()?.let {
                    oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage.openUrl(
                        view.context,
                        ARouteServices.getARouteServiceForPower()?.getXZPDUrl(it)
                    )
                }
            }
        }
    }

    /**
     * 前往聊天界面
     */
    fun onGoToChat(v: View) {
        questionData.value?.user_center_id?.apply {
            TeacherChatActivity.startUi(v.context, this)
        }
    }

    /**
     * 播放语音，正在播放时则停止
     */
    fun startPlaying(drawable: AnimationDrawable?, path: String?) {
        // Toggles playback, so tapping while a clip plays stops it instead of restarting it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlaying()
        } else {
            mediaPlayer.startPlaying(path, callback = PlayingAnimationListener(drawable))
        }
    }

    /**
     * 停止播放
     */
    fun stopPlaying() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlaying()
        }
    }

    /**
     * 释放倒计时
     */
    fun releaseTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Ticks every 1000 ms and writes straight into the owning ViewModel's LiveData.
     */
    class AnswerCountDownTimer(millisInFuture: Long, private val vm: QuestionDetailsVm) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            vm.expiredTimer.value = millisUntilFinished
        }

        override fun onFinish() {
            // Sets an explicit 0 because the last tick can come before the full time has run out.
            vm.expiredTimer.value = 0L
        }
    }

    /**
     * 语音播放监听
     */
    class PlayingAnimationListener(
        private val drawable: AnimationDrawable?
    ) : ServiceExoPlayer.PlayerCallback() {

        /**
         * Goes back to frame 0 before stopping so the icon rests on its first frame.
         */
        private fun resetDrawable() {
            drawable?.selectDrawable(0)
            drawable?.stop()
        }

        override fun onStart() {
            drawable?.start()
        }

        override fun onFinish(path: String) {
            resetDrawable()
        }

        override fun onError(code: Int, message: String) {
            resetDrawable()
            // Shows the player's error message as a toast after the animation is reset.
            message.showToastExt()
        }

    }

}
