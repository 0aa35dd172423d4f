/*
 * Shows image resource cards. Each Item's imgUrl is loaded into the vAIvIcon view of a single
 * shared layout, and the default banner drawable is also passed to the loader.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * Description : 资源位-卡片（图片）
 */

class HomeResCardImgAdapter : BaseItemAdapter<HomeResCardImgAdapter.Item>() {
    data class Item(
            val imgUrl: String? = "",//图片地址
            val linkAction: String? = "",//链接地址
            val name: String? = null
    ) : Serializable

    override fun getItemLayoutId(viewType: Int) = R.layout.lj_adapter_home_res_card_img

    /**
     * Position is not used, and of the Item fields only imgUrl is read here.
     */
    override fun convertData(holder: BaseViewHolder?, entity: Item, position: Int) {
        SuperImageManage.loadImg(entity.imgUrl, holder?.getImageView(R.id.vAIvIcon), R.drawable.lj_service_default_banner)//图片
    }
}
