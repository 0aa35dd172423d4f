package oms.mmc.lib_im.tab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R

/**
 * 老师推荐套餐的分类 tab；type 是请求推荐列表时的类型参数
 */
sealed class PackageRecommendTab(val type: String, val tabName: String) : Parcelable {
    @Parcelize
    data object Connect : PackageRecommendTab("connect", getStringForResExt(R.string.teacher_orders_tab_connect))

    @Parcelize
    data object Customized : PackageRecommendTab("customized", getStringForResExt(R.string.package_recommend_tab_customized))

    @Parcelize
    data object Recharge : PackageRecommendTab("recharge", getStringForResExt(R.string.package_recommend_tab_recharge))

    @Parcelize
    data object Adjust : PackageRecommendTab("adjust", getStringForResExt(R.string.teacher_orders_tab_conditioning))

    @Parcelize
    data object Lucky : PackageRecommendTab("lucky", getStringForResExt(R.string.teacher_orders_tab_luck))

    @Parcelize
    data object Gift : PackageRecommendTab("gift", getStringForResExt(R.string.teacher_orders_tab_gift))

    @Parcelize
    data object Graphics : PackageRecommendTab("graphics", getStringForResExt(R.string.service_zixunxiangmu))
}
