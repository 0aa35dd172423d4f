/*
 * Binds each owned prop as an icon with a title made of the name, an x and the count. For example,
 * name A with hasCount 3 shows "Ax3".
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.annotation.SuppressLint
import android.app.Activity
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 法物商店道具使用适配器
 */
class BuddhaPropShopUserAdapter : BaseItemAdapter<BuddhaPropNormalBean>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_plug_qf_adapter_buddha_prop_shop_user
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, entity: BuddhaPropNormalBean, position: Int) {
        holder?.getTextView(R.id.vACTVTitle)?.text =
            entity.propData.name + "x" + entity.hasCount
        // The context is cast with as?, so a context that is not an Activity passes null to the
        // image loader.
        ImageLoader2.getInstance().loadUrlImage(holder?.context as? Activity, entity.propData.url,
            holder?.getImageView(R.id.vACIVIcon), 0)
    }
}
