/*
 * Shows each detail image as an SVGA animation. Binding defers the load with view.post so the view
 * has been laid out and its real width can go to the loader with the entity's own size. The attach
 * and detach hooks start and stop playback as rows enter and leave the window.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import com.opensource.svgaplayer.SVGAImageView
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropImg
import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 法物详情图适配器
 */
class BuddhaPropDetailAdapter : BaseItemAdapter<BuddhaPropImg>() {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_plug_qf_adapter_buddha_prop_detail
    }

    private fun loadSvgImage(
        holder: BaseViewHolder,
        entity: BuddhaPropImg,
        view: SVGAImageView
    ) {
        // The entity's width and height arrive as strings. toFloatOrNull turns a missing or
        // non-numeric value into null instead of throwing.
        SuperImageManage.loadSVGAImg(
            holder.context,
            entity.image_url,
            view,
            0,
            null,
            view.width.toFloat(), // 控件宽度
            entity.width?.toFloatOrNull(),
            entity.height?.toFloatOrNull(),
            true
        )
    }

    override fun convertData(holder: BaseViewHolder?, entity: BuddhaPropImg, position: Int) {
        // If the holder is null, or the view is missing or null, no load is posted at all.
        val view = holder?.getView(R.id.vSIV) as SVGAImageView?
        if (holder != null && view != null) {
            view.post {
                loadSvgImage(holder, entity, view)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.getView(R.id.vSIV) as SVGAImageView?)?.let {
            // The isAnimating check keeps a row that is already playing from being restarted when
            // it is reattached.
            if (it.isAnimating.not()) it.startAnimation()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.getView(R.id.vSIV) as SVGAImageView?)?.stopAnimation()
    }
}
