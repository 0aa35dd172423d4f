package oms.mmc.app.chat_room.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ExperienceData

/**
 * The master detail's service-example section: the master's experience text.
 */
class ExperienceHolder : ItemViewBinder<ExperienceData, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(inflater.inflate(R.layout.chat_holder_experience, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, item: ExperienceData) {
        holder.getTextView(R.id.vTvContent).text = item.experience
    }
}
