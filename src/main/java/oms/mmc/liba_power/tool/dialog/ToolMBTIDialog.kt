/*
 * Shows a questionnaire in a bottom popup, one question per page of a ViewPager2. Each question
 * item holds a string list: index 0 is the title and indexes 1 to 4 are the option texts. The
 * chosen option is stored on the item as selectPosition, from 0 to 3, or -1 when nothing is
 * chosen. Picking an option moves to the next page on its own. On the last page, the submit button
 * joins the first character of every chosen option into a JSON list and asks for confirmation. It
 * then passes that list to finishCallback once this popup has closed.
 */
package oms.mmc.liba_power.tool.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.MbtiTestBinding2 as MbtiTestBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.MBTITestQuestionBean
import oms.mmc.liba_power.tool.bean.MBTITestQuestionItem
import app.multitype.BaseViewHolder

/**
 * finishCallback receives the JSON array of chosen option initials. It is called once, after this
 * popup's dismiss finishes.
 */
class ToolMBTIDialog(
    context: Context,
    private val bean: MBTITestQuestionBean,
    private val finishCallback: (String) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.lj_tool_dialog_mbti

    override fun onCreate() {
        super.onCreate()
        val vATvTitle: AppCompatTextView? = findViewById(R.id.vATvTitle)
        val vATvBefore = findViewById<AppCompatTextView>(R.id.vATvBefore)
        val vATvAfter = findViewById<AppCompatTextView>(R.id.vATvAfter)
        val vVp2 = findViewById<ViewPager2>(R.id.vVp2)

        // One page is built per entry of bean.questions. A null questions list gives zero pages.
        val list: ArrayList<MBTITestQuestionItem> = arrayListOf()
        bean.questions?.forEachIndexed { _, strings ->
            list.add(MBTITestQuestionItem(strings))
        }
        val adapter = object : BaseXRvBindingAdapter<MBTITestQuestionItem, MbtiTestBinding>() {
            override fun getLayoutId(): Int = R.layout.lj_tool_adapter_mbti_test

            override fun convertData(
                viewHolder: BaseViewHolder?,
                itemBinding: MbtiTestBinding?,
                entity: MBTITestQuestionItem,
                position: Int
            ) {
                itemBinding?.title = entity.list.getListItemExt(0)
                itemBinding?.rbData1 = entity.list.getListItemExt(1)
                itemBinding?.rbData2 = entity.list.getListItemExt(2)
                itemBinding?.rbData3 = entity.list.getListItemExt(3)
                itemBinding?.rbData4 = entity.list.getListItemExt(4)
                // The listener is attached before the restore step below. Calling check() or
                // clearCheck() there fires it, so its writes must go to this page's entity.
                itemBinding?.vRg?.setOnCheckedChangeListener { _, checkedId ->
                    if (checkedId == itemBinding.vRb1.id) {
                        // selectPosition n points at option text entity.list[n + 1]. For example,
                        // choosing the third button stores 2, which later reads list index 3.
                        entity.selectPosition = 0
                    } else if (checkedId == itemBinding.vRb2.id) {
                        entity.selectPosition = 1
                    } else if (checkedId == itemBinding.vRb3.id) {
                        entity.selectPosition = 2
                    } else if (checkedId == itemBinding.vRb4.id) {
                        entity.selectPosition = 3
                    } else {
                        entity.selectPosition = -1
                    }
                    // The item is read at the pager's current page, not from this entity. The
                    // pager advances only when that page is answered and is not the last one. With
                    // 5 questions, answering page index 4 stays put.
                    vVp2?.apply {
                        val item = list.getListItemExt(currentItem)
                        if (item != null && item.selectPosition >= 0) {
                            if (currentItem < list.size - 1) {
                                setCurrentItem(currentItem + 1, true)
                            }
                        }
                    }
                }
                // Views are rebound and reused, so the checked button is rebuilt from the stored
                // selectPosition instead of from the view state.
                when (entity.selectPosition) {
                    0 -> {
                        itemBinding?.vRg?.check(itemBinding.vRb1.id)
                    }
                    1 -> {
                        itemBinding?.vRg?.check(itemBinding.vRb2.id)
                    }
                    2 -> {
                        itemBinding?.vRg?.check(itemBinding.vRb3.id)
                    }
                    3 -> {
                        itemBinding?.vRg?.check(itemBinding.vRb4.id)
                    }
                    else -> {
                        itemBinding?.vRg?.clearCheck()
                    }
                }
            }
        }
        adapter.upData(list, false)
        vVp2?.adapter = adapter
        // Swiping is disabled, so pages change only through the buttons and auto-advance. The next
        // button is what enforces answering before moving on.
        vVp2?.isUserInputEnabled = false
        // Every page is kept alive offscreen. coerceAtLeast(1) is needed because ViewPager2
        // rejects a limit of 0, which an empty list would produce.
        vVp2.offscreenPageLimit = list.size.coerceAtLeast(1)
        vVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The header shows the 1-based position and the total. Page index 2 of 10 passes
                // "3" and "10".
                vATvTitle?.text = context?.getString(
                    R.string.lj_tool_format_mbti_ti,
                    (position + 1).toString(),
                    list.size.toString()
                )
                // The back button is hidden on the first page, so its click can never move below
                // index 0.
                vATvBefore?.visibleOrGoneExt(position > 0)
                // On the last page the forward button turns into a filled submit button. Every
                // other page shows the outlined next style.
                if (position == list.size - 1) {
                    vATvAfter?.setBackgroundResource(R.drawable.lj_base_shape_bg_white_25dp)
                    vATvAfter?.text = getStringForResExt(R.string.lj_service_tijiao)
                    vATvAfter?.setTextColor(getColorForResExt(R.color.white))
                } else {
                    vATvAfter?.setBackgroundResource(R.drawable.lj_base_shape_stoke_bg_white_25dp)
                    vATvAfter?.text = getStringForResExt(R.string.lj_service_xiayiti)
                    vATvAfter?.setTextColor(getColorForResExt(R.color.lj_service_color_e6b476))
                }
            }
        })

        vATvBefore.doubleClickExt {
            vVp2?.setCurrentItem(vVp2.currentItem - 1, true)
        }
        vATvAfter.doubleClickExt {
            vVp2?.apply {
                val item = list.getListItemExt(currentItem)
                // The forward button refuses to leave an unanswered page and shows a toast
                // instead.
                if (item != null && item.selectPosition == -1) {
                    showToastExt(R.string.lj_service_tip_please_dati)
                    return@doubleClickExt
                }

                // Only the last page builds and submits the result. Earlier pages just advance.
                if (currentItem == list.size - 1) {
                    // Keep the first character of each chosen option
                    val optionList = arrayListOf<String>()
                    list.forEachIndexed { _, mbtiTestQuestionItem ->
                        if (mbtiTestQuestionItem.selectPosition != -1) {
                            val s = mbtiTestQuestionItem.list
                                .getListItemExt(mbtiTestQuestionItem.selectPosition + 1)
                            if (s != null && s.isNotEmpty()) {
                                // Only the leading character of the chosen option text is kept. An
                                // option text "Ab" contributes "A".
                                optionList.add(s.substring(0, 1))
                            }
                        }
                    }
                    // Submission goes ahead only when every question produced a character.
                    // Otherwise the click does nothing further.
                    if (optionList.size == list.size) {
                        val result = optionList.toJsonExt()
                        // The confirmation dialog closes first. On isSure, this popup then
                        // dismisses, and the callback runs inside dismissWith, only after the
                        // popup is gone.
                        SuperDialogManage.showContentDialog(
                            context,
                            null,
                            { isSure, dialog ->
                                dialog.dismissWith {
                                    if (isSure) {
                                        dismissWith {
                                            finishCallback.invoke(result)
                                        }
                                    }
                                }
                            },
                            getStringForResExt(R.string.lj_service_fanhuijiancha),
                            getStringForResExt(R.string.lj_service_chakanjieguo),
                            false,
                            false,
                            getStringForResExt(R.string.lj_tool_tip_datijieshu)
                        )
                    }
                } else {
                    // Not the last page, and the current page is answered, so go forward one page.
                    setCurrentItem(currentItem + 1, true)
                }
            }
        }
        findViewById<View>(R.id.vAIvClose).doubleClickExt {
            // Closing always asks for confirmation first. This popup dismisses only when the
            // dialog reports isSure as false, and answering stays open otherwise.
            SuperDialogManage.showContentDialog(
                context,
                getStringForResExt(R.string.lj_tool_tip_dati),
                { isSure, dialog ->
                    dialog.dismissWith {
                        if (!isSure) {
                            dismiss()
                        }
                    }
                },
                getStringForResExt(R.string.lj_service_querentuichu),
                getStringForResExt(R.string.lj_service_jixudati),
                false,
                false
            )
        }
    }

    /**
     * Outside touches and the back key cannot dismiss the popup. The close button's confirmation
     * is the only way out besides submitting.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
