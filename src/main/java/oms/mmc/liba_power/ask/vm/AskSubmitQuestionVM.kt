/*
 * Backs a screen where the user submits a question tied to a birth record and then pays for the
 * answer. requestData loads the question detail using the intent's id and sets the input and
 * example state from it. It then calls requestRecordData, which picks a couple or single record
 * based on record_type and signals completion through a callback. submitQuestion reads the
 * LiveData state those calls filled, turns away placeholder records through changeRecord,
 * serializes the record as JSON shaped by record_type, saves the question and, when the server
 * returns a quick_id, starts payment. changeRecord and submitQuestion do nothing until requestData
 * has filled liveData.
 */
package oms.mmc.liba_power.ask.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import app.dramevex.FortunePayFragment
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskAiQuestionRecordType1
import oms.mmc.centerservice.bean.AskAiQuestionRecordType2
import oms.mmc.centerservice.bean.AskAiQuestionRecordType3
import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R

class AskSubmitQuestionVM : BaseSuperXViewModel() {

    /**
     * Question detail from the server; it stays null until requestData succeeds.
     */
    val liveData = MutableLiveData<AskAiQuestionSubmitDetailBean>()
    /**
     * Counter text that starts at "0/1000"; nothing in this class updates it.
     */
    val liveTextSizeStr = MutableLiveData("0/1000")
    /**
     * Record sent with the question: a couple record when liveIsDoubleRecord is true, otherwise
     * the default user record.
     */
    val liveRecordModel = MutableLiveData<RecordModel>()
    val liveIsShowSubmitBtnTop = MutableLiveData(false)
    /**
     * True only when record_type is "4"; the typed question is then required and is sent instead
     * of data.content.
     */
    val liveIsNeedShowInputQuestion = MutableLiveData(false)
    val liveInputQuestionExample = MutableLiveData("")

    /**
     * Set by requestRecordData from record_type == "2". It chooses which picker changeRecord opens
     * and which placeholder check submitQuestion applies.
     */
    val liveIsDoubleRecord = MutableLiveData(false)

    /**
     * Couple questions open the couple record changer with argument 2; all others open the generic
     * record choice module with "1".
     */
    fun changeRecord() {
        if (liveData.value == null) return
        if (liveIsDoubleRecord.value == true) {
            ARouteServices.aRouteServiceForBZPPMain?.goToChangeMarriageRecord(appCompatActivity, 2)
        } else {
            SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "1")
        }
    }

    /**
     * The callback gets -1 and a message when the "extra_key_id" extra is missing or empty, or
     * when the request fails. On success it gets 1 and "", but only after requestRecordData has
     * also finished, so the screen sees the detail and the record together.
     */
    fun requestData(intent: Intent?, callback: (Int, String) -> Unit) {
        doUILaunch {
            val id = intent?.getStringExtra("extra_key_id")
            if (id.isNullOrEmpty()) {
                callback(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunch
            }
            val res = doAsync {
                PlusNetManager.requestAskSubmitQuestionDetail(id)
            }.await()
            PlusNetManager.checkResultForData(res, {
                liveData.value = it
                liveIsNeedShowInputQuestion.value = it.record_type == "4"
                // The localized prefix and title_demo are joined directly, with no separator.
                liveInputQuestionExample.value = getStringForResExt(R.string.power_ask_question_example) + it.title_demo
                requestRecordData(true) {
                    callback(1, "")
                }
            }, {
                callback(-1, it)
            })
        }
    }

    /**
     * isFirst only matters for couple questions. On first load, if isSimpleLoveRecord flags the
     * default couple record, the lover record list is fetched and its first item used.
     * finishCallback runs once on every branch.
     */
    fun requestRecordData(isFirst: Boolean, finishCallback: () -> Unit = {}) {
        doUILaunch {
            if (liveData.value?.record_type == "2") {
                liveIsDoubleRecord.value = true
                if (isFirst) {
                    if (LJUserManage.isSimpleLoveRecord(LJUserManage.getDefaultLoverRecordId())) {
                        LJUserManage.getLoverRecordList(appCompatActivity) { isSuccess, dataList ->
                            liveRecordModel.value = getListItemExt(dataList, 0) ?: LJUserManage.getDefaultLoverRecordModel()
                            finishCallback()
                        }
                    } else {
                        liveRecordModel.value = LJUserManage.getDefaultLoverRecordModel()
                        finishCallback()
                    }
                } else {
                    liveRecordModel.value = LJUserManage.getDefaultLoverRecordModel()
                    finishCallback()
                }
            } else {
                liveIsDoubleRecord.value = false
                liveRecordModel.value = LJUserManage.getDefaultUserRecord()
                finishCallback()
            }
        }
    }

    fun submitQuestion(question: String?, questionDesc: String?, startActivityLauncher: StartActivityLauncher?) {
        // With no attached activity, nothing is tracked or submitted.
        val activity = appCompatActivity ?: return
        EventTracker.clickConjectureEditBtn()
        doUILaunch {
            val data = liveData.value ?: return@doUILaunch
            EventTracker.clickEventForAskAiDetail("\u6309\u94ae", data.content)
            hideKeyboardExtForActivity(activity)
            // Couple questions reject a placeholder couple record, and single ones reject an
            // example user record. In both cases the user sees a tip and is sent to pick a record,
            // and nothing is saved.
            if (liveIsDoubleRecord.value == true) {
                if (LJUserManage.isSimpleLoveRecord(liveRecordModel.value?.id)) {
                    showToastExt(R.string.lj_ask_submit_question_tip)
                    changeRecord()
                    return@doUILaunch
                }
            } else {
                if (LJUserManage.isExampleRecord(liveRecordModel.value?.id)) {
                    showToastExt(R.string.lj_ask_submit_question_tip)
                    changeRecord()
                    return@doUILaunch
                }
            }
            val realQuestion: String?
            if (liveIsNeedShowInputQuestion.value == true) {
                // A question made only of spaces counts as empty, but the untrimmed text is what
                // gets sent.
                if (question?.trim().isNullOrEmpty()) {
                    showToastExt(R.string.power_ask_input_ask_question_hint)
                    return@doUILaunch
                }
                realQuestion = question
            } else {
                realQuestion = data.content
            }
            // The early returns above all happen before this call, so they need no hideLoading;
            // both result branches below hide it.
            showLoading()
            // "2" is a couple record, "1" and "4" a single person, "3" a single person with the login phone
            val recordInfo = when (data.record_type) {
                "1" -> {
                    AskAiQuestionRecordType1(
                        SuperDateManage.strDateToStr(liveRecordModel.value?.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6),
                        liveRecordModel.value?.gender,
                        liveRecordModel.value?.name,
                        liveRecordModel.value?.defaultHour
                    ).toJsonExt()
                }
                "2" -> {
                    // The female fields come first and the male fields second, each with a fixed
                    // gender string.
                    AskAiQuestionRecordType2(
                        SuperDateManage.strDateToStr(liveRecordModel.value?.femaleBirthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6),
                        "female",
                        liveRecordModel.value?.femaleName,
                        liveRecordModel.value?.femaleDefaultHour,
                        SuperDateManage.strDateToStr(liveRecordModel.value?.maleBirthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6),
                        "male",
                        liveRecordModel.value?.maleName,
                        liveRecordModel.value?.maleDefaultHour
                    ).toJsonExt()
                }
                "3" -> {
                    // Adds the logged-in user's phone, which is null when getLoginUserInfo returns
                    // null.
                    AskAiQuestionRecordType3(
                        SuperDateManage.strDateToStr(liveRecordModel.value?.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6),
                        liveRecordModel.value?.gender,
                        liveRecordModel.value?.name,
                        liveRecordModel.value?.defaultHour,
                        LoginManage.getLoginUserInfo()?.phone
                    ).toJsonExt()
                }
                "4" -> {
                    AskAiQuestionRecordType1(
                        SuperDateManage.strDateToStr(liveRecordModel.value?.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6),
                        liveRecordModel.value?.gender,
                        liveRecordModel.value?.name,
                        liveRecordModel.value?.defaultHour
                    ).toJsonExt()
                }
                else -> ""
            }

            // An unrecognized record_type still submits, with an empty recordInfo string.
            val res = doAsync {
                PlusNetManager.requestAskAiQuestionSave(
                    data.id,
                    realQuestion,
                    questionDesc,
                    data.cate,
                    recordInfo,
                    data.record_type
                )
            }.await()
            PlusNetManager.checkResultForData(res, {
                hideLoading()
                // A response without quick_id cannot be linked to a payment, so only an error
                // toast is shown.
                if (it.quick_id.isNullOrEmpty()) {
                    showToastExt(getStringForResExt(R.string.lj_service_normal_error))
                } else {
                    LJSuperPayManage.goToSuperPay(
                        activity, startActivityLauncher,
                        PayParams.genPayParams(
                            activity, FortunePayFragment.APP_ID_V3, PayConstants.ModuleNames.MODULE_ASK,
                            "user", RecordModel(), arrayListOf(PayParams.Products().apply {
                                // The server's quick_id is passed as a product parameter of the
                                // pay point, which ties the payment to the saved question.
                                id = PayConstants.PointIds.POINT_ASK_AI
                                parameters = JsonObject().apply {
                                    addProperty("quick_id", it.quick_id)
                                }
                            }))
                            .apply {
                                couponRule = PayConstants.CouponIds.COUPON_ID_WENWEN
                                isUseCoupon = true
                                couponAppId = "4"
                            }, object : PayResultCallback {
                        override fun onPaySuccess(order: PayOrderModel?) {
                            showToastExt(R.string.dramevex_pay_success)
                            // Opens the answer screen for the same quick_id, then finishes this
                            // activity so going back does not return to the submit form.
                            ARouteServices.aRouteServiceForPower?.goAskAiDetailActivity(activity, it.quick_id)
                            activity.finish()
                        }

                        override fun onPayFail(order: PayOrderModel?) {
                            // The screen stays open after a failed payment, so the user can submit
                            // again.
                            showToastExt(R.string.dramevex_pay_fail)
                        }

                    })
                }
            }, {
                // The server's error message is shown and the loading indicator is hidden.
                showToastExt(it)
                hideLoading()
            })
        }
    }
}
