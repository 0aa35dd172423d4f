/*
 * Binds one almanac day into a home-screen list row built from the shared BaseRecyclerAdapter.
 * Each Item wraps an AlmanacData, and convertData turns its fields into three nested RecyclerViews
 * (day attributes, four pillars, and the per-hour list) plus a set of text and image views. The
 * nested lists keep their adapters across rebinds: the first bind creates them, and later binds
 * only push fresh item lists. All binding runs inside one try block, so a failure partway leaves
 * the remaining views unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.annotation.SuppressLint
import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviria.belnetor.bean.AlmanacData
import com.velviria.belnetor.util.ResourceUtils
import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.numerology.Lunar
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import java.util.Calendar

/**
 * The nullable activity is passed to the base adapter and is also used for the nested layout
 * managers, string lookups and drawable lookups.
 */
class AlmanacDateAdapter(private val activity: Activity?, list: MutableList<Item>) : BaseRecyclerAdapter<AlmanacDateAdapter.Item>(activity, list) {

    /**
     * Every position uses the same row layout, so this adapter has a single view type.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_fortune_almanac_date_item
    }

    /**
     * Reads the item's AlmanacData and fills every view in the row in a fixed order; any exception
     * thrown along the way is caught at the end of the method.
     */
    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, item: Item?, position: Int) {
        // A null item or a null almanacData leaves the row as it was, including any text kept from
        // an earlier bind of a recycled holder.
        if (null == item || null == item.almanacData) {
            return
        }

        val almanacData = item.almanacData
        try {
            //时辰
            val vRvSC: RecyclerView? = holder?.getView(R.id.vRvSC)
            //五行、日干支...
            val vRvWx: RecyclerView? = holder?.getView(R.id.vRvWx)
            //年月日时干支
            val vRvBZ: RecyclerView? = holder?.getView(R.id.vRvBZ)

            //----------天干、地支、纳音、星宿、建除...b
            val wxItemList = mutableListOf<AlmanacWxAdapter.AlmanacWxItem>()

            // Each entry pairs a label from resources with a value from almanacData;
            // AlmanacWxAdapter lists them in insertion order.
            val itemName0 = getStringForResExt(R.string.almanac_belnetor_tiangan)
            // Takes the first character of cyclicalDayStr and the last character of
            // tianGanWuXingStr, so "AB" and "XY" give "AY". A null field adds "", but an empty
            // string makes substring(-1, 0) throw, which jumps to the catch block.
            val itemValue0 = (almanacData!!.cyclicalDayStr?.substring(0, 1) ?: "") + (almanacData!!.tianGanWuXingStr?.let { it.substring(it.length - 1, it.length) } ?: "")
            wxItemList.add(AlmanacWxAdapter.AlmanacWxItem(itemName0, itemValue0))

            val itemName1 = getStringForResExt(R.string.almanac_belnetor_dizhi)
            // Takes the last character of cyclicalDayStr and the last character of diZhiWuXingStr,
            // so "AB" and "XY" give "BY".
            val itemValue1 = (almanacData!!.cyclicalDayStr?.let { (it.substring(it.length - 1, it.length)) } ?: "") + (almanacData!!.diZhiWuXingStr?.let { it.substring(it.length - 1, it.length) } ?: "")
            wxItemList.add(AlmanacWxAdapter.AlmanacWxItem(itemName1, itemValue1))

            val itemName2 = getStringForResExt(R.string.almanac_belnetor_nayin)
            val itemValue2 = almanacData!!.nayinwuxingStr?.let { it.substring(it.length - 1, it.length) } ?: ""
            wxItemList.add(AlmanacWxAdapter.AlmanacWxItem(itemName2, itemValue2))

            val itemName3 = getStringForResExt(R.string.almanac_belnetor_xingxiu)
            val itemValue3 = almanacData!!.xingXiuStr
            wxItemList.add(AlmanacWxAdapter.AlmanacWxItem(itemName3, itemValue3))

            val itemName4 = getStringForResExt(R.string.almanac_belnetor_jianchu)
            val itemValue4 = almanacData!!.jianChuStr
            wxItemList.add(AlmanacWxAdapter.AlmanacWxItem(itemName4, itemValue4))

            // On a rebind the existing adapter receives the new list, so the layout manager and
            // adapter are set only on the first bind of this holder.
            val wxAdapter = vRvWx?.adapter as? AlmanacWxAdapter
            if (wxAdapter != null) {
                wxAdapter.upData(wxItemList)
            } else {
                vRvWx?.layoutManager = LinearLayoutManager(activity)
                vRvWx?.adapter = AlmanacWxAdapter(activity, wxItemList)
            }
            //----------天干、地支、纳音、星宿、建除...e

            //----------年月日时
            val mData: MutableList<AlmanacScAdapter.AlmanacScItem> = mutableListOf()
            // The year, month, day and time strings have every '#' removed, and a null field
            // becomes "". The four cells always appear in that order.
            val yearGZ = almanacData!!.cyclicalYearStr?.replace("#", "") ?: ""
            mData.add(AlmanacScAdapter.AlmanacScItem(yearGZ))
            val monthGZ = almanacData!!.cyclicalMonthStr?.replace("#", "") ?: ""
            mData.add(AlmanacScAdapter.AlmanacScItem(monthGZ))
            val dayGZ = almanacData!!.cyclicalDayStr?.replace("#", "") ?: ""
            mData.add(AlmanacScAdapter.AlmanacScItem(dayGZ))
            val timeGZ = almanacData!!.cyclicalTimeStr?.replace("#", "") ?: ""
            mData.add(AlmanacScAdapter.AlmanacScItem(timeGZ))

            val bzAdapter = vRvBZ?.adapter as? AlmanacScAdapter
            if (bzAdapter != null) {
                bzAdapter.upData(mData)
            } else {
                // A span count of 4 puts the four pillar cells on one row.
                vRvBZ?.layoutManager = GridLayoutManager(activity, 4)
                val itemAdapter = AlmanacScAdapter(true, true)
                itemAdapter.upData(mData)
                vRvBZ?.adapter = itemAdapter
            }
            //----------年月日时

            //----------时辰
            var hourGZList: MutableList<AlmanacScAdapter.AlmanacScItem> = mutableListOf()

            // Both strings are split on single spaces, and the two parts are matched by index in
            // the loop below.
            val shichenGanStr = almanacData!!.shichenGanStr.split(" ")
            val shichenZhiStr = almanacData!!.shichenZhiStr.split(" ")

            // Index of the current shichen, only when the shown day is today
            val lunarTime = if (SuperDateManage.isCurDay(almanacData!!.solar)) {
                // Reads the device clock only when the shown day is today; any other day gets -1,
                // which never equals a list index, so no hour is marked.
                val hour: Int = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                var time = Lunar.getLunarTime(hour)
                // A result of 12 is folded to 0, so it marks the first entry of the hour list.
                if (time == 12) time = 0
                time
            } else {
                -1
            }

            // The loop runs once per stem part, so the number of hour cells follows shichenGanStr,
            // not shichenZhiStr.
            shichenGanStr.forEachIndexed { index, itemStr ->
                val gan = shichenGanStr.getListItemExt(index)
                val zhi = shichenZhiStr.getListItemExt(index)
                val timeGZ = "$gan$zhi"

                // Reads the value at this index from shichenxiongji through the extension helper,
                // which may give null.
                val jx = almanacData!!.shichenxiongji.getIntArrayItemExt(index)

                // isJu is true when the value is null or anything other than -1. For example, -1
                // gives false and 1 gives true.
                val isJu = if (jx == null) true else -1 != jx

                // The third argument is true only for the index that matches lunarTime.
                hourGZList.add(AlmanacScAdapter.AlmanacScItem(timeGZ, isJu, index == lunarTime))
            }

            val scAdapter = vRvSC?.adapter as? AlmanacScAdapter
            if (scAdapter != null) {
                scAdapter.upData(hourGZList)
            } else {
                // A span count of 12 fits up to twelve hour cells on one row.
                vRvSC?.layoutManager = GridLayoutManager(activity, 12)
                val itemAdapter = AlmanacScAdapter(true, false)
                itemAdapter.upData(hourGZList)
                vRvSC?.adapter = itemAdapter
            }

            // The date text is set only when solar is non-null; otherwise the view keeps its
            // earlier text.
            almanacData!!.solar?.apply {
                holder?.getTextView(R.id.vTvDate)?.text = DateUtil.getYYYYMMDD_EEE(time)
            }

            // The lunar line is the month string followed by the day string that
            // Lunar.getLunarDayString builds from lunarDay and the activity.
            holder?.getTextView(R.id.vTvDateLunar)?.text = almanacData!!.lunarMonthStr + Lunar.getLunarDayString(activity, almanacData!!.lunarDay)
            // The year, month and day are passed with any '#' removed.
            holder?.getTextView(R.id.vTvLunarYear)?.text = activity?.getString(R.string.alc_yueli_gz, almanacData!!.cyclicalYearStr?.replace("#", ""), almanacData!!.cyclicalMonthStr?.replace("#", ""), almanacData!!.cyclicalDayStr?.replace("#", ""))

            //黄道
            holder?.getTextView(R.id.vTvHdTitle)?.text = almanacData!!.huangdaoStr
            //神煞
            holder?.getTextView(R.id.vTvHdContent)?.text = almanacData!!.xingshenStr
            //喜神方位
            holder?.getTextView(R.id.vTvXi)?.text = almanacData!!.xishenfwStr
            //财神方位
            holder?.getTextView(R.id.vTvCai)?.text = almanacData!!.caishenfwStr
            //贵神方位
            holder?.getTextView(R.id.vTvGui)?.text = almanacData!!.guishenfwStr
            //生门方位
            holder?.getTextView(R.id.vTvSheng)?.text = almanacData!!.shengmenfwStr

            //---------冲生肖
            holder?.getTextView(R.id.vTvSxTitle)?.text = almanacData!!.animalzcStr?.replace("\n", " ")
            // The title replaces line breaks in animalzcStr with spaces, while the content is
            // shown exactly as stored.
            holder?.getTextView(R.id.vTvSxContent)?.text = almanacData!!.animalcsnsStr

            //宜
            holder?.getTextView(R.id.vTvYi)?.text = almanacData!!.yidata?.toString()?.replace("#", " ")
            //忌
            holder?.getTextView(R.id.vTvJi)?.text = almanacData!!.jidata?.toString()?.replace("#", " ")

            //---------彭祖百忌
            holder?.getTextView(R.id.vTvPZBJ)?.text = almanacData!!.pzGanLabel + "\n" + almanacData!!.pzZhiLabel

            //---------胎神
            holder?.getTextView(R.id.vTvTS)?.text = almanacData!!.taishen

            //---------吉祥生肖
            val sxArr = getStringArrayForResExt(com.velviria.belnetor.R.array.belnetor_shengxiao)
            val lucky = almanacData!!.luckyzodiac
            // Needs luckyzodiac to hold at least three indexes, each within the belnetor_shengxiao
            // array. Index 0 goes on the first line and indexes 1 and 2 share the second line.
            holder?.getTextView(R.id.vTvLuckySx)?.text = "${sxArr[lucky[0]]}\n${sxArr[lucky[1]]} ${sxArr[lucky[2]]}"

            // Both images are looked up through ResourceUtils from the animal and animalzc values,
            // using the activity.
            holder?.getImageView(R.id.vIvSxOne)?.setImageResource(ResourceUtils.getAnimalDrawableResource(activity, almanacData!!.animal))
            holder?.getImageView(R.id.vIvSxTwo)?.setImageResource(ResourceUtils.getAnimalDrawableResource(activity, almanacData!!.animalzc))
        } catch (e: Exception) {
            // The exception is only printed. Views bound before the failing step show the new day,
            // and views after it keep their earlier content.
            e.printStackTrace()
        }

    }

    /**
     * A mutable wrapper, so a row's data can be replaced or left null; a null value is skipped by
     * convertData.
     */
    data class Item(var almanacData: AlmanacData? = null)
}
