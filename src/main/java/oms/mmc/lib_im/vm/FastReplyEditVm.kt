/*
 * Backs a screen that creates or edits a quick reply, holding the reply being edited, the fetched
 * category list and two LiveData fields for the chosen category and the text. Picking a category
 * fetches categories on demand: showCatePicker calls loadFastCatePicker while the list is empty,
 * and a non-empty result calls showCatePicker again. submit checks the inputs, posts the reply,
 * and on a true result broadcasts the updated reply and category, sets RESULT_OK and finishes the
 * hosting activity.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideSoftInputFromWindow
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.FastReply
import oms.mmc.lib_im.bean.FastReplyCate
import oms.mmc.lib_im.manage.PickerFactory
import app.endpoints2.ApiConfig

class FastReplyEditVm : BaseLoadingVm() {

    var fastReply: FastReply? = null
    var cateList: List<FastReplyCate>? = null
    val pickerCateData: MutableLiveData<FastReplyCate> = MutableLiveData()
    val editContent: MutableLiveData<String> = MutableLiveData()

    /**
     * A null reply leaves fastReply null, so submit later sends type "add"; a null cate keeps any
     * earlier selection, and the text defaults to an empty string.
     */
    fun initEditData(cate: FastReplyCate?, reply: FastReply?) {
        fastReply = reply
        cate?.let { pickerCateData.value = it }
        editContent.value = reply?.content ?: ""
    }

    /**
     * 请求分类数据
     */
    fun loadFastCatePicker(v: View) {
        // The returned job is passed to showLoadingDialog below, which ties the loading dialog to
        // this request.
        val job = doUILaunchX {
            withIOResult {

                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()

                with(SuperHttpExt) {
                    OkGo.get<BaseDataBean<List<FastReplyCate>>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/reply/cate")
                        .awaitKtx<BaseDataBean<List<FastReplyCate>>>(params, headers)
                }

            }.onCheckSuccess(dataConsumer { list: List<FastReplyCate> ->
                dismissLoadingDialog()
                cateList = list
                // An empty list shows a toast instead of opening the picker, because
                // showCatePicker would call back into this method again for an empty list.
                if (list.isNotEmpty()) {
                    showCatePicker(v)
                } else {
                    showToastExt("暂无分类数据")
                }
            }).onCheckError(errorConsumer())
        }
        showLoadingDialog(job)
    }

    /**
     * 显示Picker，选择分类
     */
    fun showCatePicker(v: View) {
        val cates = cateList
        if (cates.isNullOrEmpty()) {
            loadFastCatePicker(v)
            return
        }

        v.hideSoftInputFromWindow()

        // indexOf relies on equals; a selected category missing from the list gives -1, which is
        // clamped to 0, as is a null selection, so the picker starts on the first item.
        val checkedIndex = pickerCateData.value?.let {
            Math.max(0, cates.indexOf(it))
        } ?: 0

        PickerFactory.createSinglePicker(
            v.context,
            cates,
            checkedIndex,
            getStringForResExt(R.string.teacher_fast_reply_category_picker)
        ) {
            pickerCateData.value = it
        }.show()
    }

    /**
     * 提交
     */
    fun submit(v: View) {
        if (pickerCateData.value == null) {
            showToastExt(R.string.teacher_fast_reply_category_picker)
            return
        }
        // Whitespace-only text is rejected, for example "  " trims to "". A null value also fails
        // here, so the text is non-null from this point on.
        if (editContent.value?.trim().isNullOrEmpty()) {
            showToastExt(R.string.teacher_fast_reply_edit_hint)
            return
        }

        // Each newline becomes the two characters backslash and n before sending, so "a" newline
        // "b" is sent as a\nb on a single line.
        val content = editContent.value?.replace(
            "\n", "\\n"
        ).toString()
        val job = doUILaunchX {
            withIOResult {
                // type：add 新增，edit 修改
                val type = if (fastReply?.id.isNullOrEmpty()) "add" else "edit"
                val replyType = pickerCateData.value?.cateSign
                val id = fastReply?.id

                val headers = PlusNetManager.addCommonParams()
                headers.put("access-token", PlusNetManager.getAccessToken())
                val params = HttpParams()
                params.put("type", type)
                params.put("reply_type", replyType)
                params.put("id", id)
                params.put("content", content)
                with(SuperHttpExt) {
                    OkGo.post<BaseDataBean<Boolean>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/quick/reply/v2")
                        .awaitKtx<BaseDataBean<Boolean>>(params, headers)
                }

            }.onCheckSuccess {
                dismissLoadingDialog()
                showToastExt(it.msg)
                // A null data field counts as failure; the server message is shown as a toast in
                // either case.
                val isOk = it.data ?: false
                if (isOk) {
                    // The local reply takes the unescaped text before it is broadcast; when
                    // adding, fastReply is null, so the DATA extra is null. Nothing is sent if no
                    // activity is found from the view.
                    v.getActivity()?.let { activity ->
                        fastReply?.content = editContent.value
                        val intent = Intent().apply {
                            action = "lj_action_fast_reply_edit"
                            putExtra("TYPE", pickerCateData.value)
                            putExtra("DATA", fastReply)
                        }
                        SuperBRManage.sendBroadcast(activity, intent)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }?.onCheckError(errorConsumer())
        }
        showLoadingDialog(job)
    }

}
