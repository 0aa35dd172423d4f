/*
 * Runs the ask-a-question screen, opened through startUI with optional type and id extras.
 * getBindConfig hands the view model this screen and a question adapter whose item taps go to
 * checkQuestion. initView reads the extras, wires the buttons and pushes trimmed input text into
 * the view model's live data. onBindingReady reads the launcher and extras set in initView, starts
 * the data requests, and then may preselect a category or load a question based on those extras.
 */
package oms.mmc.liba_power.ask.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.databinding2.AskMainBinding
import oms.mmc.liba_power.BR as MultiTypeKeys
import app.binding.ItemConfig
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.ask.adapter.AiQuestionAdapter
import oms.mmc.liba_power.ask.vm.AskMainVM

class AskMainActivity : BaseLazyFragment<AskMainBinding>() {
    companion object {
        /**
         * A null context starts nothing; the new-task flag lets a context that is not an activity
         * start the screen.
         */
        fun startUI(context: Context?, type: String? = null, id: String? = null) {
            context?.run {
                val intent = Intent(this, AskMainActivity::class.java).apply {
                    putExtra("extra_key_id", id)
                    putExtra("extra_key_type", type)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this.startActivity(intent)
            }
        }
    }

    private val viewModel by viewModels<AskMainVM>()
    /**
     * Assigned in initView and passed to requestAskMainData in onBindingReady; reading it before
     * initView runs throws.
     */
    lateinit var resultLauncher: StartActivityLauncher

    /**
     * Only "1" and "2" change behaviour in onBindingReady; with any other value, questionId is
     * ignored.
     */
    private var questionType: String? = null
    private var questionId: String? = null
    override fun getBindConfig() =
        ItemConfig(viewModel).run {
            this@AskMainActivity.viewModel.setActivity(this@AskMainActivity)
            val questionAdapter = AiQuestionAdapter()
            // Taps go through getListItemExt, and when it yields null the tap is ignored.
            questionAdapter.setAdapterItemOnClickListener { v, position ->
                questionAdapter.list.getListItemExt(position)?.let {
                    this@AskMainActivity.viewModel.checkQuestion(viewBinding, it)
                }
            }
            addBindingParam(MultiTypeKeys.questionAdapter, questionAdapter)
        }

    override fun initView() {
        setStatusBarColorExt()
        EventTracker.scanForAskMain()
        resultLauncher = StartActivityLauncher(this)
        questionType = this.intent.getStringExtra("extra_key_type")
        questionId = this.intent.getStringExtra("extra_key_id")
        viewBinding.guideBtn.doubleClickExt {
            // Toggles the guide: it is shown when currently hidden and hidden when visible.
            viewModel.doShowGuideAnim(viewBinding.guideView.isVisible.not(), viewBinding)
        }
        viewBinding.guideCloseBtn.doubleClickExt {
            viewModel.doShowGuideAnim(false, viewBinding)
        }
        // The top button and the bottom view both submit the question.
        viewBinding.topSubmitBtn.doubleClickExt {
            viewModel.submitQuestion()
        }
        viewBinding.bottomView.doubleClickExt {
            viewModel.submitQuestion()
        }
        viewBinding.changeQuestionView.doubleClickExt {
            // Passes null rather than an adapter item.
            viewModel.checkQuestion(viewBinding, null)
        }
        viewBinding.questionTypeView.doubleClickExt {
            viewModel.showCate(viewBinding)
        }

        viewBinding.questionTipView.doubleClickExt {
            viewModel.showAskIntroDialog()
        }

        viewBinding.changeQuestionListView.doubleClickExt {
            viewModel.changeRecommendData()
        }
        viewBinding.questionView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The stored value is always trimmed and becomes an empty string when the text is
                // null, so a null never comes from this watcher.
                viewModel.liveCheckQuestionStr.value = viewBinding.questionView.text?.toString()?.trim() ?: ""
            }
        })
        viewBinding.questionDescView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.liveCheckQuestionDescStr.value = viewBinding.questionDescView.text?.toString()?.trim() ?: ""
            }
        })
    }

    override fun onBindingReady() {
        showLoading()
        // Loading is hidden in the callback whatever the outcome, the message is toasted, and the
        // guide is then shown.
        viewModel.requestAskMainData(resultLauncher) { success, errorMsg ->
            hideLoading()
            errorMsg.showToastExt()
            viewModel.doShowGuideAnim(true, viewBinding)
        }

        viewModel.requestAskCateData { isSuccess, message ->
            if (isSuccess) {
                // Type "1": preselect the category whose sign matches the given id
                if (questionType == "1" && !questionId.isNullOrEmpty()) {
                    viewModel.liveCateData.value?.list?.let { list ->
                        list.forEachIndexed { index, askCateBean ->
                            if (askCateBean.cate_sign == questionId) {
                                viewModel.checkCate(viewBinding, askCateBean, false)
                                // Leaves the whole callback after the first match, so no other
                                // categories are compared.
                                return@requestAskCateData
                            }
                        }
                    }
                }
                // Type "2": load the question with the given id and select it
                if (questionType == "2" && !questionId.isNullOrEmpty()) {
                    // The callback ignores msg and passes data to checkQuestion as is.
                    viewModel.requestQuestionData(questionId) { data, msg ->
                        viewModel.checkQuestion(viewBinding, data)
                    }
                }
            }
        }
        // These requests start right away and do not wait for the main or category requests.
        viewModel.requestRecommendData()
        viewModel.requestPayAskData()
    }

    /**
     * Builds the view binding from the inflater.
     */
    override fun setupViewBinding(): AskMainBinding {
        return AskMainBinding.inflate(layoutInflater)
    }
}
