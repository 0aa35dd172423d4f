/*
 * Shows a list of recommendation images: every position uses one layout, and binding only loads
 * the entity's imgUrl into vAIvBanner through SuperImageManage.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.bean.SuperOnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R

class HomeRecommendAdapter : BaseItemAdapter<SuperOnlineNormalImageBean>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_core_adapter_home_util_recommend_des
    }

    override fun convertData(holder: BaseViewHolder?, entity: SuperOnlineNormalImageBean, position: Int) {
        // A null holder passes a null image view to the loader.
        SuperImageManage.loadImg(entity.imgUrl, holder?.getImageView(R.id.vAIvBanner))
    }

}
