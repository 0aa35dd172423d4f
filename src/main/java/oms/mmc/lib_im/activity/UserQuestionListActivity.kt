/*
 * Shows a paged, pull-to-refresh list of UserQuestion items for the user id passed in the "ID"
 * extra, with data loaded through UserQuestionListVm. getBindConfig registers a row binder and
 * hands it with the view model to ItemConfig. The binder sends audio-button taps back to the view
 * model's startPlaying, along with the button's animation drawable. onBindingReady shows the
 * loading view and runs the first non-pull load, which the load view's error and retry callbacks
 * repeat. Pull gestures refresh or load more, and playback stops in onPause.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.multitype.BaseViewHolder
import app.binding.ItemConfig
import app.databinding4.UserQuestionActivityBinding
import app.databinding4.UserQuestionItemBinding
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserQuestion
import oms.mmc.lib_im.vm.UserQuestionListVm
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.multitype.BaseBindingAdapter2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class UserQuestionListActivity : BaseLazyFragment<UserQuestionActivityBinding>() {
    companion object {
        /**
         * NEW_TASK lets callers start the screen from a non-Activity context. The id may be null
         * and is read back from "ID" in initView.
         */
        fun startUI(context: Context, id: String?) {
            val intent = Intent(context, UserQuestionListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("ID", id)
            }
            context.startActivity(intent)
        }
    }

    val viewModel by viewModels<UserQuestionListVm> { defaultViewModelProviderFactory }

    override fun setupViewBinding(): UserQuestionActivityBinding {
        return UserQuestionActivityBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig? {
        val adapter = BaseMultiTypeAdapter()

        // Every UserQuestion in the adapter is drawn by UserQuestionBinder, whose playback lambda
        // routes through the view model, so playback is controlled from one place.
        adapter.register(
            UserQuestion::class.java,
            UserQuestionBinder(startPlaying = { anim, videoUrl ->
                viewModel.startPlaying(anim, videoUrl)
            })
        )

        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        // 绑定一个默认进度条的dialog
        viewModel.bindDefaultDialog(this)
        // A missing extra yields null, which the view model receives as-is.
        val stringExtra = intent.getStringExtra("ID")
        viewModel.userId = stringExtra

        // Both the error callback and the retry callback restart the initial load, showing the
        // loading view again.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ onBindingReady() }, { onBindingReady() })
        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // isPull = true marks gesture-driven loads, unlike the initial load in
                // onBindingReady, which passes false.
                viewModel.loadUserQuickList(isRefresh = true, isPull = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadUserQuickList(isRefresh = false, isPull = true)
            }
        })
    }

    override fun onBindingReady() {
        viewBinding.vBaseLoadView.showLoading(getString(R.string.dramevex_loading))
        viewModel.loadUserQuickList(isRefresh = true, isPull = false)
    }

    override fun onPause() {
        // Playing audio is stopped before the screen goes to the background.
        viewModel.stopPlaying()
        super.onPause()
    }

    class UserQuestionBinder(
        val startPlaying: (anim: AnimationDrawable, url: String) -> Unit
    ) : BaseBindingAdapter2<UserQuestion, UserQuestionItemBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): UserQuestionItemBinding {
            return UserQuestionItemBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(
            binding: UserQuestionItemBinding?, item: UserQuestion, holder: BaseViewHolder
        ) {
            // A null binding means nothing is bound for this row.
            binding ?: return
            binding.data = item
            // Tapping the row opens the details screen, passing an empty id when item.id is null.
            binding.root.doubleClickExt {
                QuestionDetailsActivity.startUI(it.context, item.id ?: "")
            }
            // The answer block appears only when extend has at least one entry, and only the first
            // entry is bound.
            binding.blockAnswer.visibility = if (item.extend.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (binding.blockAnswer.visibility == View.VISIBLE) {
                val answer = item.extend!![0]
                binding.answer = answer
                binding.btnAudio.doubleClickExt {
                    // Requires the button's first compound drawable (left/start) to be an
                    // AnimationDrawable, since any other drawable makes this cast throw.
                    val anim = binding.btnAudio.compoundDrawables[0] as AnimationDrawable
                    // A null video_url is passed on as an empty string.
                    startPlaying(anim, answer.video_url.orEmpty())
                }
            }
        }
    }
}
