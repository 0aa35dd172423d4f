/*
 * Shows a paged RecyclerView list of MyAnswer items and picks one of two row binders for each item
 * by isAnswering(). The view model loads pages on first bind, on pull-to-refresh and on load-more,
 * and it emits timer values. Each tick is passed to the answering binder, which rebinds its
 * attached rows so their countdowns redraw. An answering row works out its remaining time from
 * surplus_time, startTimer and the latest tick, and asks the view model to remove the item once
 * that time reaches zero. An answered row shows a contact button unless the item is refunded.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.util.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.max
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.appendColorText
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.MyAnswer
import oms.mmc.lib_im.vm.MyAnswerVm
import app.binding.ItemConfig
import app.databinding4.MyAnswerActivityBinding
import app.databinding4.TeacherItemMyAnswerBinding
import app.multitype.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayoutHandle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import app.multitype.BaseBindingAdapter2
import decoration.SpacingDecoration

/**
 * 命理师我的回答列表页面
 */
class MyAnswerActivity : BaseBindingActivity<MyAnswerActivityBinding>() {
    val viewModel: MyAnswerVm by viewModels()
    /**
     * Lazy, so the same instance is registered in the adapter and fed ticks in initView; a second
     * instance would get ticks while the adapter's rows never redraw.
     */
    val answeringBinder: AnsweringBinder by lazy {
        AnsweringBinder {
            viewModel.removeItem(it)
        }
    }
    /**
     * The contact click passes this activity as the context along with the item's user_center_id.
     */
    val answeredBinder: AnsweredBinder by lazy {
        AnsweredBinder {
            viewModel.contactUserClick(this, it.user_center_id)
        }
    }
    override fun getBindConfig(): ItemConfig? {

        return ItemConfig(viewModel, BaseMultiTypeAdapter().apply {
            // Both binders serve the same class, and the linker routes each item by isAnswering():
            // true goes to AnsweringBinder, false goes to AnsweredBinder.
            register(MyAnswer::class).to(answeringBinder,answeredBinder).withKotlinClassLinker { _, item ->
                if (item.isAnswering()) AnsweringBinder::class else AnsweredBinder::class
            }
        }, SpacingDecoration().setBorder(16f).setSizeDp(16f))
    }

    override fun initView() {
        viewModel.bindDefaultDialog(this)
        // Both the error and retry actions rerun onBindingReady, which shows the loading view
        // again and reloads from scratch.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ onBindingReady() }, { onBindingReady() })

        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayoutHandle) {
                // Load-more and refresh differ only in the first argument, and both pass true as
                // the second, unlike the initial load in onBindingReady.
                viewModel.loadAnswerList(false, true)
            }

            override fun onRefresh(refreshLayout: RefreshLayoutHandle) {
                viewModel.loadAnswerList(true, true)
            }
        })

        // The observer is tied to this activity's lifecycle, so ticks stop reaching the binder
        // once the activity is destroyed.
        viewModel.timerValue.observe(this) {
            answeringBinder.onTick(it)
        }
    }

    override fun onBindingReady() {
        viewBinding.vBaseLoadView.showLoading(getString(R.string.dramevex_loading))
        viewModel.loadAnswerList(true, false)
    }

    override fun setupViewBinding() = MyAnswerActivityBinding.inflate(layoutInflater)

    class AnsweredBinder(private val onContactsClick: (MyAnswer) -> Unit) :
        BaseBindingAdapter2<MyAnswer, TeacherItemMyAnswerBinding>() {
        override fun onBindViewHolder(
            binding: TeacherItemMyAnswerBinding?,
            item: MyAnswer,
            holder: BaseViewHolder
        ) {
            // A null binding means there is nothing to fill, so the row is left untouched.
            binding ?: return
            binding.data = item

            SuperImageManage.loadImgForRound(
                item.avatar,
                binding.ivAvatar,
                IMUtilManager.getGenderStrDefaultAvatar(item.record_info?.gender)
            )
            // Under the linker this binder only gets items whose isAnswering() is false, so the
            // finish string is the branch taken in practice.
            binding.tvStatus.text = if (item.isAnswering()) {
                getStringForResExt(R.string.teacher_my_answer_status_ing)
            } else {
                getStringForResExt(R.string.teacher_my_answer_status_finish)
            }
            // Set on every bind because recycled rows keep the visibility left by the previous
            // item.
            binding.btnContact.isVisible = item.isRefund().not()
            binding.btnContact.doubleClickExt {
                onContactsClick(item)
            }
            binding.btnAnswer.doubleClickExt {
                // A null id is passed on as an empty string rather than skipping navigation.
                QuestionDetailsActivity.startUI(it.context, item.id ?: "")
            }
            binding.root.doubleClickExt {
                QuestionDetailsActivity.startUI(it.context, item.id ?: "")
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemMyAnswerBinding {
            // The timer view is hidden once at inflate time, since answered rows never show a
            // countdown.
            return TeacherItemMyAnswerBinding.inflate(parent.layoutInflater, parent, false)
                .also { it.tvTimer.isVisible = false }
        }
    }

    class AnsweringBinder(private val removeCallback: (MyAnswer) -> Unit) :
        BaseBindingAdapter2<MyAnswer, TeacherItemMyAnswerBinding>() {
        /**
         * Shared by every row of this binder; 0 means no tick has arrived yet, which the
         * remaining-time formula treats as no elapsed time.
         */
        private var currentTime: Long = 0L
        override fun onBindViewHolder(
            binding: TeacherItemMyAnswerBinding?,
            item: MyAnswer,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            SuperImageManage.loadImgForRound(
                item.avatar,
                binding.ivAvatar,
                IMUtilManager.getGenderStrDefaultAvatar(item.record_info?.gender)
            )
            binding.tvStatus.text = if (item.isAnswering()) {
                getStringForResExt(R.string.teacher_my_answer_status_ing)
            } else {
                getStringForResExt(R.string.teacher_my_answer_status_finish)
            }

            // The label is set first and the formatted time is then appended to it in grey, so
            // each bind rebuilds the whole text.
            binding.tvTimer.setText(R.string.teacher_my_answer_remaining_time)
            // Remaining ms = surplus_time seconds × 1000 minus the time elapsed since startTimer
            // on the clock last passed to onTick. Example: surplus_time 60, startTimer 1000,
            // currentTime 31000 gives 60000 − 30000 = 30000 ms. Before the first tick currentTime
            // is 0, so no elapsed time is subtracted yet.
            var totalTime = item.surplus_time * 1000L - (if (currentTime == 0L) 0L else currentTime - item.startTimer)
            // Clamps overdue items to 0, so with surplus_time 60, startTimer 1000 and currentTime
            // 90000 the row shows 0 instead of −29000 ms.
            totalTime = max(0L, totalTime)

            binding.tvTimer.appendColorText(
                SuperDateManage.timerFormat(totalTime),
                getColorForResExt(R.color.lj_service_color_999999)
            )

            binding.root.doubleClickExt {
                QuestionDetailsActivity.startUI(it.context, item.id ?: "")
            }
            // Only an exactly zero result, which after the clamp covers every expired item,
            // triggers removal through the view model's removeItem.
            if (totalTime == 0L){
                removeCallback(item)
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemMyAnswerBinding {
            return TeacherItemMyAnswerBinding.inflate(parent.layoutInflater, parent, false)
                .also {
                    // Answering rows hide both action buttons once at inflate, so only a tap on
                    // the row itself opens the details screen.
                    it.btnContact.isVisible = false
                    it.btnAnswer.isVisible = false
                }
        }

        fun onTick(time: Long) {
            // The new time must be stored before the rows are notified, because notifyItemChanged
            // reruns onBindViewHolder, which reads currentTime.
            currentTime = time
            holders.forEach { key, value ->
                value.get()?.let {
                    // A holder that is still attached but whose position is pending or removed is
                    // skipped rather than notified.
                    if (it.adapterPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(it.adapterPosition)
                    }
                }
            }
        }

        /**
         * Tracks only attached holders, keyed by holder hashCode; weak references keep the map
         * from holding recycled holders alive.
         */
        private val holders = SparseArray<WeakReference<RecyclerView.ViewHolder>>()

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Registering on attach makes each visible answering row take part in the next onTick.
            holders.put(holder.hashCode(), WeakReference(holder))
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            // The entry is removed before super so a detached row is no longer notified on later
            // ticks.
            holders.remove(holder.hashCode())
            super.onViewDetachedFromWindow(holder)
        }
    }
}
