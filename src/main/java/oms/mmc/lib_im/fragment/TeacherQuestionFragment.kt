/*
 * Shows a pull-to-refresh, load-more list of QuestionHall cards whose data, card colour and
 * new-question count all come from QuestionHallVm. Refresh and load-more gestures call
 * loadQuestionData, and the view model's LiveData drives the count banner and card tint.
 * QuestionBinder reads the card colour through a lambda at bind time, so a colour change only
 * appears once the rows are rebound. Tapping a card opens its details, and its answer button
 * passes the item back to the view model to grab.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.multitype.BaseBindingAdapter2
import app.databinding4.TeacherFragmentMainQuestionBinding
import app.databinding4.TeacherItemQuestionHallBinding
import decoration.SpacingDecoration
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.addStatusBarExt
import oms.mmc.fortunetelling.baselibrary.ext.appendColorText
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setMatchingColorText
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.QuestionDetailsActivity
import oms.mmc.lib_im.bean.QuestionHall
import oms.mmc.lib_im.vm.QuestionHallVm
import app.binding.ItemConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import app.multitype.BaseViewHolder

class TeacherQuestionFragment : BaseSuperFastFragment<TeacherFragmentMainQuestionBinding>() {
    val viewModel by viewModels<QuestionHallVm>()
    /**
     * Lazy, so the binder is built on first use. Its colour lambda reads the view model's current
     * value on every bind, falling back to white while that value is null.
     */
    val questionBinder by lazy {
        QuestionBinder({
            viewModel.cardBgColorObserver.value ?: "#FFFFFF"
        }, {
            viewModel.grabQuestion(requireActivity(), it)
        })
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.bindDefaultDialog(this)
        val adapter = BaseMultiTypeAdapter().apply {
            // Routes every QuestionHall item in the list to this one binder.
            register(QuestionHall::class.java, questionBinder)
        }
        val spacingDecoration = SpacingDecoration().setBorder(16f).setSizeDp(16f)
        return ItemConfig(viewModel, adapter, spacingDecoration)
    }

    override fun initView() {
        viewBinding.titleLayout.addStatusBarExt()
        // Both the error and the retry action restart the full initial load.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ onPageReady() }, { onPageReady() })
        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The first flag is true for a refresh and false for a load-more. The second flag
                // is true for gesture-driven loads, while onPageReady passes false.
                viewModel.loadQuestionData(true, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadQuestionData(false, true)
            }
        })
        // Clears the banner data with null, then refreshes unless a refresh is already running, so
        // repeated taps don't stack refreshes.
        viewBinding.tvPop.doubleClickExt {
            viewModel.postPopData(null)
            if (!viewBinding.vSmartRefresh.isRefreshing) {
                viewBinding.vSmartRefresh.autoRefresh()
            }
        }
        viewModel.quickNumObserver.observe(this) {
            // The banner is hidden when there is no data or the count is zero. For example, with
            // nums 3 the formatted string gets "3" coloured orange, and the look label is then
            // appended in a second colour.
            viewBinding.tvPop.isVisible = it != null && it.nums > 0
            if (it != null) {
                val text = String.format(getStringForResExt(R.string.teacher_question_hall_pop), it.nums)
                viewBinding.tvPop.setMatchingColorText(text, "${it.nums}", getColorForResExt(R.color.service_color_ff9b31))
                viewBinding.tvPop.appendColorText("  ${getString(R.string.teacher_question_hall_look)}", getColorForResExt(R.color.lj_service_color_e7b474))
            }
        }
        viewModel.cardBgColorObserver.observe(this) {
            viewBinding.rvQuickList.adapter?.apply {
                // Rebinds every row so each card rereads the new colour. The safe call skips this
                // when no adapter is attached.
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    override fun onPageReady() {
        viewBinding.vBaseLoadView.showLoading(getString(R.string.dramevex_loading))
        viewModel.loadQuestionData(true, false)
    }

    override fun setupViewBinding() = TeacherFragmentMainQuestionBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Skips the automatic refresh on resume while the initial loading overlay is shown or a
        // load-more is in progress.
        if (viewBinding.vBaseLoadView.currentType == BaseLoadView.Status.LOADING) return
        if (viewBinding.vSmartRefresh.isLoading) return
        viewBinding.vSmartRefresh.autoRefresh()
        viewBinding.rvQuickList.adapter?.itemCount
    }

    class QuestionBinder(
        val getBgColor: () -> String,
        val grabClick: (QuestionHall) -> Unit
    ) : BaseBindingAdapter2<QuestionHall, TeacherItemQuestionHallBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemQuestionHallBinding {
            return TeacherItemQuestionHallBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(binding: TeacherItemQuestionHallBinding?, item: QuestionHall, holder: BaseViewHolder) {
            binding?.apply {
                data = item
                // An unparsable colour string falls back to a white tint
                val tint = try {
                    Color.parseColor(getBgColor())
                } catch (e: Throwable) {
                    -1
                }
                // The tint is set on every bind because recycled rows would otherwise keep the
                // previous colour.
                root.backgroundTintList = ColorStateList.valueOf(tint)
                root.doubleClickExt {
                    // A null id is passed on as an empty string.
                    QuestionDetailsActivity.startUI(root.context, item.id ?: "")
                }
                btnAnswer.doubleClickExt {
                    // The grab itself goes through the view model, using the fragment's activity.
                    grabClick(item)
                }
            }
        }
    }
}
