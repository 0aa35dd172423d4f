/*
 * Binds each notice row to its item, decides whether its button is clickable and which label it
 * shows, and forwards button clicks with the row position and item to an optional callback.
 */
package oms.mmc.aldalor.power.main

import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.WishNotifyBeanItem
import aldalor.binding.WishNotifyItemBinding

class WishMainNotifyAdapter(private val clickCallback: ((Int, WishNotifyBeanItem) -> Unit)? = null) : BaseXRvBindingAdapter<WishNotifyBeanItem, WishNotifyItemBinding>() {
    override fun getLayoutId() = R.layout.lj_wish_adapter_main_notify

    override fun convertData(holder: BaseViewHolder?, binding: WishNotifyItemBinding?, entity: WishNotifyBeanItem, position: Int) {
        binding?.bean = entity
        // Any status of "1" disables the button, whatever the type.
        binding?.canClick = entity.status != "1"
        // The label comes from type and status. For example, type "2" with status "0" gets
        // lj_wish_huizengzhufu and stays clickable. Type "3" always gets lj_wish_chongxinguashang,
        // and any other type gets an empty label.
        binding?.btnText = when (entity.type) {
            "1" -> {
                if (entity.status == "1") {
                    R.string.lj_wish_get_already.getStringForResExt()
                } else {
                    R.string.lj_wish_click_get.getStringForResExt()
                }
            }
            "2" -> {
                if (entity.status == "1") {
                    R.string.lj_wish_yihuizeng.getStringForResExt()
                } else {
                    R.string.lj_wish_huizengzhufu.getStringForResExt()
                }
            }
            "3" -> {
                R.string.lj_wish_chongxinguashang.getStringForResExt()
            }
            else -> {
                ""
            }
        }
        // The position is captured at bind time; when no callback was supplied, the click does
        // nothing.
        binding?.vTvGo.dealClickExt {
            clickCallback?.invoke(position, entity)
        }
    }

}
