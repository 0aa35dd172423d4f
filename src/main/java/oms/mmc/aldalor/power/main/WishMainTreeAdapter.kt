/*
 * Binds tree rows and also puts the adapter itself into each row's binding, which gives the layout
 * access to clickCard and getCardImg. Both take a tier index and a card index: tier 0 reads
 * treeData.high, tier 1 middle and tier 2 low. Each tier uses a different front image field. The
 * back image comes from back_show_url for tier 0 and from back_show_normal_url for tiers 1 and 2.
 */
package oms.mmc.aldalor.power.main

import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.AldaLorShowBean
import oms.mmc.aldalor.bean.WishUserTreeBeanItem
import aldalor.binding.AldaLorItemBinding

class WishMainTreeAdapter(val clickCardCallback: (AldaLorShowBean?) -> Unit) : BaseXRvBindingAdapter<WishUserTreeBeanItem, AldaLorItemBinding>() {
    override fun getLayoutId() = R.layout.lj_wish_adapter_main_tree

    override fun convertData(holder: BaseViewHolder?, binding: AldaLorItemBinding?, entity: WishUserTreeBeanItem, position: Int) {
        binding?.bean = entity
        binding?.adapter = this
    }

    /**
     * For tiers 0 to 2, a null item, null tier list or null card lookup skips the callback
     * entirely, whereas an unknown tier such as 5 calls it with null. Callers see different
     * behaviour for these two cases.
     */
    fun clickCard(item: WishUserTreeBeanItem?,pos: Int,cardPos:Int){
        when(pos){
            0->item?.treeData?.high?.getListItemExt(cardPos)?.let {
                val showData = AldaLorShowBean().apply {
                    showUrlA = it.vip_show_url
                    showUrlB = it.back_show_url
                    wishName = it.wish_name
                    wishContent = it.wish_content
                    wishNum = it.praise_num
                }
                clickCardCallback.invoke(showData)
            }
            1->item?.treeData?.middle?.getListItemExt(cardPos)?.let {
                val showData = AldaLorShowBean().apply {
                    showUrlA = it.normal_show_url
                    showUrlB = it.back_show_normal_url
                    wishName = it.wish_name
                    wishContent = it.wish_content
                    wishNum = it.praise_num
                }
                clickCardCallback.invoke(showData)
            }
            2->item?.treeData?.low?.getListItemExt(cardPos)?.let {
                val showData = AldaLorShowBean().apply {
                    showUrlA = it.free_show_url
                    showUrlB = it.back_show_normal_url
                    wishName = it.wish_name
                    wishContent = it.wish_content
                    wishNum = it.praise_num
                }
                clickCardCallback.invoke(showData)
            }
            // An unknown tier sends null to the callback.
            else->clickCardCallback.invoke(null)
        }
    }

    /**
     * Never returns null. An unknown tier gives "" directly, and any null in the lookup chain for
     * tiers 0 to 2 falls through to the trailing elvis and also yields "". For example, pos 2
     * returns the card's free_show_url, or "" if that card is missing.
     */
    fun getCardImg(item: WishUserTreeBeanItem?,pos: Int,cardPos:Int):String{
        return when(pos){
            0-> item?.treeData?.high?.getListItemExt(cardPos)?.vip_show_url
            1->item?.treeData?.middle?.getListItemExt(cardPos)?.normal_show_url
            2->item?.treeData?.low?.getListItemExt(cardPos)?.free_show_url
            else->""
        } ?: ""
    }

}
