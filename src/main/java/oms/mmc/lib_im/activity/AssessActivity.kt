/*
 * Shows a rating screen for one room's session. startUI opens it with the room id and a comment
 * flag. initView first passes the intent to AssessVm, then wires the submit and reconnect buttons
 * and observes roomOrder and liveTagData, and only then shows loading and calls loadData, so the
 * observers are in place before any data arrives. Submitting sends a 1–5 score and a text to
 * postEvaluate. Leaving with back first sends a broadcast.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.lib_im.R
import oms.mmc.lib_im.vm.AssessVm
import app.binding.ItemConfig
import app.databinding4.AssessBinding
import com.velviria.core.action.view.TagAdapter

class AssessActivity : BaseLazyFragment<AssessBinding>() {

    companion object {
        /**
         * With a null context a bare intent is built but never started, so the call does nothing;
         * FLAG_ACTIVITY_NEW_TASK lets callers without an activity context start it.
         */
        fun startUI(context: Context?, room_id: String?, showComment: Boolean = false) {

            val intent = if (context != null) Intent(context, AssessActivity::class.java) else Intent()
            intent.putExtra("ID", room_id)
            intent.putExtra("IS_CAN_COMMENT", showComment)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context?.startActivity(intent)
        }
    }

    val viewModel: AssessVm by viewModels()

    override fun setupViewBinding(): AssessBinding {
        return AssessBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        // The view model receives this screen here, in addition to the calls made later from
        // initView.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        // The intent carries the "ID" and "IS_CAN_COMMENT" extras put by startUI and reaches the
        // view model before loadData runs at the end of this method.
        viewModel.init(intent)
        viewModel.bindDefaultDialog(this@AssessActivity)
        viewBinding.navigationView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })

        doubleClickExt(viewBinding.btnSubmit) {

            val content = viewBinding.etEvaluate.getText()?.toString()?.trim()

            // A RadioGroup reports -1 when nothing is checked, which matches no branch and gives
            // 0; for example, checking the fourth button gives 4, which is sent as "4".
            val level = when (viewBinding.vRgScore.checkedRadioButtonId) {
                viewBinding.vRbScore1.id -> 1
                viewBinding.vRbScore2.id -> 2
                viewBinding.vRbScore3.id -> 3
                viewBinding.vRbScore4.id -> 4
                viewBinding.vRbScore5.id -> 5
                else -> 0
            }

            // Because a score of 0 is rejected here, postEvaluate only ever receives "1" to "5".
            if (level == 0) {
                showToastExt(R.string.im_assess_score_empty)
                return@doubleClickExt
            }

            viewModel.postEvaluate(
                this@AssessActivity,
                level.toString(),
                if (content.isNullOrEmpty()) "感谢老师耐心解答！" else content
            )
        }

        doubleClickExt(viewBinding.btnConnection) {
            viewModel.reConnect(this@AssessActivity)
        }

        viewModel.roomOrder.observe(this) {
            ImageLoader2.getInstance().loadUrlImageToRound(
                this@AssessActivity,
                it.anchor?.avatar,
                viewBinding.ivAvatar,
                R.drawable.lj_base_default_image_circle
            )

            viewBinding.tvName.text = it.anchor?.nickname

            viewBinding.tvTeacherIntro.text = it.introduction?.replace("\n", " ")

            // Assigning text first resets the field, so the two appends below do not pile up when
            // roomOrder emits again.
            viewBinding.tvConnectTime.text = it.duration

            viewBinding.tvConnectTime.append("\n${getString(R.string.im_assess_free_time)}${viewModel.getFormatTime(it.free_duration)}")
            viewBinding.tvConnectTime.append("\n${getString(R.string.im_assess_pay_time)}${viewModel.getFormatTime(it.pay_duration)}")

            viewBinding.tvConnectCost.text = it.unit_price

            viewBinding.tvConnectTotal.text = it.amount

            // A null liveIsShowComment counts as not true, so the detail panel shows whenever an
            // evaluation exists and the flag is unset or false.
            if (it.evaluate != null && viewModel.liveIsShowComment.value != true) {
                viewBinding.vClEvaluateDetail.visibleExt()
            } else {
                viewBinding.vClEvaluateDetail.goneExt()
            }
        }

        viewModel.liveTagData.observe(this) {

            if (it == null) return@observe

            viewBinding.vTagFlowLayoutEvaluate.adapter = TagAdapter(
                it,
                R.drawable.im_shape_access_tag_bg,
                Color.parseColor("#ffffff"),
                Color.parseColor("#999999"),
                13
            )

            // A clicked tag is appended to the input, with "，" only when the box already has text:
            // an empty box plus "A" gives "A", then "B" gives "A，B". A null item leaves the text
            // unchanged, and returning true marks the click as handled.
            viewBinding.vTagFlowLayoutEvaluate.setOnTagClickListener { view, position, parent ->
                val value = it.getListItemExt(position)

                if (value != null) {
                    viewBinding.etEvaluate.setText(
                        "${
                            viewBinding.etEvaluate.getText().toString()
                        }${
                            if (viewBinding.etEvaluate.getText()
                                    .isNullOrEmpty()
                            ) "" else "，"
                        }${value}"
                    )
                }

                return@setOnTagClickListener true
            }
        }

        viewBinding.loadingView.showLoading()
        viewModel.loadData()

    }

    override fun onBackPressedSupport() {
        val sendBroadcastIntent = Intent("lj_action_user_chat_finish_assess")

        // The broadcast goes out before super, so listeners are notified on every exit through
        // this override, including the top bar's start button.
        sendBroadcastIntent.putExtra("extra_key_chat_access_type", 3)
        SuperIntentManage.sendBroadcast(this, sendBroadcastIntent)

        super.onBackPressedSupport()
    }
}
