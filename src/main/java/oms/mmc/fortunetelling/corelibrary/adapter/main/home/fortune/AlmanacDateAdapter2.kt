/*
 * Binds a home-screen row holding a ViewPager2 of almanac days that cannot be swiped, and reports
 * date changes through dateChangeListener. On a bind that asks for an update, it refreshes or
 * creates the inner adapter and restores the remembered page or today's page. It also keeps
 * exactly one page-change callback registered. Reaching either end of the list sends type 2 with
 * the day after the last entry, or type 1 with the day before the first. Arrow taps move one page,
 * and the remaining button sends type 0. currentPosition is shared by binds and the callback.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.ItemViewBinder
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.registerOnPageChangeCallbackExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

/**
 * 日期选择 的ViewPAger2
 */
class AlmanacDateAdapter2(val dateChangeListener: ((type: Int, newCal: Calendar?) -> Unit)? = null) :
    ItemViewBinder<AlmanacDateAdapter2.AlmanacItem, BaseViewHolder>() {
    /**
     * -1 means no page has been chosen yet, so the next update searches the list for today; any
     * other value is the page to restore.
     */
    private var currentPosition = -1

    /**
     * The page-change callback last registered, so a rebind can take it off before adding a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    override fun onBindViewHolder(holder: BaseViewHolder, item: AlmanacItem) {
        val activity = holder.itemView.context as? Activity
        item.mAlmanacList?.let { almanacList ->
            if (item.isNeedUpdateData) {
                // Clearing the flag makes later binds of this item do nothing until the owner sets
                // it back to true.
                item.isNeedUpdateData = false
                val viewPager2 = holder.getView<ViewPager2>(R.id.vVpAlmanac)
                (viewPager2?.adapter as? AlmanacDateAdapter)?.upData(almanacList) ?: let {
                    viewPager2?.adapter = AlmanacDateAdapter(activity, almanacList)
                    viewPager2?.offscreenPageLimit = 1
                    viewPager2?.isUserInputEnabled = false
                }
                if (currentPosition == -1) {
                    // The loop does not stop at a match, so if several entries are today the last
                    // one wins. If none matches, currentPosition stays -1 and the pager keeps its
                    // page.
                    almanacList.forEachIndexed { index, almanacDateItem ->
                        if (SuperDateManage.isCurDay(almanacDateItem.almanacData?.solar)) {
                            this.currentPosition = index
                            viewPager2!!.setCurrentItem(index, false)
                        }
                    }
                } else viewPager2!!.setCurrentItem(currentPosition, false)

                (holder.context as? FragmentActivity)?.let {
                    if (viewPager2 != null) {
                        // Taking off the previous callback stops repeated updates from stacking
                        // callbacks that would each call the listener.
                        pageChangeCallback?.let { old -> viewPager2.unregisterOnPageChangeCallback(old) }
                        viewPager2.registerOnPageChangeCallbackExt(
                            it,
                            object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageSelected(position: Int) {

                                    currentPosition = position
                                    // With 10 entries, positions 7 to 9 send type 2, positions 0
                                    // to 2 send type 1, and positions 3 to 6 only record the
                                    // position. With 5 entries, positions 2 to 4 send type 2 and
                                    // positions 0 to 1 send type 1.
                                    if (position >= almanacList.size - 3) {
                                        //增加一天
                                        almanacList[almanacList.size - 1].apply {
                                            almanacData?.solar?.let {

                                                val c = Calendar.getInstance()
                                                // The new calendar copies the entry's time and then
                                                // shifts by one day, so the list entry itself is not
                                                // changed.
                                                c.time = almanacData!!.solar!!.time
                                                c.add(Calendar.DATE, 1)
                                                currentPosition = position
                                                dateChangeListener?.invoke(2, c)
                                            }
                                        }

                                    } else if (position <= 2) {
                                        //减少一天
                                        almanacList[0].apply {
                                            almanacData?.solar?.let {
                                                val c = Calendar.getInstance()
                                                c.time = almanacData!!.solar!!.time
                                                c.add(Calendar.DATE, -1)
                                                // If the owner adds one day at the front of the
                                                // list, position + 1 is the same page's new index.
                                                currentPosition = position + 1
                                                dateChangeListener?.invoke(1, c)
                                            }
                                        }
                                    }
                                }
                            }.also { cb -> pageChangeCallback = cb })
                    }
                }
                // 左右箭头切换日期，择吉按钮回调 type 0
                (viewPager2?.adapter as? AlmanacDateAdapter)?.setNeedListenerChildId(
                    { view, _ ->
                        when (view.id) {
                            R.id.vIvLeft -> {
                                // The animated move fires onPageSelected, so arrow taps pass
                                // through the same edge checks as any other page change.
                                viewPager2?.setCurrentItem(viewPager2.currentItem - 1)
                            }
                            R.id.vIvRight -> {
                                viewPager2?.setCurrentItem(viewPager2.currentItem + 1)
                            }
                            R.id.vIvZeJi -> {
                                // Type 0 always comes with a null calendar.
                                dateChangeListener?.invoke(0, null)
                            }
                        }
                    },
                    R.id.vIvLeft,
                    R.id.vIvRight,
                    R.id.vIvZeJi
                )
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): BaseViewHolder {
        return BaseViewHolder(
            layoutInflater.inflate(
                R.layout.lj_adapter_home_fortune_almanac_date,
                viewGroup,
                false
            )
        )
    }

    /**
     * A null list makes every bind a no-op. isNeedUpdateData starts true, so the first bind sets
     * up the pager.
     */
    data class AlmanacItem(
        var mAlmanacList: MutableList<AlmanacDateAdapter.Item>? = null,
        var isNeedUpdateData: Boolean = true
    )

}
