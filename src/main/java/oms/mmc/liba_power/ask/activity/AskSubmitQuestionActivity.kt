/*
 * Shows a screen for choosing a person or couple record and submitting a question with a
 * description, and links its views to AskSubmitQuestionVM. startUI opens it with the record id as
 * an extra. getBindConfig hands the view model to the binding. initView wires clicks, the text
 * counter and observers of liveRecordModel and liveData. onBindingReady shows loading and asks the
 * view model to load from the intent; the load view's error and retry actions run it again. Each
 * observer redraws its part of the screen from what the view model posts, so view and view model
 * share state only through those LiveData fields.
 */
package oms.mmc.liba_power.ask.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.AskSubmitQuestionBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.observeKeyboardChangeExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.vm.AskSubmitQuestionVM

/**
 * 提交问题
 */
class AskSubmitQuestionActivity: BaseLazyFragment<AskSubmitQuestionBinding>(){

    companion object {
        fun startUI(context: Context?, id: String?) {
            // Returns without doing anything when there is no context or the id is null or empty,
            // so the screen never opens without an id to load.
            if (id.isNullOrEmpty() || context == null){
                return
            }
            context.startActivity(Intent(context, AskSubmitQuestionActivity::class.java).apply {
                putExtra("extra_key_id", id)
                // NEW_TASK lets a context that is not an activity start this screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
    val viewModel: AskSubmitQuestionVM by viewModels()
    override fun getBindConfig(): ItemConfig {
        // Gives the view model its back reference at the moment the binding config is built.
        viewModel.activity = this@AskSubmitQuestionActivity
        return ItemConfig(viewModel)
    }
    /**
     * Created in initView and passed to every submitQuestion call; both submit buttons get their
     * listeners after it is assigned.
     */
    lateinit var resultLauncher: StartActivityLauncher
    override fun initView() {
        resultLauncher = StartActivityLauncher(this)
        EventTracker.scanSubmitAskQuestion()
        /** 键盘出现、消失 */
        observeKeyboardChangeExt(this) {
            // The keyboard state decides liveIsShowSubmitBtnTop, which picks between two submit
            // buttons that both submit the same way.
            viewModel.liveIsShowSubmitBtnTop.value = it
        }
        /** 修改、选择 用户 */
        viewBinding.vClUser.doubleClickExt {
            // The user area, the couple-record area and the top bar's end button all call
            // changeRecord.
            viewModel.changeRecord()
        }
        viewBinding.vClDoubleRecord.doubleClickExt {
            viewModel.changeRecord()
        }
        viewBinding.vATvSubmit.doubleClickExt {
            // Passes the raw text of both fields, which can be null, and leaves any checks to the
            // view model.
            viewModel.submitQuestion(viewBinding.vAEtQuestion.text?.toString(), viewBinding.vAEtQuestionDesc.text?.toString(),resultLauncher)
        }
        viewBinding.vATvSubmitTop.doubleClickExt {
            viewModel.submitQuestion(viewBinding.vAEtQuestion.text?.toString(), viewBinding.vAEtQuestionDesc.text?.toString(),resultLauncher)
        }
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener{
            override fun onClickEndOnePosition() {
                viewModel.changeRecord()
            }

            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })
        /** 输入监听 */
        viewBinding.vAEtQuestionDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Shows the description length against 1000, for example 12 characters gives
                // "12/1000". Null text counts as 0.
                viewModel.liveTextSizeStr.value = "${viewBinding.vAEtQuestionDesc.text?.toString()?.length?:0}/1000"
            }

        })
        // Null records are skipped. The couple or single layout is chosen by the value of
        // liveIsDoubleRecord when each record arrives.
        viewModel.liveRecordModel.observe(this) { recordModel ->
            if (recordModel == null){
                return@observe
            }
            if (viewModel.liveIsDoubleRecord.value == true){
                viewBinding.vATvMaleName.text = recordModel.maleName
                viewBinding.vATvMaleBirthday.text = SuperDateManage.strDateToUnKnowBirthday(recordModel.maleBirthday, recordModel.maleDefaultHour())
                viewBinding.vATvFemaleName.text = recordModel.femaleName
                viewBinding.vATvFemaleBirthday.text = SuperDateManage.strDateToUnKnowBirthday(recordModel.femaleBirthday, recordModel.femaleDefaultHour())
                // A simple love record hides both birthdays and shows the example tip in their
                // place.
                val isSimpleLoveRecord = LJUserManage.isSimpleLoveRecord(recordModel.id)
                viewBinding.vATvMaleBirthday.visibleOrGoneExt(!isSimpleLoveRecord)
                viewBinding.vATvFemaleBirthday.visibleOrGoneExt(!isSimpleLoveRecord)
                viewBinding.vATvDoubleRecordExampleTips.visibleOrGoneExt(isSimpleLoveRecord)
            } else {
                viewBinding.vAIvIcon.setImageResource(if (recordModel.isMale) R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)
                viewBinding.vATvName.text = recordModel.name
                // For an example record, the time line shows a tip in red (#FF5E5E) and the
                // example label appears. Otherwise it shows the birthday label and date in grey
                // (#999999).
                val simpleRecord = LJUserManage.isExampleRecord(recordModel.id)
                viewBinding.vATvTime.text = if (simpleRecord) {
                    getStringForResExt(R.string.lj_ask_submit_question_tip)
                }else {
                    "${getStringForResExt(R.string.lj_service_shengri)}${
                        SuperDateManage.strDateToUnKnowBirthday(
                            recordModel.birthday,
                            recordModel.defaultHour()
                        )
                    }"
                }
                viewBinding.vATvTime.setTextColor(Color.parseColor(if (simpleRecord) "#FF5E5E" else "#999999"))
                viewBinding.vATvExample.visibleOrGoneExt(simpleRecord)
            }
        }
        /** bz换record成功 更新record */
        LJUserManage.registerBRWithChangeRecord(this@AskSubmitQuestionActivity, this@AskSubmitQuestionActivity, { _, _, _ ->
            viewModel.requestRecordData(false)
        }, arrayListOf("lj_action_bz_hehun_record_change"))
        /** 加载刷新点击事件 */
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            // Both the error action and the retry action reload the whole screen through
            // onBindingReady.
            onBindingReady()
        }, { onBindingReady() })

        viewModel.liveData.observe(this@AskSubmitQuestionActivity) {data ->
            if (data != null){
                // The first four rule items fill the four task lines in order.
                viewBinding.vATvTask1.text = data.explain?.rule.getListItemExt(0)
                viewBinding.vATvTask2.text = data.explain?.rule.getListItemExt(1)
                viewBinding.vATvTask3.text = data.explain?.rule.getListItemExt(2)
                viewBinding.vATvTask4.text = data.explain?.rule.getListItemExt(3)
                // The clickable part sits between the first two "@" marks. For example, "Read
                // @terms@ now" gives "terms" here, and the text shown becomes "Read terms now".
                val allClickText = data.foot_desc?.split("@").getListItemExt(1)
                val clickText = allClickText?.split("@").getListItemExt(0)
                // Removes every "@" so the markers never show. A null foot_desc becomes an empty
                // string.
                val foot_desc = data.foot_desc?.replace("@","") ?:""
                viewBinding.vATvTips.setColorTextClickExt(
                    foot_desc,
                    clickText ?:"",
                    Color.parseColor("#FF5E5E")
                )
            }
        }
    }

    override fun onBindingReady() {
        // Loading is shown first. The callback then switches the load view to whatever type and
        // message the request reports.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData(intent) { type, msg ->
            viewBinding.vBaseLoadView.showType(type, msg)
        }
    }

    override fun setupViewBinding(): AskSubmitQuestionBinding {
        return AskSubmitQuestionBinding.inflate(layoutInflater)
    }

}
