/*
 * Fills a message-entry row from an Item. It sets the title text, shows the message count as text
 * and loads the icon from imgUrl through SuperImageManage. The Item's action field is carried
 * along but not read here.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.message

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R

class HomeMessagePowerBinder : BaseItemAdapter<HomeMessagePowerBinder.Item>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_core_adapter_home_message_power
    }

    override fun convertData(holder: BaseViewHolder?, entity: Item, pos: Int) {
        holder?.getTextView(R.id.vATvTitle)?.text = entity.title
        holder?.getTextView(R.id.vATvMessage)?.text = entity.messageCount?.toString()
        // A null count leaves the text null and hides the view, as 0 or a negative count also
        // does, while a count of 3 shows "3".
        holder?.getTextView(R.id.vATvMessage)?.visibleOrGoneExt((entity.messageCount ?: 0) > 0)
        SuperImageManage.loadImg(
            entity.imgUrl,
            holder?.getImageView(R.id.vAIvIcon),
            R.drawable.dramevex_default_icon
        )
    }

    data class Item(
        val title: String?,
        val imgUrl: String?,
        val action: String? = null,
        val messageCount: Int? = 0
    )
}
