/*
 * Shows a paged question list from TeacherAllQuestionVM with pull-to-refresh and load-more.
 * createPageConfig registers the item binder and list spacing, then hands the view model and
 * adapter to the binding through ItemConfig. onPageReady starts the first load. Every load goes
 * through refreshData, which passes the request result to RefreshStateHelper so it can finish the
 * refresh layout and switch the load view to the matching state.
 */
package oms.mmc.lib_im.fragment

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding4.TeacherAllQuestionBinding
import decoration.SpacingDecoration
import oms.mmc.lib_im.BR
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.setDefaultAnimatorExt
import oms.mmc.lib_im.adapter.TeacherAllQuestionBinder
import oms.mmc.lib_im.vm.TeacherAllQuestionVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class TeacherAllQuestionFragment : BaseSuperFastFragment<TeacherAllQuestionBinding>() {

    val viewModel: TeacherAllQuestionVM by viewModels()

    override fun setupViewBinding(): TeacherAllQuestionBinding {
        return TeacherAllQuestionBinding.inflate(layoutInflater)
    }

    override fun initView() {

        viewBinding.vRv.setDefaultAnimatorExt(false)

        viewBinding.vBaseLoadView.configShow(null, null, null, null, true)
        // The first callback does nothing; the second, retry, reloads as a fresh refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
        }, {
            refreshData(true)
        })

        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshData(false)
            }
        })
    }

    private fun refreshData(isRefresh: Boolean) {
        // The full loading view is shown only for a refresh that the pull gesture did not start,
        // so a pull never covers the list; load-more never shows it.
        if (isRefresh && !viewBinding.vSmartRefresh.isRefreshing) {
            viewBinding.vBaseLoadView.showLoading()
        }
        viewModel.requestData(isRefresh) { success, msg ->
            RefreshStateHelper.dealRefreshAndLoading(viewBinding.vSmartRefresh, success, msg) { type, errorMessage ->
                viewBinding.vBaseLoadView.showType(type, errorMessage)
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // Passes the host activity to the view model; it is null if the fragment is not attached.
        viewModel.setActivity(activity)
        val adapter = ItemAdapter()
        adapter.register(TeacherAllQuestionBinder.Item::class.java, TeacherAllQuestionBinder())

        viewBinding.vRv.addItemDecoration(SpacingDecoration().setBorder(8F).setSizeDp(15F))

        return ItemConfig(viewModel).addBindingParam(BR.rAdapter, adapter)
    }

    override fun onPageReady() {
        refreshData(true)

    }
}
