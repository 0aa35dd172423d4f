/*
 * Validates the ask-question form held in AskMainVM's live data, then submits it along one of two
 * paths chosen by isITEnv(). On the first path, a logged-in user's question, optional description
 * and birth record are built into a Chinese chat message and passed to doChatSend; a user who is
 * not logged in is sent to the login screen instead. On the second path, the chosen record is
 * serialized to JSON according to the question's record_type and posted with the product and
 * question fields through askSubmitQuestion in a background job. The result then either opens the
 * question status screen or sends known error codes to follow-up handlers, and the loading view is
 * hidden in both result callbacks.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.centerservice.bean.AskAiQuestionRecordType1
import oms.mmc.centerservice.bean.AskAiQuestionRecordType2
import oms.mmc.centerservice.bean.AskAiQuestionRecordType3
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskMainBean

/**
 * The keyboard is hidden first, then the checks run in a fixed order and stop at the first failure
 * with a hint toast: main data, product_id, category, question text and selection, then the
 * record.
 */
internal suspend fun AskMainVM.submitQuestion(mActivity: AppCompatActivity) {
    mActivity.hideKeyboardExtForActivity()
    if (liveMainData.value == null) {
        showToastExt(R.string.power_ask_question_error_exit_hint)
        return
    }
    if ((liveMainData.value as AskMainBean?)?.product_id.isNullOrEmpty()) {
        showToastExt(R.string.power_ask_question_error_exit_hint)
        return
    }
    if (liveCheckCateData.value == null) {
        showToastExt(R.string.power_ask_input_ask_question_type_hint)
        return
    }
    if (liveCheckQuestionStr.value.isNullOrEmpty() || liveCheckQuestionData.value == null) {
        showToastExt(R.string.power_ask_input_ask_question_hint2)
        return
    }
    // This passes when either the single or the paired record is set, whatever the question's
    // record_type is. When both are missing, changeRecord() runs after the hint so a record can be
    // chosen.
    if (liveRecordData.value == null && liveDoubleRecordData.value == null) {
        showToastExt(R.string.power_ask_input_record_hint)
        changeRecord()
        return
    }
    // The click label falls back to an empty string when the main bean or its click value is null.
    EventTracker.clickAskMainBtn("按钮", (liveMainData.value as AskMainBean?)?.click ?: "")
    if (isITEnv()) {
        if (LoginManage.isLogin()) {
            val sb = StringBuilder()
            sb.append("老师，我想问一下")
            sb.append("\n问题：${liveCheckQuestionStr.value}")
            if (!liveCheckQuestionDescStr.value.isNullOrEmpty()) {
                sb.append("\n问题描述：${liveCheckQuestionDescStr.value}")
            }
            val questionData: AskQuestionTypeDetailData? =
                liveCheckQuestionData.value
            // A record_type of "2" reads the paired record, and any other value, including null,
            // reads the single record. If the chosen live data is null, no birthday line is
            // appended and the message is still sent.
            if (questionData?.record_type == "2") {
                liveDoubleRecordData.value?.let {
                    // Each birthday is parsed with DATE_FORMAT_TYPE_5 and rendered again with the
                    // Chinese year, month, day, hour and minute pattern before it is added to the
                    // message.
                    val maleBirthday = SuperDateManage.dateToStr(
                        SuperDateManage.strDateToDate(it.maleBirthday, SuperDateManage.DATE_FORMAT_TYPE_5),
                        "yyyy年MM月dd日HH时mm分"
                    )
                    val femaleBirthday = SuperDateManage.dateToStr(
                        SuperDateManage.strDateToDate(it.femaleBirthday, SuperDateManage.DATE_FORMAT_TYPE_5),
                        "yyyy年MM月dd日HH时mm分"
                    )
                    sb.append(
                        "\n生日：${it.maleName}-男-公历$maleBirthday；${it.femaleName}-女-公历$femaleBirthday"
                    )
                }
            } else {
                liveRecordData.value?.let {
                    val birthday = SuperDateManage.dateToStr(
                        SuperDateManage.strDateToDate(it.birthday, SuperDateManage.DATE_FORMAT_TYPE_5),
                        "yyyy年MM月dd日HH时mm分"
                    )
                    sb.append("\n生日：${it.name}-${LJUserManage.formatGenderToChinese(it.gender)}-$birthday")
                }
            }
            doChatSend(sb.toString())
        } else {
            LoginManage.goToLogin(mActivity)
        }
    } else {
        showLoading()
        // Record info serialized as JSON; stays empty for unknown record types
        var questionJson = ""
        // The values "1" and "4" share the type-1 shape, "3" adds the logged-in user's phone, and
        // "2" builds the paired shape. Any other value leaves questionJson as an empty string, and
        // the request is still sent with it.
        when ((liveCheckQuestionData.value as AskQuestionTypeDetailData?)?.record_type) {
            "3" -> {
                questionJson = AskAiQuestionRecordType3(
                    birthday = SuperDateManage.strDateToStr(
                        liveRecordData.value?.birthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    ),
                    sex = liveRecordData.value?.gender,
                    name = liveRecordData.value?.name,
                    birthnal = liveRecordData.value?.defaultHourStr(),
                    phone = LoginManage.getLoginUserInfo()?.phone
                ).toJsonExt()
            }
            "1", "4" -> {
                questionJson = AskAiQuestionRecordType1(
                    birthday = SuperDateManage.strDateToStr(
                        liveRecordData.value?.birthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    ),
                    sex = liveRecordData.value?.gender,
                    name = liveRecordData.value?.name,
                    birthnal = liveRecordData.value?.defaultHourStr()
                ).toJsonExt()
            }
            "2" -> {
                // Both birthdays are converted from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6, the
                // same conversion the single-record shapes use.
                questionJson = AskAiQuestionRecordType2(
                    man_birthday = SuperDateManage.strDateToStr(
                        liveDoubleRecordData.value?.femaleBirthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    ),
                    man_sex = "female",
                    man_name = liveDoubleRecordData.value?.femaleName,
                    man_birthnal = liveDoubleRecordData.value?.femaleDefaultHourStr(),
                    poor_birthday = SuperDateManage.strDateToStr(
                        liveDoubleRecordData.value?.maleBirthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    ),
                    poor_sex = "male",
                    poor_name = liveDoubleRecordData.value?.maleName,
                    poor_birthnal = liveDoubleRecordData.value?.maleDefaultHourStr()
                ).toJsonExt()
            }
        }
        // The request map is built inside doAsync, and await() suspends this function until the
        // service call returns. The map is typed Any? so that null values can be passed through as
        // they are.
        val response = doAsync {
            val map = HashMap<String, Any?>()
            map["product_id"] = (liveMainData.value as AskMainBean?)?.product_id
            map["question_category"] = questionJson
            map["question"] = (liveCheckQuestionData.value as AskQuestionTypeDetailData?)?.question_name ?: ""
            map["question_description"] = liveCheckQuestionStr.value
            map["question_record_category"] =
                (liveCheckQuestionData.value as AskQuestionTypeDetailData?)?.record_type ?: ""
            AskPowerService.getPlusMainService().getService().askSubmitQuestion(map)
        }.await()
        // checkResultForData calls the first lambda with the parsed result on success, or the
        // second lambda with the error code and message on failure.
        PlusNetManager.checkResultForData(response, { result ->
            hideLoadingView()
            // The status screen opens only when both conversation_id and message are non-empty. A
            // success response that lacks either one shows the generic error toast.
            if (!result.conversation_id.isNullOrEmpty() && !result.message.isNullOrEmpty()) {
                mActivity.onKeyboardCheckExt {
                    EventTracker.clickAskMainSubmit(EventTracker.ASK_SUBMIT, liveCheckCate.price)
                    // The status screen receives the conversation id, the loading status, and a
                    // source flag that marks the question as coming from a record.
                    mActivity.navigation(ARouterAskPath.AskQuestionStatusActivity) {
                        withString(ASK_QUESTION_CONVERSATION_ID_KEY, result.conversation_id)
                        withInt(
                            QUESTION_STATUS_KEY,
                            QuestionDetailStatusConst.ASK_QUESTION_STATUS_LOADING
                        )
                        withInt(
                            QUESTION_STATUS_KEY_FROM,
                            QuestionDetailStatusConst.QUESTION_FROM_RECORD
                        )
                    }
                }
            } else {
                showToastExt(R.string.power_ask_question_error_hint)
            }
        }, { code, msg ->
            hideLoadingView()
            // Two known codes go to followExistOrder and followOverNumber, and any other code
            // shows the generic error toast. The server message is not used.
            when (code) {
                ASK_QUESTION_ORDER_STATUS_CODE -> followExistOrder()
                ASK_QUESTION_ASK_OVERTIME_CODE -> followOverNumber()
                else -> showToastExt(R.string.power_ask_question_error_hint)
            }
        })
    }
}
