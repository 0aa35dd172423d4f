/*
 * Fragment showing a paged list of score records through BuddhaNumRecordAdapter, filtered by a
 * record type picked from a bottom list. The picked index is stored in viewModel.mShowType. Every
 * reload goes through the refresh layout's listener into loadData, whether it comes from the
 * filter, from first display or from the user's gesture. loadData asks the view model for data and
 * then hands the resulting page state to RefreshStateHelper to update the layout.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding5.UserScoreRecordBinding
import app.databinding3.BindingIds as BR
import com.lxj.xpopup.XPopup
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.vm.UserScoreRecordVM
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class UserScoreRecordActivity :BaseLazyFragment<UserScoreRecordBinding>(){

    private val viewModel by viewModels<UserScoreRecordVM>()


    override fun getBindConfig(): ItemConfig {
         // Hands this fragment to the view model before the config is built. The adapter is
         // exposed to the layout as the mAdapter binding variable.
         viewModel.setActivity(this)
        return ItemConfig(viewModel).addBindingParam(BR.mAdapter, BuddhaNumRecordAdapter())
    }

    override fun initView() {
        binding.vATvChooseRecord.dealClickExt {
            // Bottom list with three options and no title or icons. Passing mShowType as the
            // checked position marks the current filter; for example, it is 2 after the third
            // entry was chosen.
            XPopup.Builder(this@UserScoreRecordActivity).asBottomList(null,
                arrayOf(
                    getStringForResExt(R.string.lj_service_suoyoujilv),
                    getStringForResExt(R.string.lj_service_chongzhijilv),
                    getStringForResExt(R.string.lj_service_xiaohaojilv)
                ),null,viewModel.mShowType) { position, text ->
                viewModel.mShowType = position
                // The picked index replaces mShowType and its text becomes the chooser's label.
                // autoRefresh then reloads the list after 500 ms through onRefresh.
                binding.vATvChooseRecord.text = text
                //刷新处理
                binding.vSrlRefresh.autoRefresh(500)
            }.showNow()
        }

        //刷新相关
        binding.vSrlRefresh.setEnableRefresh(true)
        binding.vSrlRefresh.setEnableLoadMore(true)

        // Pull-down and autoRefresh call onRefresh, which calls loadData(true). Scrolling to the
        // end calls onLoadMore, which calls loadData(false). The flag goes straight to
        // requestData.
        binding.vSrlRefresh.setOnRefreshLoadMoreListener(object :RefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout2) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout2) {
                loadData(true)
            }
        })
    }

    /**
     * Calls requestNum once, then starts a refresh after 500 ms, which reaches the first load via
     * onRefresh.
     */
    override fun onBindingReady() {
        viewModel.requestNum()
        //刷新
        binding.vSrlRefresh.autoRefresh(500)
    }

    private fun loadData(refresh:Boolean){
        // Of the callback's results only pageState is used, and RefreshStateHelper applies it to
        // vSrlRefresh.
        viewModel.requestData(refresh){ pageState, list, isLastPage ->
            RefreshStateHelper.dealRefreshStatus(binding.vSrlRefresh,pageState)
        }
    }

    override fun setupViewBinding(): UserScoreRecordBinding {
        return UserScoreRecordBinding.inflate(layoutInflater)
    }

}
