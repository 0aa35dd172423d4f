/*
 * Shows teacher categories as tabs over a ViewPager2, one UserTeacherListFragment per category,
 * opening on the category whose id matches the "extra_key_id" extra. getBindConfig gives the view
 * model this screen, and onBindingReady shows loading and requests the categories. The pages and
 * tabs are then built inside the request callback. A null or empty result only hides loading.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.ItemConfig
import app.databinding4.UserTeacherListBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.lib_im.fragment.UserTeacherListFragment
import oms.mmc.lib_im.vm.UserTeacherTypeVM

class UserTeacherListActivity : BaseLazyFragment<UserTeacherListBinding>() {

    companion object {
        /**
         * A null context starts nothing. The id is stored under "extra_key_id" and becomes
         * categoryId in initView.
         */
        fun startUI(context: Context?, question_id: String?) {
            context?.let {
                val intent = Intent(context, UserTeacherListActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("extra_key_id", question_id)
                }
                context.startActivity(intent)
            }
        }
    }

    val viewModel by viewModels<UserTeacherTypeVM> { defaultViewModelProviderFactory }

    /**
     * This is the id of the tab to preselect. When no category id equals it, the first tab is
     * shown.
     */
    var categoryId = ""

    override fun setupViewBinding(): UserTeacherListBinding {
        return UserTeacherListBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig? {
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        intent.getStringExtra("extra_key_id").let {
            categoryId = it ?: ""
        }
    }

    override fun onBindingReady() {
        showLoading()
        viewModel.requestData { list, error ->
            hideLoading()
            // The error argument is not inspected, so a null or empty list leaves the pager
            // without an adapter.
            if (list.isNullOrEmpty()) {
                return@requestData
            }

            val mutableList = mutableListOf<Normal2Bean>()
            var currentTabId = 0
            // For ids ["a","b","c"] and categoryId "b", currentTabId becomes 1. With duplicate
            // ids, the last match wins.
            list.forEachIndexed { index, bean ->
                if (categoryId == bean.id) {
                    currentTabId = index
                }
                mutableList.add(
                    Normal2Bean(UserTeacherListFragment.getInstance(bean.id), bean.cate_name ?: "")
                )
            }

            viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, mutableList)
            // Setting the limit to the page count keeps every category fragment alive once it is
            // created.
            viewBinding.vVp2.offscreenPageLimit = mutableList.size
            // Passing false jumps straight to the preselected tab without a scroll animation.
            viewBinding.vVp2.setCurrentItem(currentTabId, false)

            // The mediator is attached after the adapter is set, and tab titles come from
            // cate_name, which is empty when null.
            TabLayoutMediator(viewBinding.vTabLayout, viewBinding.vVp2) { tab, position ->
                tab.text = mutableList.getListItemExt(position)?.title
            }.attach()
        }
    }
}
