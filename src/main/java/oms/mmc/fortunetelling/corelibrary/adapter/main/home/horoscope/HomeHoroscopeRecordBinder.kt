/*
 * Binds a home-page card that shows the user's records in a horizontal list with the default
 * record selected, along with that person's name, birthday, two optional text rows and two tap
 * targets. onCreateViewHolder inflates the card layout. onBindViewHolder finds the default
 * record's index and hands the list and index to a HomeUserAdapter, which it creates on first bind
 * and reuses afterwards. Picking another record makes it the default through LJUserManage and then
 * calls the constructor callback so the owner can reload the item. The binder holds no state
 * besides that callback.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeUserAdapter
import app.multitype.BaseViewHolder

class HomeHoroscopeRecordBinder(private val changeRefreshCallback: () -> Unit) : ItemViewBinder<HomeHoroscopeRecordBinder.Item, BaseViewHolder>() {

    /**
     * All fields are mutable with empty defaults. The special defaultRecordId "example" switches
     * the report label, and isHideDetail hides the whole detail block, including its tap target.
     */
    data class Item(var recordList: List<RecordModel>? = null,
                    var defaultRecordId: String = "",
                    var name: String = "",
                    var birthdayStr: String = "",
                    var content1: String = "",
                    var content2: String = "",
                    var isHideDetail: Boolean = false)

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        holder.getView<View>(R.id.vClBzRecord)?.run {
            visibility = if (item.isHideDetail) View.GONE else View.VISIBLE
        }

        /**
         * The literal "example" selects the sample-report label. Any other id lets
         * SuperShieldManage choose between the generic label and the bazi label.
         */
        if (item.defaultRecordId == "example") {
            holder.getTextView(R.id.tvBaoGao)?.setText(R.string.lj_service_examplebaogao)
        } else {
            if (SuperShieldManage.isShieldQiFu()) {
                holder.getTextView(R.id.tvBaoGao)?.setText(R.string.lj_service_baogao)
            } else {
                holder.getTextView(R.id.tvBaoGao)?.setText(R.string.lj_service_bazibaogao)
            }
        }

        val activity = holder.context as? Activity
        val recyclerView = holder.getView<RecyclerView>(R.id.vRvRecord)
        /**
         * The value stays -1 when the list is null or no record matches. The loop does not stop at
         * a match, so with several matches the last index wins. For example, with records A, B, C
         * and B as default, position is 1.
         */
        var position = -1
        item.recordList?.apply {
            for ((index, record) in this.withIndex()) {
                if (LJUserManage.isDefaultRecord(record.id, item.defaultRecordId)) {
                    position = index
                }
            }
        }

        //将默认档案位置传给适配器
        val adapter = (recyclerView?.adapter as? HomeUserAdapter)
        /**
         * A recycled holder keeps its adapter, so the adapter is updated in place rather than
         * replaced. The selection index is set before the new list is handed over.
         */
        if (adapter != null) {
            adapter.mSelectPosition = position
            adapter.upData(item.recordList ?: mutableListOf())
        } else {
            recyclerView?.adapter = HomeUserAdapter(activity, item.recordList ?: mutableListOf()).apply {
                mSelectPosition = position
            }
        }

        (recyclerView?.adapter as? HomeUserAdapter)?.apply {
            // The listener is set again on every bind, so it uses this bind's activity. Tapping
            // the already selected index does nothing. If getListItemExt returns null, no record
            // changes, but the refresh callback still runs.
            setAdapterItemOnClickListener { view, i ->
                if (i != mSelectPosition) {
                    EventTracker.clickEventForHomeRecord("个人档案切换")
                    EventTagUtils.onEvent("首页_切换档案：v10211_sy_bazi_baogao")
                    list.getListItemExt(i)?.let {
                        LJUserManage.changeDefaultRecord(activity, it, false)
                    }
                    changeRefreshCallback()
                }
            }
        }

        /**
         * This check skips scrolling for -1 and for any index outside the current list.
         */
        if (position >= 0 && position < (item.recordList?.size ?: 0)) {
            recyclerView?.scrollToPosition(position)
        }

        holder.getTextView(R.id.vTvName)?.text = item.name
        holder.getTextView(R.id.vTvBirthday)?.text = item.birthdayStr
        if (item.content1.isNotEmpty()) {
            holder.getTextView(R.id.vTvContent1)?.visibility = View.VISIBLE
            holder.getTextView(R.id.vTvContent1).setColorTextClickExt(
                    getStringForResExt(R.string.lj_core_format_xinggetezheng) + (item.content1),
                    getStringForResExt(R.string.lj_core_format_xinggetezheng),
                    getColorForResExt(R.color.lj_base_black))
        } else {
            // Hiding the row when content1 is empty clears any text left over from an earlier
            // item.
            holder.getTextView(R.id.vTvContent1)?.visibility = View.GONE
        }

        /**
         * Like the content1 row, this row is hidden when empty, so a recycled holder does not
         * keep text from an earlier item.
         */
        if (item.content2.isNotEmpty()) {
            holder.getTextView(R.id.vTvContent2)?.visibility = View.VISIBLE
            holder.getTextView(R.id.vTvContent2).setColorTextClickExt(
                    getStringForResExt(R.string.lj_core_format_mingjufenxi) + item.content2,
                    getStringForResExt(R.string.lj_core_format_mingjufenxi),
                    getColorForResExt(R.color.lj_base_black))
        } else {
            holder.getTextView(R.id.vTvContent2)?.visibility = View.GONE
        }

        holder.getView<View>(R.id.vLlAddRecord).dealClickExt {
            EventTracker.clickEventForHomeRecord("添加档案")
            EventTagUtils.onEvent("首页_添加档案：v10211_sy_add_dangan")
            // An empty string is passed as the extra argument, whereas the report tap passes "0".
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
        }
        holder.getView<View>(R.id.vClBzRecord).dealClickExt {
            //记录从哪里点击 八字报告
            EventTracker.PayPointTracker.putPayPoint(2, "个人档案")
            EventTracker.clickEventForHomeRecord("个人八字报告")
            EventTagUtils.onEvent("首页_档案跳转八字：v10211_sy_dangan_bazi")
            //点击查看八字
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_BAZIPAIPAN, "0")
        }

    }


    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_horoscope_record, parent, false))
    }
}
