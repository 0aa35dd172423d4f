/*
 * Fills a home-screen greeting card from an Item and the current date. The avatar comes from the
 * Item's gender, and the date line shows today as month and day with a trailing slash. Below it
 * are the weekday and the GanZhi year from AlmanacManager, and a time-of-day greeting built from a
 * resource string and the user name. The Item supplies the title and content text. The optional
 * clickListener is attached to contentLayout through doubleClickExt.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home

import android.annotation.SuppressLint
import binder.BaseBinder
import app.databinding5.HomeDateBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.util.AlmanacManager

class HomeDateBinder(val clickListener: (() -> Unit)? = null) :
    BaseBinder<HomeDateBinder.Item, HomeDateBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.core_binder_home_date
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onBindViewHolder(
        binding: HomeDateBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // A null binding means nothing is set and no click handler is attached.
        binding?.run {
            recordIconView.setImageDrawable(LJUserManage.getRecordAvatar(item.isMale))
            dateNumView.text = SuperDateManage.getNowDateStr("MM.dd/")
            // The weekday and the GanZhi year share one view, split onto two lines by the newline.
            dateWeekView.text =
                SuperDateManage.getNowWeekStr() + "\n" + AlmanacManager.getInstance().getGanZhiYearStr()
            recordWelcomeView.text =
                SuperDateManage.getNowTimeIntervalStr() + getStringForResExt(id = R.string.service_hao) + "." + item.userName
            contentTitleView.text = item.title
            contentDesView.text = item.content
            // If no clickListener was given, the handler still runs but does nothing.
            doubleClickExt(view = contentLayout) {
                clickListener?.invoke()
            }
        }
    }

    /**
     * Kotlin string concatenation prints a null userName as "null" in the greeting, so the
     * empty-string default matters.
     */
    data class Item(
        var userName: String? = "",
        var title: String? = null,
        var content: String? = null,
        var isMale: Boolean = false
    )

}
