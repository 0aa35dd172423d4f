/*
 * Collects a score from 1 to 5 and a text review in a bottom popup, then passes both to
 * submitCallback. addInnerContent inflates the view binding into bottomPopupContainer, and
 * onCreate wires the views through that binding. Tag clicks append label text to the input,
 * confirm checks the score, and the gift button calls sendGiftCallback. Both callbacks receive the
 * dialog as receiver, so they can dismiss it. Neither confirm nor gift dismisses it here.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.velviria.core.action.view.TagAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velviria.core.action.view.FlowLayout
import app.databinding4.UserEvaluateDialogBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserAssessTagBean

class UserEvaluateDialog(
    context: Context,
    private val tags: MutableList<UserAssessTagBean>?,
    private val sendGiftCallback: UserEvaluateDialog.() -> Unit,
    private val submitCallback: UserEvaluateDialog.(score: Int, evaluate: String) -> Unit
) : BottomPopupView(context) {
    /**
     * Assigned in addInnerContent and null until then.
     */
    private var binding: UserEvaluateDialogBinding? = null
    override fun onCreate() {
        super.onCreate()
        // If binding is still null, no listener is attached and no button responds.
        binding?.let { binding ->
            val tagList = arrayListOf<String>()
            // Null tags and tags without label_name add nothing, so positions in tagList can
            // differ from indices in tags.
            tags?.forEach { t ->
                t.label_name?.let { n -> tagList.add(n) }
            }
            binding.tagLayout.adapter = TagAdapter(
                tagList,
                R.drawable.im_shape_access_tag_bg,
                Color.parseColor("#ffffff"),
                Color.parseColor("#999999"),
                13
            )
            binding.tagLayout.setOnTagClickListener(object : FlowLayout.OnTagClickListener {
                override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                    return appendTag(tagList, binding, view, position, parent)
                }
            })
            binding.cancelButton.doubleClickExt { dismiss() }
            binding.confirmButton.doubleClickExt {
                val text = binding.inputEvaluateView.text?.toString()?.trim()
                var score = 0
                // Each radio button sets its own value, giving a score from 1 to 5. With no button
                // checked, the score stays 0.
                when (binding.vRgScore.checkedRadioButtonId) {
                    binding.vRbScore1.id -> {
                        score += 1
                    }
                    binding.vRbScore2.id -> {
                        score += 2
                    }
                    binding.vRbScore3.id -> {
                        score += 3
                    }
                    binding.vRbScore4.id -> {
                        score += 4
                    }
                    binding.vRbScore5.id -> {
                        score += 5
                    }
                }
                // A zero score shows a toast and leaves the dialog open without calling
                // submitCallback.
                if (score == 0) {
                    showToastExt(R.string.im_assess_score_empty)
                    return@doubleClickExt
                }
                // Input that is empty or only whitespace trims to empty and is replaced by a fixed
                // default message.
                submitCallback(score, if (text.isNullOrEmpty()) "感谢老师耐心解答！" else text)
            }
            binding.sendGiftButton.doubleClickExt { sendGiftCallback() }
        }
    }

    /**
     * Back press and outside touch both dismiss the popup, and the input does not take focus
     * automatically when shown.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .autoFocusEditText(false)
            .asCustom(this)
            .show()
    }

    override fun addInnerContent() {
        // The view is inflated without attaching, so the root can be added to bottomPopupContainer
        // explicitly below.
        binding = UserEvaluateDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        binding?.root?.apply {
            bottomPopupContainer.addView(this)
        }
    }

    companion object {
        // Appends the clicked tag to the input text, comma-separated when the input is not empty
        private fun appendTag(
            tagList: ArrayList<String>,
            binding: UserEvaluateDialogBinding,
            view: View,
            position: Int,
            parent: FlowLayout
        ): Boolean {
            // If no label is found for the position, the result is null and the input stays
            // unchanged.
            val text = tagList.getListItemExt(position)
            text?.let {
                val content = binding.inputEvaluateView.text?.toString()
                // Example: input "A" and tag "B" give "A，B"; empty input and tag "B" give just
                // "B".
                binding.inputEvaluateView.setText(content + if (content.isNullOrEmpty()) it else "，$it")
            }
            // Always returns true, so every tag click counts as handled.
            return true
        }
    }
}
