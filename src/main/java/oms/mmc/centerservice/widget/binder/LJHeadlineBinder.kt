/*
 * Binds an ad block item into a headline row: a title image plus a ViewFlipper that cycles one
 * inflated row for each entry of the item's adList. Each bind rebuilds the flipper's children.
 * Flipping starts when the row is attached to the window and stops when it is detached, so it runs
 * only between those two events.
 */
package oms.mmc.centerservice.widget.binder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.repository.dto.model.AdBlockModel

class LJHeadlineBinder(val config: BCPageConfig) : ViewItemBinder<AdBlockModel>() {

    override fun getLayoutId(): Int = R.layout.lj_service_binder_headline

    fun startFlipper(flipper: ViewFlipper, context: Context?) {
        // Without a context the animations can't be loaded, so flipping is not started.
        context ?: return
        flipper.run {
            setInAnimation(context, R.anim.lj_service_anim_top_bottom_in)
            setOutAnimation(context, R.anim.lj_service_anim_top_bottom_out)
            // Each child stays shown for 2000 ms before the next one slides in.
            this.flipInterval = 2000
            this.startFlipping()
        }
    }

    fun stopFlipper(flipper: ViewFlipper) {
        flipper.stopFlipping()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AdBlockModel) {
        with(holder) {
            // Image loading needs an Activity; a holder whose context is not one binds nothing.
            val activity = context as? Activity ?: return
            ImageLoader2.getInstance()
                .loadUrlImage(activity, item.img, getView<ImageView>(R.id.vIvTitle), 0)

            val mVFDes = getView<ViewFlipper>(R.id.vVFDesTitle)
            // A reused holder still has the previous item's children, so they are cleared before
            // the new rows are added.
            if (mVFDes?.childCount ?: 0 > 0) {
                mVFDes?.removeAllViews()
            }

            item.adList?.forEachIndexed { index, model ->
                val itemFlipper = LayoutInflater.from(activity)
                    .inflate(R.layout.lj_service_vf_headline, null)

                itemFlipper?.findViewById<TextView>(R.id.vTvContent)?.apply {
                    text = model.title
                }
                ImageLoader2.getInstance()
                    .loadUrlImage(activity, model.img, itemFlipper?.findViewById<ImageView>(R.id.vIvDesTitle), 0)

                // The click reports the whole block, the child's index and its model.
                itemFlipper.dealClickExt {
                    config.listener?.onClick(item, index, model)
                }

                mVFDes?.addView(itemFlipper)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        //每次进入时再启动
        holder.getView<ViewFlipper>(R.id.vVFDesTitle)?.let {
            startFlipper(it, holder.context)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

        //滚动出屏幕时就停止
        holder.getView<ViewFlipper>(R.id.vVFDesTitle)?.let {
            stopFlipper(it)
        }
    }

}
