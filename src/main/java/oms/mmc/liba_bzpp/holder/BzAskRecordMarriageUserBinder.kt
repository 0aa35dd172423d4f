/*
 * Binds one marriage record row, showing the male and female names and their birth dates formatted
 * with the default hour. A tap on the row passes the bound item to the callback given at
 * construction.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.landaren.binding.AskRecordMarriageUserBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

class BzAskRecordMarriageUserBinder(val clickCallback: (MarriageRecordDetailBean) -> Unit) :
    BaseBindingAdapter2<MarriageRecordDetailBean, AskRecordMarriageUserBinding>() {

    override fun onBindViewHolder(
        binding: AskRecordMarriageUserBinding?,
        item: MarriageRecordDetailBean,
        holder: BaseViewHolder,
    ) {
        // A null binding skips the text, but the click handler below is still set.
        binding?.run {
            vTvMale.text = item.maleName
            // An empty birthday clears the date text, so a recycled row never keeps the previous row's
            // date.
            vTvMaleBirthday.text = if (item.maleBirthday.isNotEmpty()) DateUtil.getDateHours(item.maleBirthday, item.maleDefaultHour) else ""
            vTvFemale.text = item.femaleName
            vTvFemaleBirthday.text = if (item.femaleBirthday.isNotEmpty()) DateUtil.getDateHours(item.femaleBirthday, item.femaleDefaultHour) else ""
        }

        // The handler is set again on each bind, so a recycled row reports its current item.
        holder.itemView.dealClickExt { clickCallback(item) }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup) =
        AskRecordMarriageUserBinding.inflate(LayoutInflater.from(context), parent, false)
}
