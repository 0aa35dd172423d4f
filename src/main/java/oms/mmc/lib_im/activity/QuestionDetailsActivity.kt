/*
 * Shows one question with its list of answers, plays an answer's audio on tap, and hosts an
 * answering panel while the question is being answered. QuestionDetailsVm drives the screen.
 * initView hands it the launch intent, observes questionData, answerResult and expiredTimer, and
 * then loads the data. A countdown reaching zero shows a timeout dialog that only closes the
 * screen, and it removes the panel. Back presses are held with a tip dialog while answering time
 * remains, and audio stops whenever the screen pauses.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.AnswerBinding2
import app.databinding4.TeacherQuestionDetailsBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.Answer
import oms.mmc.lib_im.dialog.AnswerPostSuccessDialog
import oms.mmc.lib_im.dialog.AnsweringTipsDialog
import oms.mmc.lib_im.fragment.AnsweringFragment
import oms.mmc.lib_im.vm.QuestionDetailsVm
import app.multitype.BaseBindingAdapter2
import decoration.SpacingDecoration

class QuestionDetailsActivity : BaseLazyFragment<TeacherQuestionDetailsBinding>() {

    val viewModel by viewModels<QuestionDetailsVm>()

    companion object {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the screen. The id travels under the extra key "ID" inside the intent that
        // initView passes to the view model.
        fun startUI(context: Context, id: String) {
            context.startActivity(Intent(context, QuestionDetailsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("ID", id)
            })
        }
    }

    override fun setupViewBinding() = TeacherQuestionDetailsBinding.inflate(layoutInflater)

    /**
     * Answer items are bound by AnswerBinder, whose callback forwards the tapped button's
     * animation and audio url to viewModel.startPlaying. Items are spaced 10dp apart.
     */
    override fun getBindConfig(): ItemConfig = ItemConfig(
        viewModel,
        ItemAdapter().apply {
            register(Answer::class.java, AnswerBinder { drawable, url ->
                viewModel.startPlaying(drawable, url)
            })
        },
        SpacingDecoration().setSizeDp(10F)
    )

    override fun initView() {
        setStatusBarColorExt()
        setStatusBarLightModeExt(false)
        viewModel.bindDefaultDialog(this)
        // The intent extras are handed over before loadQuestionData runs at the end of initView,
        // so the load can use the question id.
        viewModel.setIntentExtra(intent)

        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressed()
            }
        })
        // This observer only ever shows the panel. Hiding it is left to the timeout branch below.
        viewModel.questionData.observe(this) { data ->
            if (data.isAnswering()) {
                showAnsweringFragment(true)
            }
        }

        viewModel.answerResult.observe(this) { result ->
            if (result) {
                // The timer is released before the reload, so a countdown still running cannot
                // later reach zero and raise the timeout dialog for an answer that was already
                // posted.
                viewModel.releaseTimer()
                AnswerPostSuccessDialog().apply {
                    showNow(supportFragmentManager)
                }
                viewModel.loadQuestionData()
            }
        }

        viewModel.expiredTimer.observe(this) { time ->
            if (time != null && time == 0L) {
                val expiredDialog = AnsweringTipsDialog()
                // The dialog cannot be cancelled, so its button, which finishes the screen, is the
                // only way out.
                expiredDialog.isCancelable = false
                val data = viewModel.questionData.value
                val userName = data?.answers_desc
                val message = String.format(getStringForResExt(R.string.teacher_dialog_answering_timeout_message), userName)
                // The answers_desc text is inserted into the message and coloured wherever it
                // appears in it.
                val text = SpanTextUtils.getMatchingColorText(
                    message,
                    getColorForResExt(R.color.lj_service_color_e7b474),
                    userName
                )
                expiredDialog.setTitle(getStringForResExt(R.string.teacher_dialog_answering_timeout_title))
                expiredDialog.setMessage(text)
                expiredDialog.setButtonAction(getStringForResExt(R.string.teacher_dialog_answering_timeout_btn)) {
                    finish()
                }
                expiredDialog.show(supportFragmentManager, "TimeOut")
                showAnsweringFragment(false)
            }
        }
        viewModel.loadQuestionData()
    }


    /**
     * With no data or no answer in progress, back works normally. While answering, a missing timer
     * counts as 0 and also allows back. With time left, for example 30, a tip dialog is shown and
     * the screen stays.
     */
    override fun onBackPressedSupport() {
        val data = viewModel.questionData.value
        if (data == null || !data.isAnswering()) {
            super.onBackPressedSupport()
        } else {
            val leftTime = viewModel.expiredTimer.value ?: 0L
            if (leftTime <= 0) {
                super.onBackPressedSupport()
            } else {
                AnsweringTipsDialog().apply {
                    setTitle(getStringForResExt(R.string.teacher_dialog_answering_title))
                    setMessage(getStringForResExt(R.string.teacher_dialog_answering_message))
                    setButtonAction(getStringForResExt(R.string.dramevex_confirm)) {
                        dismiss()
                    }
                    show(supportFragmentManager, "back")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Audio playback is stopped whenever the screen leaves the foreground.
        viewModel.stopPlaying()
    }

    /**
     * Binds one answer row and reports audio taps through startPlaying instead of playing the
     * audio itself.
     */
    class AnswerBinder(val startPlaying: (AnimationDrawable, String) -> Unit) : BaseBindingAdapter2<Answer, AnswerBinding2>() {

        override fun onBindViewHolder(binding: AnswerBinding2?, item: Answer, holder: BaseViewHolder) {
            if (binding == null) return
            binding.setData(item)
            binding.btnAudio.doubleClickExt {
                // The first compound drawable of the audio button is used as the playing
                // animation. A missing url is passed on as an empty string.
                val drawable = binding.btnAudio.compoundDrawables[0] as AnimationDrawable
                startPlaying.invoke(drawable, item.video_url.orEmpty())
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): AnswerBinding2 {
            return AnswerBinding2.inflate(parent.layoutInflater, parent, false)
        }
    }

    /**
     * 回答弹窗处理
     */
    fun showAnsweringFragment(isShow: Boolean) {
        // The class name serves as the tag. replace reuses a panel found under it, so repeated
        // questionData updates keep a single instance. The synchronous commit makes the panel
        // visible to the next findFragmentByTag.
        val tag = AnsweringFragment::class.simpleName!!
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (isShow) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flAnswering, fragment ?: AnsweringFragment(), tag)
                .commitNowAllowingStateLoss()
        } else {
            // Removal only happens when a panel exists, so hiding a panel that was never shown
            // does nothing.
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}
