/*
 * Shows a paged list of teachers for an id passed in as a fragment argument. `getInstance` stores
 * the id and `initView` reads it back into `extraId`, which every request then sends.
 * `refreshData` asks `UserTeacherListVM` for either a fresh load or the next page. It hands the
 * result to `RefreshStateHelper`, which settles the refresh layout and shows an error or empty
 * state on the load view. Tapping a card opens the ask-teacher page for that teacher's user id, or
 * the login page when no user is signed in.
 */
package oms.mmc.lib_im.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding4.TeacherListBaseBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.lib_im.adapter.UserTeacherListAdapter
import oms.mmc.lib_im.vm.UserTeacherListVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class UserTeacherListFragment : BaseSuperFastFragment<TeacherListBaseBinding>() {

    val viewModel by viewModels<UserTeacherListVM>()

    /**
     * Stays empty when no id argument was given.
     */
    var extraId: String = ""

    companion object {
        /**
         * A null id is stored as null and read back in `initView` as an empty string.
         */
        fun getInstance(id: String?): UserTeacherListFragment {
            val fragment = UserTeacherListFragment()
            fragment.arguments = Bundle().apply {
                putString("extra_key_id", id)
            }
            return fragment
        }
    }

    private fun refreshData(isRefresh: Boolean) {
        // True means a fresh load (first show, pull-down or retry); false means load more, which
        // never shows the full-screen loading view.
        if (isRefresh) {
            //下拉刷新时用不着loading
            if (!viewBinding.vSmartRefresh.isRefreshing){
                viewBinding.vBaseLoadView.showLoading()
            }
        }
        // The callback passes the refresh state and any error to the helper, which ends the
        // refresh or load-more animation and forwards a type and message to the load view.
        viewModel.requestData(extraId, isRefresh) { refreshState, error ->
            RefreshStateHelper.dealRefreshAndLoading(viewBinding.vSmartRefresh, refreshState, error) { type, s ->
                viewBinding.vBaseLoadView.showType(type, s)
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        // The online config value decides whether cards show the teacher status tag, and it falls
        // back to false.
        val showTeacherStateTag = OnlineDataManager.getBooleanValue("lj_user_im_is_show_teacher_status_in_card", false)
        val mAdapter = UserTeacherListAdapter(showTeacherStateTag) { _, item ->
            if (LoginManage.isLogin()) {
                ARouteServices.getARouteServiceForPower()?.goToAskTeacherUI(context, item.user_id)
            } else {
                SuperIntentManage.goToLogin(context)
            }
        }
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mAdapter, mAdapter)
    }

    override fun onPageReady() {
        refreshData(true)
    }

    override fun initView() {
        extraId = arguments?.getString("extra_key_id") ?: ""

        viewBinding.vBaseLoadView.configShow(null, null, null, null, true)
        // The first listener does nothing, so only retry reloads, and it does so as a fresh load.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({}, { refreshData(true) })
        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshData(false)
            }

        })
    }

    override fun setupViewBinding(): TeacherListBaseBinding {
        return TeacherListBaseBinding.inflate(layoutInflater)
    }
}
