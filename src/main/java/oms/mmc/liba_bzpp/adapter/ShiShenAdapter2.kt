/*
 * Renders a shi-shen trait card as a title and a body built from every entry in item.dec. Each
 * entry adds its title, a blank line and its text, and entries are separated by blank lines. The
 * entry titles are collected into a list and passed with a colour to setColorMultiTextClickExt,
 * which styles them inside the body.
 */
package oms.mmc.liba_bzpp.adapter

import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.CharacterShiShenXingContent
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * @Description: 十神性质
 */
class ShiShenAdapter2 : BaseItemAdapter<CharacterShiShenXingContent>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_bzpp_adapter_ss
    }

    override fun convertData(baseViewHolder: BaseViewHolder?, item: CharacterShiShenXingContent, position: Int) {
        baseViewHolder?.getTextView(R.id.vTvTitle)?.text = item.title
        val content = StringBuffer()
        val list: MutableList<String> = ArrayList()
        // If dec is null, the loop does not run, so the body is empty and the title list is empty.
        item.dec?.forEachIndexed { index, dec ->
            list.add(dec.title ?: "")
            content.append(dec.title).append("\n\n").append(dec.dec)
            // The separator goes only between entries. With 3 entries, indices 0 and 1 get a
            // trailing "\n\n" and index 2 does not.
            if (index < item.dec?.size!! - 1) {
                content.append("\n\n")
            }
        }
        baseViewHolder?.getTextView(R.id.vTvContent).setColorMultiTextClickExt(
            content.toString(),
            list,
            R.color.lj_service_color_333333.getColorForResExt()
        )
    }

}
