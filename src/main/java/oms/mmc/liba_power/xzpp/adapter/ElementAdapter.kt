package oms.mmc.liba_power.xzpp.adapter

import app.multitype.BaseViewHolder
import astrology.AstroMapper
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.liba_power.R

/** The element shares of a chart: each row shows the element, its ratio and the planets that fall in it. */
class ElementAdapter : BaseItemAdapter<ElementBean>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_xzpp_adapter_element

    override fun convertData(holder: BaseViewHolder?, entity: ElementBean, position: Int) {
        holder ?: return
        holder.getImageView(R.id.vIvElement)?.setImageResource(AstroMapper.toElementPhoto(entity.type))
        holder.setText(R.id.vTvElement, AstroMapper.toElement(entity.type))
        holder.getTextView(R.id.vTvElementRatio)?.setTextColor(getColorForResExt(AstroMapper.toElementColor(entity.type)))
        holder.setText(R.id.vTvElementRatio, "${entity.ratio}%")
        holder.setText(R.id.vTvElementPlanets, entity.planets.joinToString("、") { AstroMapper.toPlanet(it) })
    }
}
