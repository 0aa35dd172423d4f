/*
 * Binds one PowerItem row by finding its views by id. The title goes into the text view, and the
 * icon URL is loaded into the image view. A tap first records a click event with the item's type
 * and title, then opens linkAction through SuperIntentManage.openToAction.
 */
package oms.mmc.main.ui.adapter

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import app.multitype.ViewItemBinder

/**
 * Unlike the search binders, this one uses no data binding; holder.getView looks up each view on
 * every bind.
 */
class MoreUtilPowerBinder : ViewItemBinder<MoreUtilPowerBinder.PowerItem>() {

    override fun getLayoutId() = R.layout.lj_plug_binder_more_util_power

    override fun onBindViewHolder(holder: BaseViewHolder, item: PowerItem) {

        holder.getView<AppCompatTextView>(R.id.vACTVTitle)?.text = item.title
        // If the context is not an Activity, null is passed; R.drawable.dramevex_default_icon is
        // passed as the fallback image.
        ImageLoader2.getInstance().loadUrlImage(holder.context as? Activity, item.iconUrl, holder.getView<ImageView>(R.id.vACIVIcon), R.drawable.dramevex_default_icon)

        holder.itemView.dealClickExt {
            EventTracker.clickEventForMoreTool(item.type, item.title)
            SuperIntentManage.openToAction(holder.context, item.linkAction)
        }
    }

    /**
     * Only title must be given; linkAction, iconUrl and type default to null, and all four
     * nullable values are passed on unchecked.
     */
    data class PowerItem(val title: String?, val linkAction: String? = null, val iconUrl: String? = null, val type: String? = null)

}
