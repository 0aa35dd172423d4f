/*
 * Shows a questionnaire as a bottom popup, one question per page in a ViewPager2 whose swiping is
 * turned off. Each page shows the question as text or an image and offers up to six radio options.
 * Picking an option stores its index in the shared list and moves to the next page. The previous
 * and next buttons also move between pages, and the page callback updates the title and button
 * look. On the last page, once every answer has a key, the keys are turned into JSON and handed to
 * finishCallback after a confirmation dialog.
 */
package oms.mmc.liba_power.tool.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.PsychologyQuestionBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.PsychologyAnswerItem
import oms.mmc.liba_power.tool.bean.PsychologyBean
import app.multitype.BaseViewHolder

/**
 * 心里测试问卷调查
 */
class PsychologyQuestionDialog(context: Context, val bean: PsychologyBean, val finishCallback: (String) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_tool_dialog_psychology_question
    }

    override fun onCreate() {
        super.onCreate()
        val vATvTitle = findViewById<AppCompatTextView>(R.id.vATvTitle)
        val vATvBefore = findViewById<AppCompatTextView>(R.id.vATvBefore)
        val vATvAfter = findViewById<AppCompatTextView>(R.id.vATvAfter)
        val vVPager = findViewById<ViewPager2>(R.id.vVp2)
        // This list is shared by the adapter, the page callback and both buttons, and each item's
        // selectPosition is the only record of the answers. If bean.questions is null, the list
        // stays empty.
        val list = ArrayList<PsychologyAnswerItem>()
        bean.questions?.forEachIndexed { _, psychologyQuestion ->
            list.add(PsychologyAnswerItem(psychologyQuestion.answers, psychologyQuestion.questions))
        }
        val adapter = object : BaseXRvBindingAdapter<PsychologyAnswerItem, PsychologyQuestionBinding>() {

            override fun getLayoutId(): Int {
                return R.layout.lj_tool_adapter_psychology_question
            }

            override fun convertData(holder: BaseViewHolder?, binding: PsychologyQuestionBinding?, entity: PsychologyAnswerItem, position: Int) {
                // A question string that starts with "http" is shown as an image URL with a blank
                // title. Any other string, or null, is shown as the title with no image.
                if(entity.questions?.startsWith("http") == true){
                    binding?.setImgUrl(entity.questions)
                    binding?.setTitle("")

                }else{
                    binding?.setImgUrl("")
                    binding?.setTitle(entity.questions)

                }
                // Each of the six option slots is filled as "showKey. item". When getListItemExt
                // gives null for a missing index, the slot gets null text.
                binding?.setRbData1(entity.answers.getListItemExt(0)?.let { "${it.showKey}. ${it.item}" })
                binding?.setRbData2(entity.answers.getListItemExt(1)?.let { "${it.showKey}. ${it.item}" })
                binding?.setRbData3(entity.answers.getListItemExt(2)?.let { "${it.showKey}. ${it.item}" })
                binding?.setRbData4(entity.answers.getListItemExt(3)?.let { "${it.showKey}. ${it.item}" })
                binding?.setRbData5(entity.answers.getListItemExt(4)?.let { "${it.showKey}. ${it.item}" })
                binding?.setRbData6(entity.answers.getListItemExt(5)?.let { "${it.showKey}. ${it.item}" })
                // Pages are rebound as they come back into view, so the radio state is rebuilt
                // from the stored index. Any value outside 0..5, such as -1 for an unanswered
                // question, clears the group.
                val selectPosition = entity.selectPosition
                when (selectPosition) {
                    0 -> {
                        binding?.vRg?.check(binding.vRb1.id)
                    }
                    1 -> {
                        binding?.vRg?.check(binding.vRb2.id)
                    }
                    2 -> {
                        binding?.vRg?.check(binding.vRb3.id)
                    }
                    3 -> {
                        binding?.vRg?.check(binding.vRb4.id)
                    }
                    4 -> {
                        binding?.vRg?.check(binding.vRb5.id)
                    }
                    5 -> {
                        binding?.vRg?.check(binding.vRb6.id)
                    }
                    else -> {
                        binding?.vRg?.clearCheck()
                    }
                }
                // The listener is set again on every bind so that it captures this page's
                // position. A checked id that matches none of the six buttons leaves
                // selectPosition unchanged.
                binding?.vRg?.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        binding.vRb1.id -> {
                            list.getListItemExt(position)?.selectPosition = 0
                        }
                        binding.vRb2.id -> {
                            list.getListItemExt(position)?.selectPosition = 1
                        }
                        binding.vRb3.id -> {
                            list.getListItemExt(position)?.selectPosition = 2
                        }
                        binding.vRb4.id -> {
                            list.getListItemExt(position)?.selectPosition = 3
                        }
                        binding.vRb5.id -> {
                            list.getListItemExt(position)?.selectPosition = 4
                        }
                        binding.vRb6.id -> {
                            list.getListItemExt(position)?.selectPosition = 5
                        }
                    }
                    // This moves forward on its own after any stored answer, except on the last
                    // page. For example, with 5 questions an answer on position 2 moves to 3, but
                    // an answer on position 4 stays put so the user can submit.
                    if (vVPager != null) {
                        list.getListItemExt(position)?.selectPosition?.let {
                            if (it >= 0 && position < list.size - 1) {
                                vVPager.setCurrentItem(position + 1, true)
                            }
                        }
                    }
                    val buffer = StringBuffer()
                    list.forEachIndexed { _, psychologyAnswerItem ->
                        buffer.append(psychologyAnswerItem.selectPosition).append(",")
                    }
                }
            }
        }
        adapter.upData(list, false)
        vVPager?.adapter = adapter
        // With swiping off, pages change only through the buttons or the automatic move after an
        // answer. This lets the next button refuse to skip an unanswered question.
        vVPager?.isUserInputEnabled = false
        // ViewPager2 rejects limits below 1 other than its default constant, so an empty list is
        // raised to 1. Otherwise every page is kept attached.
        vVPager.offscreenPageLimit = list.size.coerceAtLeast(1)
        vVPager.registerOnPageChangeCallback(PageChangeListener(vATvTitle, this, list, vATvBefore, vATvAfter))
        // The page callback hides this button on the first page, so going back never starts from
        // position 0.
        vATvBefore.doubleClickExt {
            vVPager?.setCurrentItem(vVPager.currentItem - 1, true)
        }
        vATvAfter.doubleClickExt {
            if (vVPager != null) {
                // -1 marks an unanswered question. The user is told to answer and stays on the
                // page.
                if (list.getListItemExt(vVPager.currentItem)?.selectPosition == -1) {
                    showToastExt(R.string.lj_service_tip_please_dati)
                    return@doubleClickExt
                }
                // The last page works as submit. Each stored index is mapped to its answer's key,
                // and null or empty keys are dropped.
                if (vVPager.currentItem == list.size - 1) {
                    val keys = ArrayList<String?>()
                    list.forEachIndexed { _, psychologyAnswerItem ->
                        if (psychologyAnswerItem.selectPosition != -1) {
                            psychologyAnswerItem.answers.getListItemExt(psychologyAnswerItem.selectPosition)?.key?.let {
                                if (it.isNotEmpty()) keys.add(it)
                            }
                        }
                    }
                    // Submitting needs one non-empty key per question. For example, with 3
                    // questions answered 0, 2 and 1, the three keys at those indexes become a
                    // 3-element JSON array. If any key is missing the sizes differ and nothing is
                    // shown.
                    if (keys.size == list.size) {
                        val toJson = keys.toJsonExt()
                        // Only when the confirmation reports isCancel as true does this popup
                        // dismiss and then pass the JSON to finishCallback. The other choice just
                        // closes the confirmation and leaves the answers open to change.
                        SuperDialogManage.showContentDialog(vVPager.context, null, { isCancel, mDialog ->
                            mDialog.dismissWith {
                                if (isCancel) {
                                    dismissWith {
                                        finishCallback.invoke(toJson)
                                    }
                                }
                            }
                        },
                            getStringForResExt(R.string.lj_service_fanhuijiancha),
                            getStringForResExt(R.string.lj_service_chakanjieguo),
                            false, false,
                            getStringForResExt(R.string.lj_tool_tip_datijieshu)
                        )
                    }
                } else {
                    vVPager.setCurrentItem(vVPager.currentItem + 1, true)
                }
            }
        }
        findViewById<View>(R.id.vAIvClose).doubleClickExt {
            // Closing needs confirmation. Here isCancel being false dismisses the popup without
            // calling finishCallback, so no answers are delivered.
            SuperDialogManage.showContentDialog(context, getStringForResExt(R.string.lj_tool_tip_dati), { isCancel, mDialog ->
                mDialog.dismissWith {
                    if (!isCancel) {
                        dismiss()
                    }
                }
            },
                getStringForResExt(R.string.lj_service_querentuichu),
                getStringForResExt(R.string.lj_service_jixudati), false, false
            )
        }
    }


    /**
     * Page callback that keeps the header and navigation buttons in step with the current
     * position. It reads the shared list only for its size.
     */
    class PageChangeListener(private val title: AppCompatTextView?, private val dialog: PsychologyQuestionDialog,
                             private val list: ArrayList<PsychologyAnswerItem>, private val before: AppCompatTextView?, private val after: AppCompatTextView?) :
        ViewPager2.OnPageChangeCallback() {

        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is shown 1-based against the total, so index 0 of 10 questions formats
            // with "1" and "10".
            title?.text = dialog.context?.getString(R.string.lj_tool_format_mbti_ti, (position + 1).toString(), "${list.size}")
            before?.visibleOrGoneExt(position > 0)
            // The last page shows a filled white button with the submit text. Every other page
            // shows an outlined button with the next text in a gold colour, matching the submit
            // logic in the next button's click handler.
            if (position == list.size - 1) {
                after?.setBackgroundResource(R.drawable.lj_base_shape_bg_white_25dp)
                after?.text = getStringForResExt(R.string.lj_service_tijiao)
                after?.setTextColor(getColorForResExt(R.color.white))
            } else {
                after?.setBackgroundResource(R.drawable.lj_base_shape_stoke_bg_white_25dp)
                after?.text = getStringForResExt(R.string.lj_service_xiayiti)
                after?.setTextColor(getColorForResExt(R.color.lj_service_color_e6b476))
            }

        }
    }

    /**
     * Drag, outside touches and the back key cannot dismiss the popup. It closes only through the
     * confirmed close button or a confirmed submit.
     */
    override fun showNow() {
        XPopup.Builder(context).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }
}
