/*
 * Binds VIP history records into list rows. Each row's binding gets the record, a flag for whether
 * it is the VIP entry and the user's current VIP status. convertData asks getModuleIconRes for a
 * drawable matching the record's module type, then shows the icon or hides it.
 */
package oms.mmc.mine.vip.center.record

import android.view.View

import app.databinding.VipRecordItemBinding

import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.dramevex.plug.R

import app.multitype.BaseViewHolder

class VipCenterRecordAdapter : BaseXRvBindingAdapter<VipHistoryRecordBean, VipRecordItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_plug_vip_adapter_record
    }

    /**
     * Returns one drawable for each of six action constants and null for any other value,
     * including null. The caller reads null as "hide the icon"; convertData passes the record's
     * moduleType here.
     */
    fun getModuleIconRes(moduleName: String?): Int? {
        return when {
            moduleName == ActionConstants.ACTION_BAZIPAIPAN -> {
                R.drawable.lj_record_bzpp
            }
            moduleName == ActionConstants.ACTION_ZIWEIDOUSHU -> {
                R.drawable.lj_record_zwds
            }
            moduleName == ActionConstants.ACTION_NICE_SIGN -> {
                R.drawable.lj_record_yq
            }
            moduleName == ActionConstants.ACTION_XINGZUOPAIPAN -> {
                R.drawable.lj_record_xzpp
            }
            moduleName == ActionConstants.ACTION_SHOUMIANSHIBIE -> {
                R.drawable.lj_record_smx
            }
            moduleName == ActionConstants.ACTION_TALUOZHANBU -> {
                R.drawable.lj_record_tlzb
            }
            else -> {
                null
            }
        }
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: VipRecordItemBinding?,
        entity: VipHistoryRecordBean,
        position: Int
    ) {
        binding?.setBean(entity)
        // isTop is true only for records whose moduleType equals ACTION_VIP.
        binding?.setIsTop(entity.moduleType == ActionConstants.ACTION_VIP)
        binding?.setIsVip(LoginManage.isVip())
        val iconResId = getModuleIconRes(entity.moduleType)
        // Visibility is set in both branches, so a row that was hidden for one record shows its
        // icon again when bound to a record that has one.
        iconResId?.let {
            binding?.vIvIcon?.visibility = View.VISIBLE
            binding?.vIvIcon?.setImageResource(it)
        } ?: binding?.vIvIcon?.let { it.visibility = View.GONE }
    }
}
