package oms.mmc.liba_power.xzpp.adapter

import app.multitype.BaseViewHolder
import astrology.AstroMapper
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import oms.mmc.liba_power.R

/** The planets that fall in one quadrant of a chart, given by their keys ("sunlight", "moon", ...). */
class PlanetAdapter : BaseItemAdapter<String>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_xzpp_adapter_planet

    override fun convertData(holder: BaseViewHolder?, entity: String, position: Int) {
        holder ?: return
        holder.getImageView(R.id.vIvPlanet)?.setImageResource(AstroMapper.toPlanetIcon(entity))
        holder.setText(R.id.vTvPlanet, AstroMapper.toPlanet(entity))
    }
}
