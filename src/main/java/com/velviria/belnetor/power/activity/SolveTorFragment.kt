/*
 * Shows the list for one festival type, with pull-to-refresh and load-more. newInstance stores the
 * type id in the arguments. createPageConfig gives the activity to SolveTorModel and attaches a
 * SolveTorAdapter, and onPageReady starts an automatic refresh that calls requestData with
 * isRefresh true. Each request passes the type, a page size of 20 and a callback that ends the
 * matching refresh or load-more animation.
 */
package com.velviria.belnetor.power.activity

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.solvetor.FragmentSolveTorBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SolveTorFragment :
    BaseSuperFastFragment<FragmentSolveTorBinding>() {

    companion object {
        fun newInstance(type: String): SolveTorFragment {
            val fragment = SolveTorFragment()
            val b = Bundle()
            b.putString("type", type)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * viewModels scopes the model to this fragment, so each tab keeps its own data.
     */
    private val viewModel: SolveTorModel by viewModels()

    override fun setupViewBinding(): FragmentSolveTorBinding {
        return FragmentSolveTorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.vSrl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(false)
            }
        })
    }

    override fun createPageConfig(): ItemConfig {
        // The model is given the activity before ItemConfig is built, so it holds the activity
        // before any loading starts.
        viewModel.setActivity(activity)
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mAdapter, SolveTorAdapter())
    }

    override fun onPageReady() {
        viewBinding.vSrl.autoRefresh()
    }

    private fun requestData(isRefresh: Boolean) {
        viewModel.requestFestivalData(
            arguments?.getString("type"),
            isRefresh,
            20,
            { _, exceptionInt ->
                if (isRefresh) {
                    // Only the animation that was started is finished, chosen by isRefresh.
                    viewBinding.vSrl.finishRefresh()
                } else {
                    viewBinding.vSrl.finishLoadMore()
                }
                // Each time the callback runs, its second value is passed to showToastExt.
                exceptionInt.showToastExt(false)
            }
        )
    }
}
