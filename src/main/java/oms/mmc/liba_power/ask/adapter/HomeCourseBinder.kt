/*
 * Binds one row of the home course list. It passes the item to the data binding and shows a
 * divider on every row except the last. A click opens the course's web URL once
 * LoginManage.checkGoLoginTip lets the action through.
 */
package oms.mmc.liba_power.ask.adapter

import binder.BaseBinder
import app.databinding2.CoreBinderHomeCourseBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.HomeCourseBean

/**
 * 首页-课程列表项
 */
class HomeCourseBinder : BaseBinder<HomeCourseBinder.HomeCourseItem, CoreBinderHomeCourseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.core_binder_home_course
    }

    override fun onBindViewHolder(binding: CoreBinderHomeCourseBinding?, item: HomeCourseItem, holder: BaseViewHolder) {
        if (null == binding) return
        binding.setData(item)
        // Compares the position with the binder's item count: with 3 items, positions 0 and 1 show
        // the line and position 2 does not.
        binding.setIsShowLine(holder.bindingAdapterPosition < adapterItems.size - 1)

        binding.root.doubleClickExt { 
            LoginManage.checkGoLoginTip(holder.context) { 
                // bean is nullable, so openUrl can be handed a null URL.
                SuperIntentManage.openUrl(holder.context, item.bean?.webUrl)
            }
        }
    }

    data class HomeCourseItem(
        val bean: HomeCourseBean?
    )
}
