/*
 * Binds a home block of recommended teachers. It hides the block when the list is empty, hands an
 * adapter, the list and a load state to the data binding, and fills the shared title layout. Two
 * button clicks go to an optional callback. The constructor's showMore flag and callback reach the
 * list only through a newly built UserTellRecommendAdapter.
 */
package oms.mmc.liba_power.ask.adapter

import binder.BaseBinder
import app.databinding2.HomeAskRecommendBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

class HomeAskRecommendBinder(
    private val showMore: Boolean,
    private val callback: ((Int, HomeAskRecommendTeacherBean?) -> Unit)? = null
) : BaseBinder<HomeAskRecommendBinder.HomeAskRecommendItem, HomeAskRecommendBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.core_binder_home_ask_recommend
    }

    override fun onBindViewHolder(binding: HomeAskRecommendBinding?, item: HomeAskRecommendItem, holder: BaseViewHolder) {
        // Every access uses a safe call, so a null binding turns the whole bind into a no-op; a
        // null or empty beanList hides the root.
        binding?.root.showForLayoutParamsExt(!item.beanList.isNullOrEmpty())
        ((binding?.recyclerView?.adapter as? UserTellRecommendAdapter) ?: UserTellRecommendAdapter(showMore, callback)).apply {
            binding?.adapter = this
        }
        binding?.list = item.beanList
        binding?.showLoadState = item.showLoadState
        val title = item.title

        // Title visibility follows the title text, while the description and line views are always
        // given an empty string.
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title

        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = ""
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt("")

        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt("")

        // The more button reports 3 and the load-more view reports 4, both with no bean; with no
        // callback these clicks do nothing.
        binding?.moreBtn.doubleClickExt {
            callback?.invoke(3, null)
        }

        binding?.loadMoreView.doubleClickExt {
            callback?.invoke(4, null)
        }
    }

    /**
     * showLoadState is a var, so the same item can carry a new load state into a later bind.
     */
    data class HomeAskRecommendItem(
        val beanList: List<HomeAskRecommendTeacherBean>?,
        val title: String? = null,
        val marginStartDp: Int? = 16,
        val marginEndDp: Int? = 16,
        val marginTopDp: Int? = 12,
        val marginBottomDp: Int? = 12,
        var showLoadState: Int = 0,
    )
}
