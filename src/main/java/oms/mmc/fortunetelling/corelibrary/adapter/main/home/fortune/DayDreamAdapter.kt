/*
 * Binds the daily dream card. It fills a title header whose description embeds signNum, and it
 * shows nine fixed category labels through a DreamAdapterItem. A click on a category goes through
 * dispatchItemClick, which reads the label at the clicked position and hands the position, the
 * label and one fixed page address to the listener given to the constructor. DayDreamItem.signNum
 * alone decides whether the header's description text is filled.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.view.View
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.DayDreamHolder
import binder.BaseBinder

class DayDreamAdapter(val listener: ((Int, String, String) -> Unit)? = null): BaseBinder<DayDreamAdapter.DayDreamItem, DayDreamHolder>() {
    /**
     * The order of these labels is the order of positions that clicks report, because this list is
     * what binding.list receives on every bind.
     */
    val dreamCategories = arrayListOf("梦到人", "梦到动物", "梦到植物", "梦到物品", "梦到做事", "梦到自然风光", "梦到鬼神", "梦到建筑", "梦到生活场景")
    /**
     * Each entry lines up by index with dreamCategories, differing only in its option parameter.
     */
    val dreamUrls = arrayListOf(
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=person",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=animal",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=plant",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=goods",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=activity",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=natural",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=spirits",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=building",
        "https://os.dream-pages.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=life")


    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_day_dream
    }

    override fun onBindViewHolder(binding: DayDreamHolder?, item: DayDreamItem, holder: BaseViewHolder) {
        val titleStr = getStringForResExt(R.string.lj_resolve_dream_today)
        // A null or empty signNum gives an empty description. Any other value is formatted into
        // lj_format_resolve_dream; for example, "3" is passed as the format argument.
        val descStr: String = if (null == item.signNum || item.signNum!!.isEmpty()) {
            ""
        } else {
            getStringForResExt(R.string.lj_format_resolve_dream, item.signNum!!)
        }
        val courseText = item.signNum
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(titleStr)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = titleStr
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = descStr
        // A null signNum is passed as an empty string, and the colour is parsed from a fixed hex
        // literal on each bind.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setColorTextClickExt(descStr, courseText?:"", "#AC4A3B".parseColorExt())
        // The description view and the line view are both driven by descStr, so they follow
        // whether signNum is present.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(descStr)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(descStr)

        // Reuse the adapter already attached to the list when possible
        val adapter = binding?.recyclerView?.adapter as? DreamAdapterItem ?: DreamAdapterItem()
        // The click handler is set again on each bind, whether the adapter is reused or new, and
        // it captures this binder so that clicks reach this instance's listener.
        adapter.setAdapterItemOnClickListener { view, i ->
            dispatchItemClick(adapter, this, view, i)
        }
        binding?.adapter = adapter
        binding?.list = dreamCategories
    }

    data class DayDreamItem(var signNum: String?=null) {
        override fun toString(): String {
            return "Item(signNum=$signNum)"
        }
    }

    companion object{
        @JvmStatic
        fun dispatchItemClick(
            adapter: DreamAdapterItem,
            dayDreamAdapter: DayDreamAdapter,
            view: View,
            i: Int
        ) {
            // The label is read back from adapter.list, not from dreamCategories. If no label is
            // found at i, or no listener was given, nothing is invoked. The address passed is the
            // same for every category.
            adapter.list.getListItemExt(i)?.let {
                dayDreamAdapter.listener?.invoke(
                    i, it,
                    "https://app.dream-portal.example/daoliang/jiemeng?channel=appzxcs_az_2000_shouye"
                )
            }
        }
    }
}
