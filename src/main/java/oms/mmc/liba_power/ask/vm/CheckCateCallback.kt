/*
 * Handles the result of a category check. It hides loading only if it was shown. On success it
 * stores the category and detail, clears the typed question and recordings, and sets the record
 * type. On failure it shows the error message as a toast.
 */
package oms.mmc.liba_power.ask.vm

import app.databinding2.AskMainBinding
import oms.mmc.centerservice.bean.AskQuestionTypeData
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

private class CheckCateCallback(
    private val isShowLoad: Boolean,
    private val vm: AskMainVM,
    private val data: AskQuestionTypeData,
    private val viewBinding: AskMainBinding
) : (Boolean, AskQuestionTypeDetailData?, String?) -> Unit {
    override fun invoke(success: Boolean, data: AskQuestionTypeDetailData?, errorMsg: String?) {
        if (isShowLoad) vm.hideLoading()
        if (success) {
            // this.data is the category passed to the constructor; the bare data on the next line
            // is the detail result parameter.
            vm.liveCheckCateData.value = this.data
            vm.liveCheckQuestionData.value = data
            viewBinding.questionView.setText("")
            vm.liveCheckQuestionStr.value = ""
            vm.liveIsShowChangeQuestion.value = false
            // A null or non-numeric record_type falls back to 0, so "2" gives 2 and "x" gives 0.
            vm.liveRecordType.value = data?.record_type?.toIntOrNull() ?: 0
            vm.liveRecordData.value = null
            vm.liveDoubleRecordData.value = null
        } else {
            showToastExt(errorMsg)
        }
    }
}
