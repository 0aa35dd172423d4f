/*
 * Fills a home-page card from an Item that holds an optional record and a description string, and
 * sets up six click handlers on the card. onCreateViewHolder inflates the card layout for each new
 * holder. onBindViewHolder writes the record fields only when a record is present, but it sets
 * every click handler on each bind. Each handler runs the same three steps in order: EventTracker,
 * then EventTagUtils, then SuperIntentManage.openModule into the same action. The handlers differ
 * only in their labels and in the extra string passed to openModule.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.talvavan.pay.model.RecordModel

import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R

import app.multitype.BaseViewHolder

/**
 * Binds the home-page ElreVan card: record details plus five section tiles, each logging two events
 * and opening the ElreVan module.
 */
class HomeHoroscopeElreVanBinder: ItemViewBinder<HomeHoroscopeElreVanBinder.Item, BaseViewHolder>() {
    /**
     * Both fields are mutable and have defaults, so an Item built with no arguments binds with no
     * record and an empty description.
     */
    data class Item(
        var recordModel: RecordModel? = null,
        var gWContent: String = "",
    )
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        /**
         * When recordModel is null this whole block is skipped and none of these views are
         * written, but the click handlers below are still set.
         */
        item.recordModel?.let {
            // The two patterns describe a compact 14-digit timestamp and a display form that shows
            // the date and the hour, so the birthday is expected to arrive in the compact form.
            holder.getTextView(R.id.vTvUserBirthday)?.text =
                DateUtil.getFormatType(it.birthday, "yyyyMMddHHmmss","yyyy年MM月dd日 HH时")

            // The description is written inside the record block, so it only shows when a record
            // exists.
            holder.getTextView(R.id.vTvDesc)?.text = item.gWContent

            holder.getTextView(R.id.vTvUserName)?.text = it.name

            // Sample records show the tag, all others hide it
            holder.getTextView(R.id.vTvTag)?.visibility =
                View.GONE.takeUnless { LJUserManage.isExampleRecord(item.recordModel?.id) }?: View.VISIBLE

            // Any gender other than the exact string "male" gets the female drawable, including
            // null, an empty value or different casing.
            holder.getImageView(R.id.vIvIcon)?.setImageResource(
                if(it.gender == "male") { R.drawable.dramevex_vip_male
                }else{
                    R.drawable.dramevex_vip_female
                }
            )


        }

        /**
         * A tap on the card itself opens the module with an empty extra string, while each tile
         * below passes its own non-empty extra string.
         */
        holder.itemView.dealClickExt {
            EventTracker.clickEventForHomeMyZW("我的紫微斗数")
            EventTagUtils.onEvent("首页_紫微斗数_命主分析：v1024_shouye_zw_mzfx")

            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_ZIWEIDOUSHU,"")
        }

        /**
         * The five tile handlers follow the card handler's pattern; only the tracking label, the
         * tag string and the extra string change.
         */
        holder.getView<View>(R.id.vClSelf).dealClickExt {
            EventTracker.clickEventForHomeMyZW("自身状况")
            EventTagUtils.onEvent("首页_紫微斗数_自身状况：v1024_shouye_zw_zszk")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_ZIWEIDOUSHU,"5###0")
        }

        holder.getView<View>(R.id.vClMarraige).dealClickExt {
            EventTracker.clickEventForHomeMyZW("婚姻感情")
            EventTagUtils.onEvent("首页_紫微斗数_婚姻感情：v1024_shouye_zw_hygq")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_ZIWEIDOUSHU,"5###2")
        }

        holder.getView<View>(R.id.vClBusiness).dealClickExt {
            EventTracker.clickEventForHomeMyZW("事业发展")
            EventTagUtils.onEvent("首页_紫微斗数_事业发展：v1024_shouye_zw_syfz")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_ZIWEIDOUSHU,"5###7")
        }

        holder.getView<View>(R.id.vClDevelop).dealClickExt {
            EventTracker.clickEventForHomeMyZW("迁移发展")
            EventTagUtils.onEvent("首页_紫微斗数_迁移发展：v1024_shouye_zw_qyfz")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_ZIWEIDOUSHU,"5###11")
            
        }

        holder.getView<View>(R.id.vClRelationShip).dealClickExt {
            EventTracker.clickEventForHomeMyZW("人际关系")
            EventTagUtils.onEvent("首页_紫微斗数_人际关系：v1024_shouye_zw_rjgx")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_ZIWEIDOUSHU,"5###9")
        }

    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): BaseViewHolder {
        // Passing the parent with attachToRoot false keeps the layout params from the parent type
        // and leaves adding the view to the RecyclerView.
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_horoscope_elrevan,viewGroup,false))
    }

}
