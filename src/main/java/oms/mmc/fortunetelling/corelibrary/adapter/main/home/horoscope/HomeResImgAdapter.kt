/*
 * Binds image-only resource entries. Each Item's image URL is loaded into the vIvIcon view of one
 * fixed row layout, with a default banner drawable passed for the load. The linkAction and name
 * fields are carried but not read here.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 资源Adapter
 */
class HomeResImgAdapter : BaseItemAdapter<HomeResImgAdapter.Item>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_res_img
    }

    override fun convertData(holder: BaseViewHolder?, entity: Item, position: Int) {
        // A null imgUrl is passed as an empty string. A null holder gives a null target view.
        SuperImageManage.loadImg(
            entity.imgUrl ?: "", holder?.getImageView(
                R.id.vIvIcon
            ), R.drawable.lj_service_default_banner
        )
    }

    data class Item(
        val imgUrl: String? = "", val linkAction: String? = "",
        val name:String?= null
    ) : Serializable
}
