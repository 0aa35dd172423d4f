/*
 * Binds each NormalPowerBean into an lj_plug_vip_adapter_power row, setting its title and icon,
 * and reports taps on the whole row to the optional clickCallback.
 */
package oms.mmc.mine.vip.center

import app.multitype.BaseViewHolder
import android.view.View
import app.databinding.VipAdapterPowerBinding
import oms.mmc.centerservice.bean.NormalPowerBean
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.dramevex.plug.R

class VipCenterPowerAdapter(val clickCallback: ((NormalPowerBean) -> Unit)? = null) :
  BaseXRvBindingAdapter<NormalPowerBean, VipAdapterPowerBinding>() {
  override fun convertData(
    holder: BaseViewHolder?,
    binding: VipAdapterPowerBinding?,
    entity: NormalPowerBean,
    position: Int
  ) {
    binding?.tvName?.text = entity.title
    // A positive icon is used as a local drawable id; zero or below loads iconUrl instead, passing
    // dramevex_default_icon to the image loader.
    if(entity.icon>0){
      binding?.vIvIcon?.setImageResource(entity.icon)
    }else{
      SuperImageManage.loadImg(entity.iconUrl, binding?.vIvIcon, R.drawable.dramevex_default_icon)
    }
    (holder?.itemView).dealClickExt {
      clickCallback?.invoke(entity)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.lj_plug_vip_adapter_power
  }
}
