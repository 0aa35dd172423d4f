package oms.mmc.liba_power.xzpp.adapter

import app.multitype.BaseViewHolder
import astrology.AstroMapper
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import oms.mmc.liba_power.R

/** The planets' energy shares of a chart: icon, name and ratio per planet. */
class PowerAdapter : BaseItemAdapter<PlanetBean>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_xzpp_adapter_power

    override fun convertData(holder: BaseViewHolder?, entity: PlanetBean, position: Int) {
        holder ?: return
        holder.getImageView(R.id.vIvPlanet)?.setImageResource(AstroMapper.toPlanetIcon(entity.planet))
        holder.setText(R.id.vTvPlanet, AstroMapper.toPlanet(entity.planet))
        holder.setText(R.id.vTvPlanetRatio, "${entity.ratio}%")
    }
}
