/*
 * Shows the teachers the user has connected with before and lets them reconnect; if there is no
 * history, it opens the teacher intro page and closes. startUI checks login and then launches the
 * screen with two intent extras, and initView hands that intent to the view model. initView then
 * wires the list, registers observers on connectListLiveData and teacherIntro, and only after that
 * calls loadData. A call listener registered with TRTCManager closes the screen when a call ends,
 * and onDestroy unregisters it. HistoryAdapter binds one row per past connection, and each row
 * holds its own LabelAdapter for that teacher's labels.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import call.CallEventListener
import app.databinding4.ImItemLabelBinding
import app.databinding4.ItemUserHistoryConnectBinding
import app.databinding4.UserHistoryConnectBinding
import decoration.SpacingDecoration
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.adapter.BaseBindingAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.bean.UserHistoryConnect
import oms.mmc.lib_im.vm.UserHistoryConnectVm

class UserHistoryConnectActivity : BaseLazyFragment<UserHistoryConnectBinding>() {
    val viewModel: UserHistoryConnectVm by viewModels()

    private val historyAdapter = HistoryAdapter()

    companion object {
        // A logged-out user is sent to msgClick's login flow, or nowhere if msgClick is null, and
        // the screen is never opened; otherwise callType and extra travel as "TYPE" and "EXTRA"
        // extras.
        fun startUI(context: Context, callType: String, extra: String) {
            if (!MsgHandler.getMsgHandler().isLogin) {
                val msgClick = MsgHandler.getMsgHandler().msgClick
                msgClick?.goLogin(context)
            } else {
                val intent = Intent(context, UserHistoryConnectActivity::class.java)
                intent.putExtra("TYPE", callType)
                intent.putExtra("EXTRA", extra)
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        // This runs before loadData at the end of the block, so the view model already has the
        // launch intent when loading starts.
        viewModel.init(intent)
        with(viewBinding) {
            // The title stays hidden until a non-empty history arrives; an empty result closes the
            // screen instead.
            navigationView.showTitle(false)
            rvHistory.addItemDecoration(SpacingDecoration().setSizeDp(10f).setBorder(10f))
            rvHistory.adapter = historyAdapter

            btnConnection.text = getString(R.string.im_teacher_info_connect_btn)
            // The bottom button passes no teacher id, unlike a row click, which passes that row's
            // anchor_user_id.
            btnConnection.doubleClickExt {
                viewModel.toTeacherIntroUI(this@UserHistoryConnectActivity, true)
            }

            viewModel.connectListLiveData.observe(this@UserHistoryConnectActivity) {
                // A null list and an empty list are both treated as no history.
                if (it.isNullOrEmpty()) {
                    // No connection history: go straight to the teacher intro page
                    viewModel.toTeacherIntroUI(this@UserHistoryConnectActivity, false)
                    finish()
                } else {
                    viewBinding.navigationView.showTitle(true)
                    viewBinding.btnConnection.visibility = View.VISIBLE
                    historyAdapter.resetNotify(it)
                }
            }

            // Every emission triggers showFakeInvite; the emitted value itself is ignored.
            viewModel.teacherIntro.observe(this@UserHistoryConnectActivity) {
                viewModel.showFakeInvite(this@UserHistoryConnectActivity)
            }
            viewModel.loadData(true, false)
        }
        // The listener is a property, so it is already initialised at construction, before
        // initView runs.
        TRTCManager.addTrtcDelegate(trtcListener)
    }

    private val trtcListener = object : CallEventListener {
        override fun onCallEnd() {
            finish()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so TRTCManager keeps no reference to this finished
        // screen.
        TRTCManager.removeTrtcDelegate(trtcListener)
        super.onDestroy()
    }

    override fun setupViewBinding(): UserHistoryConnectBinding {
        return UserHistoryConnectBinding.inflate(layoutInflater)
    }

    inner class HistoryAdapter : BaseBindingAdapter<UserHistoryConnect, ItemUserHistoryConnectBinding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemUserHistoryConnectBinding {
            // The label decoration and LabelAdapter are created once per row view, not per bind,
            // so a recycled row reuses them and onBindViewHolder only resets the label data.
            val binding = ItemUserHistoryConnectBinding.inflate(parent.layoutInflaterExt, parent, false)
            binding.rvLabels.addItemDecoration(SpacingDecoration().setSizeDp(6f))
            binding.rvLabels.adapter = LabelAdapter()
            return binding
        }

        override fun onBindViewHolder(
            holder: ReportViewHolder,
            binding: ItemUserHistoryConnectBinding,
            data: UserHistoryConnect
        ) {
            ImageLoader2.getInstance().loadUrlImageToRound(
                this@UserHistoryConnectActivity,
                data.avatar,
                binding.ivAvatar,
                R.drawable.lj_base_default_image_circle
            )
            // Maps status codes to text: for example, "2" shows the lj_service_lixian string,
            // while any unlisted code gives an empty string.
            binding.tvTag.text = when (data.status) {
                "1" -> getStringForResExt(R.string.lj_service_kongxian)
                "2" -> getStringForResExt(R.string.lj_service_lixian)
                "3" -> getStringForResExt(R.string.lj_service_manglv)
                else -> ""
            }
            // An empty tag text, from an unlisted status, hides the tag view.
            binding.tvTag.visibleOrGoneExt(binding.tvTag.text.isNotEmpty())
            binding.tvName.text = data.nickname
            binding.tvIntro.text = data.introduction
            (binding.rvLabels.adapter as? LabelAdapter)?.resetNotify(data.label)

            // Opens the intro for this row's teacher, using the same true flag as the bottom
            // button.
            binding.root.doubleClickExt {
                viewModel.toTeacherIntroUI(this@UserHistoryConnectActivity, true, data.anchor_user_id)
            }
        }
    }

    inner class LabelAdapter : BaseBindingAdapter<String, ImItemLabelBinding>() {

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ImItemLabelBinding {
            return ImItemLabelBinding.inflate(parent.layoutInflaterExt, parent, false)
        }

        override fun onBindViewHolder(holder: ReportViewHolder, binding: ImItemLabelBinding, data: String) {
            binding.tvLabel.text = data
        }

    }
}
