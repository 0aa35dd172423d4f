/*
 * Fills the LovePeachBinding layout from a LovePeachItem. It passes the layout the binder itself,
 * the bean and the unpaid flag. It builds four TextAdapter lists from the first four zangGan
 * groups and two BZLoveFlowerAdapter lists from the positive and negative peach entries, then sets
 * two labelled description texts. Because the binder is stored as cHolder, the layout can reach
 * clickPay, which forwards to the optional payCallback, and getDataForPosition, which turns a
 * numeric position into one string field of the shiShen, tianGan or diZhi lists.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.LovePeachBinding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.LovePlugBean

/**
 * 说明：桃花
 */
class LovePeachBinder(
    val payCallback : (()->Unit)? = null
) : BaseBinder<LovePeachBinder.LovePeachItem, LovePeachBinding>(){
    /**
     * Layout resource that this binder inflates and binds through LovePeachBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_love_peach
    }


    /**
     * Forwards to payCallback; with the default null callback this does nothing.
     */
    fun clickPay(){
        payCallback?.invoke()
    }

    /**
     * Every binding assignment uses ?., so a null viewBinding skips all assignments, though the
     * lists and label strings are still built.
     */
    override fun onBindViewHolder(
        viewBinding: LovePeachBinding?,
        item: LovePeachItem,
        holder: BaseViewHolder
    ) {
        // Storing the binder in the binding is what gives the layout access to clickPay and
        // getDataForPosition.
        viewBinding?.cHolder = this
        viewBinding?.bean = item.bean
        viewBinding?.isTypeNoPay = item.isTypeNoPay
        // Four new TextAdapter instances are created on every bind, one for each zangGan group
        // below.
        viewBinding?.textAdapter1 = TextAdapter()
        viewBinding?.textAdapter2 = TextAdapter()
        viewBinding?.textAdapter3 = TextAdapter()
        viewBinding?.textAdapter4 = TextAdapter()

        val list1 = mutableListOf<TextAdapter.TextColorItem>()
        // Group index 0 of zangGan is mapped entry by entry to value and color; if any step of the
        // chain gives null, list1 stays empty and an empty list is bound.
        item.bean.yinYuan?.ganQing?.pan?.zangGan.getListItemExt(0)?.forEachIndexed{ i , data->
            list1.add(TextAdapter.TextColorItem(data.value,data.color))
        }
        viewBinding?.textList1 = list1

        val list2 = mutableListOf<TextAdapter.TextColorItem>()
        // Same mapping for zangGan group index 1.
        item.bean.yinYuan?.ganQing?.pan?.zangGan.getListItemExt(1)?.forEachIndexed{ i , data->
            list2.add(TextAdapter.TextColorItem(data.value,data.color))
        }
        viewBinding?.textList2 = list2

        val list3 = mutableListOf<TextAdapter.TextColorItem>()
        // Same mapping for zangGan group index 2.
        item.bean.yinYuan?.ganQing?.pan?.zangGan.getListItemExt(2)?.forEachIndexed{ i , data->
            list3.add(TextAdapter.TextColorItem(data.value,data.color))
        }
        viewBinding?.textList3 = list3

        val list4 = mutableListOf<TextAdapter.TextColorItem>()
        // Same mapping for zangGan group index 3, giving the fourth column.
        item.bean.yinYuan?.ganQing?.pan?.zangGan.getListItemExt(3)?.forEachIndexed{ i , data->
            list4.add(TextAdapter.TextColorItem(data.value,data.color))
        }
        viewBinding?.textList4 = list4

        viewBinding?.goodAdapter = BZLoveFlowerAdapter()
        val list5 = mutableListOf<BZLoveFlowerAdapter.Item>()
        // Positive peach entries become flower items with title, image, explain and dec in that
        // order; a null list leaves goodList empty.
        item.bean.ganQing?.peach?.positive?.forEachIndexed { i , data ->
            list5.add(BZLoveFlowerAdapter.Item(
                data.title
                ,data.image,data.explain,data.dec
            ))
        }
        viewBinding?.goodList = list5

        viewBinding?.badAdapter = BZLoveFlowerAdapter()
        val list6 = mutableListOf<BZLoveFlowerAdapter.Item>()
        // Negative peach entries fill badList the same way for badAdapter.
        item.bean.ganQing?.peach?.negative?.forEachIndexed { i , data ->
            list6.add(BZLoveFlowerAdapter.Item(
                data.title
                ,data.image,data.explain,data.dec
            ))
        }
        viewBinding?.badList = list6

        // The full text is the zhengtaihua label, a full-width colon and positiveDesc, and the
        // label plus colon is also passed separately with the 333333 color. A null positiveDesc is
        // concatenated by Kotlin as the text null.
        viewBinding?.vTvGoodFlower.setColorTextClickExt(
            (R.string.lj_bzpp_zhengtaihua.getStringForResExt() + "：" + item.bean.ganQing?.peach?.positiveDesc),
            R.string.lj_bzpp_zhengtaihua.getStringForResExt() + "：",
            R.color.lj_service_color_333333.getColorForResExt()
        )

        // Same construction for the lantaihua label and negativeDesc on vTvBadFlower.
        viewBinding?.vTvBadFlower.setColorTextClickExt(
            (R.string.lj_bzpp_lantaihua.getStringForResExt() + "：" + item.bean.ganQing?.peach?.negativeDesc),
            R.string.lj_bzpp_lantaihua.getStringForResExt() + "：",
            R.color.lj_service_color_333333.getColorForResExt()
        )

    }


    /**
     * isTypeNoPay is a var defaulting to false and is copied to the binding on each bind.
     */
    data class LovePeachItem(
        val bean : LovePlugBean,
        var isTypeNoPay : Boolean = false
    )

    /**
     * Positions come in blocks of three fields per list entry. Positions 8 to 19 give shiShen
     * value, color and mark flag, 20 to 31 give tianGan value, color and tag, and 40 to 51 give
     * diZhi value, color and tag. For example, 14 is 6 past 8, so entry 6/3 = 2 and field 6%3 = 0,
     * the value. Likewise 45 is entry 1, field 2, the diZhi tag.
     */
    fun getDataForPosition(position:Int,bean : LovePlugBean?):String{
        when(position){
            8->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(0)?.value?:""
            }
            9->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(0)?.color?:""
            }
            10->{
                // The mark case returns "1" only when mark equals "1"; any other mark, or a null
                // anywhere in the chain, gives "".
                return if( bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(0)?.mark == "1"){
                    "1"
                }else{
                    ""
                }
            }
            11->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(1)?.value?:""
            }
            12->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(1)?.color?:""
            }
            13->{
                return if( bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(1)?.mark == "1"){
                    "1"
                }else{
                    ""
                }
            }
            14->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(2)?.value?:""
            }
            15->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(2)?.color?:""
            }
            16->{
                return if( bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(2)?.mark == "1"){
                    "1"
                }else{
                    ""
                }
            }
            17->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(3)?.value?:""
            }
            18->{
                return bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(3)?.color?:""
            }
            19->{
                return if( bean?.yinYuan?.ganQing?.pan?.shiShen.getListItemExt(3)?.mark == "1"){
                    "1"
                }else{
                    ""
                }
            }
            20->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(0)?.value?:""
            }
            21->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(0)?.color?:""
            }
            22->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(0)?.tag?:""
            }
            23->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(1)?.value?:""
            }
            24->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(1)?.color?:""
            }
            25->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(1)?.tag?:""
            }
            26->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(2)?.value?:""
            }
            27->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(2)?.color?:""
            }
            28->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(2)?.tag?:""
            }
            29->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(3)?.value?:""
            }
            30->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(3)?.color?:""
            }
            31->{
                return bean?.yinYuan?.ganQing?.pan?.tianGan.getListItemExt(3)?.tag?:""
            }
            40->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(0)?.value?:""
            }
            41->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(0)?.color?:""
            }
            42->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(0)?.tag?:""
            }
            43->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(1)?.value?:""
            }
            44->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(1)?.color?:""
            }
            45->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(1)?.tag?:""
            }
            46->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(2)?.value?:""
            }
            47->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(2)?.color?:""
            }
            48->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(2)?.tag?:""
            }
            49->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(3)?.value?:""
            }
            50->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(3)?.color?:""
            }
            51->{
                return bean?.yinYuan?.ganQing?.pan?.diZhi.getListItemExt(3)?.tag?:""
            }
        }
        /**
         * Positions outside the mapped ranges, such as 0 to 7 and 32 to 39, fall through to an
         * empty string.
         */
        return ""
    }

}
