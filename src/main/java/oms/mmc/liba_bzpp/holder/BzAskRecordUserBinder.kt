/*
 * Binds one personal record row: name, formatted birth date and hour, plus an avatar and a sex
 * icon both chosen by gender. A tap on the row passes the bound item to the callback given at
 * construction.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseBindingAdapter2
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.landaren.binding.AskRecordUserBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

class BzAskRecordUserBinder(val clickCallback: (RecordDetailBean) -> Unit) :
    BaseBindingAdapter2<RecordDetailBean, AskRecordUserBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(binding: AskRecordUserBinding?, item: RecordDetailBean, holder: BaseViewHolder) {
        binding?.run {
            vTvMale.text = item.name
            // An empty birthday clears the old text, so a recycled view never shows another record's
            // date.
            vTvBirthday.text = if (item.birthday.isNotEmpty()) DateUtil.getDateHours(item.birthday, item.defaultHour) else ""
            // Both drawables are set on every bind from the same gender value, so a recycled row
            // never keeps another record's images.
            vIvMale.setImageDrawable(LJUserManage.getRecordAvatar(item.gender))
            vIvSex.setImageDrawable(LJUserManage.getSexIcon(item.gender))
        }

        // The handler is set again on each bind, so the callback always gets the record currently
        // shown.
        holder.itemView.dealClickExt { clickCallback(item) }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup) =
        AskRecordUserBinding.inflate(LayoutInflater.from(context), parent, false)
}
