/*
 * Binds resource tiles that show a title and an icon, in the same way as HomeResUtilAdapter. It
 * also sets each tile's width when the holder is created, so a row holds five tiles, or five and a
 * half when the adapter has more than five items. convertData writes the name to the title view,
 * sets that view's visibility from the same name, then loads the possibly null imgUrl with a
 * default icon.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.ViewGroup
import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 资源Adapter
 */
class HomeResUtil2Adapter : BaseItemAdapter<HomeResUtil2Adapter.Item>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_res_util2
    }

    override fun convertData(holder: BaseViewHolder?, entity: Item, position: Int) {
        holder?.getTextView(R.id.vATvTitle)?.text = entity.name

        // This runs after the text is set, so the title view's visibility follows entity.name for
        // this row.
        setVisibleForTextExt(holder?.getTextView(R.id.vATvTitle), entity.name)
        SuperImageManage.loadImg(
            entity.imgUrl, holder?.getImageView(
                R.id.vAIvIcon
            ), R.drawable.dramevex_default_icon
        )
    }

    data class Item(
        val imgUrl: String? = "", val linkAction: String? = "",
        val name:String?= null
    ) : Serializable

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(viewGroup, position)
        // Without layout params the width step is skipped and the tile keeps its inflated size.
        val layoutParams = baseViewHolder.itemView.layoutParams
        if(layoutParams != null){
            // more than five items: show five and a half per row so the list reads as scrollable
            val width = if(itemCount>5){
                (viewGroup.measuredWidth/5.5F).toInt()
            }else{
                (viewGroup.measuredWidth/5F).toInt()
            }
            // Example: with measuredWidth 1100 and 6 items, 1100/5.5 gives 200 px; with 5 items,
            // 1100/5 gives 220 px. itemCount is read only at creation, so holders made earlier
            // keep their old width.
            layoutParams.width = width
            baseViewHolder.itemView.layoutParams = layoutParams
        }
        return baseViewHolder
    }
}
