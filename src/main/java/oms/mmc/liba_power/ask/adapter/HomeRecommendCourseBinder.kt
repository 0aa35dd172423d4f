/*
 * Binds a home-page recommended course section: an optional title header above a nested list of
 * HomeCourseBinder items. onCreateViewHolder attaches one ItemAdapter per view holder, with
 * HomeCourseItem registered to it. Each onBindViewHolder then only hands the list and the title to
 * the binding.
 */
package oms.mmc.liba_power.ask.adapter

import binder.BaseBinder
import app.databinding2.HomeRecommendCourseBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.liba_power.R

class HomeRecommendCourseBinder : BaseBinder<HomeRecommendCourseBinder.HomeRecommendCourseItem, HomeRecommendCourseBinding>() {
    override fun getLayoutId(): Int = R.layout.core_binder_home_recommend_course

    override fun onBindViewHolder(vb: HomeRecommendCourseBinding?, entity: HomeRecommendCourseItem, data: BaseViewHolder) {
        // A null or empty beanList collapses the whole section through showForLayoutParamsExt.
        vb?.root.showForLayoutParamsExt(!entity.beanList.isNullOrEmpty())
        vb?.setList(entity.beanList)
        val title= entity.title
        vb?.homeTitleLayout?.layoutHomeTitleTitleView?.text=title
        // The description text is cleared, and the description and divider line are given an empty
        // string, so the header shows only the title; the header root's visibility follows whether
        // title has text.
        vb?.homeTitleLayout?.layoutHomeTitleDescView?.text=""
        (vb?.homeTitleLayout?.root)?.setVisibleForTextExt(title)
        vb?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt("")
        vb?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt("")
    }

    override fun onCreateViewHolder(vb: HomeRecommendCourseBinding) {
        super.onCreateViewHolder(vb)
        ItemAdapter().apply {
            register(HomeCourseBinder.HomeCourseItem::class.java, HomeCourseBinder())
        }.also {
            vb.adapter = it
        }
    }


    data class HomeRecommendCourseItem(
        val beanList: MutableList<HomeCourseBinder.HomeCourseItem>?,
        val title: String? = null,
    ) {
        override fun toString(): String = "Item(beanList=$beanList, title=$title)"
    }



}
