/*
 * Binds one prop item through data binding. It sets the binder itself, the bean and a chosen image
 * URL as binding variables, and registers a click that passes the bean to an optional callback.
 * Its title helpers follow the same rules as BuddhaPropCardBinder.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import binder.BaseBinder
import app.databinding.BuddhaPropOneBinding
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class BuddhaPropOneBinder(val clickCallback: ((BuddhaPropNormalBean) -> Unit)? = null) :
    BaseBinder<BuddhaPropOneBinder.Item, BuddhaPropOneBinding>() {
    data class Item(val detail: BuddhaPropNormalBean?)

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_binder_buddha_prop_one
    }

    override fun onBindViewHolder(
        binding: BuddhaPropOneBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {

        // Passing the binder itself as a binding variable makes its public helpers, such as
        // getTitle and getTitleDetail, reachable from the layout.
        binding?.adapter = this
        binding?.propBean = item.detail
        // extend_url is preferred, and url is used when extend_url is null or empty.
        binding?.imgUrl =
            if (item.detail?.propData?.extend_url.isNullOrEmpty()) item.detail?.propData?.url else item.detail?.propData?.extend_url

        // If clickCallback is null, or the item has no detail, a click does nothing.
        holder.itemView.dealClickExt {
            item.detail?.let {
                clickCallback?.invoke(it)
            }
        }
    }


    /**
     * Score above 0, or score -1 with type "5", appends the owned count in parentheses. Any other
     * score, including null, appends the free label.
     */
    fun getTitle(bean: BuddhaPropNormalBean?): String {
        bean ?: return ""
        var title: String
        if (bean.propData.score == -1 && bean.propData.type == "5") {
            title = bean.propData.name + " (" + bean.hasCount + ")"
        } else {
            if ((bean.propData.score ?: 0) > 0) {
                title = bean.propData.name + " (" + bean.hasCount + ")"
            } else {
                title = bean.propData.name + " " + getStringForResExt(R.string.lj_service_free)
            }
        }

        return title
    }

    /**
     * The price and count suffix appears only for a positive score. Score -1 with type "5" gives a
     * fixed resource string instead.
     */
    fun getTitleDetail(bean: BuddhaPropNormalBean?): String {
        bean ?: return ""
        return bean.propData?.run {
            if (score == -1 && type == "5") {
                getStringForResExt(R.string.qifu_gongping_content1)
            } else {
                "${score}${getStringForResExt(R.string.lj_service_fubi)}${if ((score ?: 0) > 0) "/${nums}${getStringForResExt(R.string.lj_service_ge)}" else ""}"
            }

        } ?: ""
    }
}
