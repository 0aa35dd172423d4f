/*
 * Binds resource tiles that show a title and an icon into one fixed layout, leaving tile width to
 * that layout. convertData writes the name to vATvTitle, lets setVisibleForTextExt set that view's
 * visibility from the same name, and loads the possibly null imgUrl into vAIvIcon with a default
 * icon.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 资源Adapter
 */
class HomeResUtilAdapter : BaseItemAdapter<HomeResUtilAdapter.Item>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_res_util
    }

    override fun convertData(holder: BaseViewHolder?, entity: Item, position: Int) {
        holder?.getTextView(R.id.vATvTitle)?.text = entity.name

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
}
