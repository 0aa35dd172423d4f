package oms.mmc.lib_im.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.ImTeacherFansBinding
import app.multitype.ItemAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.adapter.TeacherFansItemBinder
import oms.mmc.lib_im.adapter.TextContentAdapter
import oms.mmc.lib_im.bean.TeacherFansData
import oms.mmc.lib_im.vm.TeacherFansVM

/**
 * 粉丝列表：the teacher's followers, opened from the income tab's "fans" menu. The first row is
 * the follower count (TextContentAdapter.Item), then one row per fan; tapping a fan opens a chat
 * with that user, the search button opens FansSearchActivity.
 */
class TeacherFansActivity : BaseLazyFragment<ImTeacherFansBinding>() {

    val viewModel: TeacherFansVM by viewModels()

    override fun setupViewBinding(): ImTeacherFansBinding = ImTeacherFansBinding.inflate(layoutInflater)

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            register(TextContentAdapter.Item::class.java, TextContentAdapter())
            register(TeacherFansData::class.java, TeacherFansItemBinder {
                TeacherChatActivity.startUi(viewBinding.root.context, it.user_id)
            })
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        viewBinding.btnSearch.doubleClickExt { viewModel.onSearchClick(it) }
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ onBindingReady() }, { onBindingReady() })
        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(isRefresh = true, isPull = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(isRefresh = false, isPull = true)
            }
        })
    }

    override fun onBindingReady() {
        viewBinding.vBaseLoadView.showLoading(getString(R.string.dramevex_loading))
        viewModel.loadData(isRefresh = true, isPull = false)
    }
}
