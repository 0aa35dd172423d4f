/*
 * Binds a home card that shows one randomly chosen purchase record as styled text, plus two
 * tappable images. Text setup sits in a try block, so any failure there is printed and the click
 * wiring below still runs. Each image reports a fixed code to teacherClickListener.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.textutils.textview.view.SuperTextView

import com.drakeet.multitype.ItemViewBinder

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.YiqiwenBuyInfoEntiy

import app.multitype.BaseViewHolder

class HomeHoroscopeAskTeacherBinder(private val teacherClickListener: ((Int) -> Unit)? = null) : ItemViewBinder<HomeHoroscopeAskTeacherBinder.Item, BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        try {
            item.bean?.also { list ->
                val ran = (Math.random() * list.size).toInt()
                if (list.isNotEmpty()) {
                    holder.getView<SuperTextView>(R.id.vSuperTextView)?.also {
                        // A null context gives an empty string instead of the sentence formatted
                        // from the user, teacher and service names.
                        it.setSuperText(holder.itemView.context?.getString(R.string.lj_format_free_ask, list[ran].user.nickname, list[ran].teacher.nickname, list[ran].service.name) ?: "")
                    }
                    holder.getView<SuperTextView>(R.id.vSuperTextView)?.also {
                        // The teacher's nickname from the same chosen entry is passed with a fixed
                        // color to setSpanColor.
                        it.setSpanColor(list[ran].teacher.nickname, Color.parseColor("#D2A771"))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The left image reports 1 and the right image reports 2.
        holder.getView<View>(R.id.vResizableImageViewLeft).dealClickExt {
            teacherClickListener?.invoke(1)
        }

        holder.getView<View>(R.id.vResizableImageViewRight).dealClickExt {
            teacherClickListener?.invoke(2)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_horoscope_ask_teacher, viewGroup, false))
    }

    data class Item(
            var bean: MutableList<YiqiwenBuyInfoEntiy.DataBean>? = null
    )
}
