/*
 * Binds each PersonItem, which is a RecordModel plus its days to birthday and some flags, into one
 * list row. The row shows a birthday line, a summary of purchased services, a tag, and whether the
 * row can be checked and is checked. Selection is a single index held in checkPosition. A tap on a
 * checkable row moves that index, redraws every row and passes (false, record) to clickCallback. A
 * long press passes (true, record) and leaves the selection as it is.
 */
package oms.mmc.main.ui.adapter

import android.view.View
import app.databinding.PersonManageItemBinding
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.dialog.PersonPayListDialog
import app.multitype.BaseViewHolder

class PersonManageAdapter(
    var clickCallback: ((Boolean, RecordModel) -> Unit)? = null
) : BaseXRvBindingAdapter<PersonManageAdapter.PersonItem, PersonManageItemBinding>() {

    /**
     * Index of the selected row, compared with each position while binding; it starts at 0, so the
     * first row shows as checked before any tap.
     */
    var checkPosition = 0

    override fun getLayoutId() = R.layout.lj_plug_adapter_person_manage

    data class PersonItem(
        val recordModel: RecordModel,
        var birthdaySurplusDay: Int,
        val tagType: Int = 0,
        val isCanCheck: Boolean = true,
        val isMustHidePay: Boolean = false
    )

    override fun convertData(
        holder: BaseViewHolder?,
        binding: PersonManageItemBinding?,
        entity: PersonItem,
        position: Int
    ) {
        /**
         * Zero days means the birthday is today, so the same today string is passed as both the
         * text and the second argument. Otherwise, with 12 days, the text is prefix + "12" +
         * suffix and "12" is passed as the second argument with the colour.
         */
        if (entity.birthdaySurplusDay == 0) {
            binding?.vTvBirthdayDes?.setColorTextClickExt(
                R.string.lj_service_jintianshengri.getStringForResExt(),
                R.string.lj_service_jintianshengri.getStringForResExt(),
                R.color.lj_service_color_ff5e5e.getColorForResExt(),
            )
        } else {
            binding?.vTvBirthdayDes?.setColorTextClickExt(
                R.string.lj_service_jushengri.getStringForResExt() +
                        entity.birthdaySurplusDay + R.string.lj_service_tian.getStringForResExt(),
                entity.birthdaySurplusDay.toString(),
                R.color.lj_service_color_ff5e5e.getColorForResExt(),
            )
        }

        // 判断是否显示购买内容
        binding?.isHasPay =
            if (entity.isMustHidePay) false else
                !LJUserManage.isExampleRecord(entity.recordModel.id) && entity.recordModel.services?.list?.isNotEmpty() == true
        // 设置购买内容
        val buyListContent = StringBuffer()
        /**
         * Each non-empty title is followed by one space, and null or empty titles are skipped, so
         * a record with no services yields "".
         */
        entity.recordModel.services?.list?.forEachIndexed { index, serviceModel ->
            if (serviceModel?.title?.isNullOrEmpty() == false) {
                buyListContent.append(serviceModel?.title).append(" ")
            }
        }
        binding?.buyListContent = buyListContent.toString()
        binding?.record = entity.recordModel
        binding?.tagType = entity.tagType
        binding?.isCanCheck = entity.isCanCheck
        /**
         * Only the row at checkPosition is checked; the row that was checked before is cleared by
         * the full refresh in onItemClick.
         */
        binding?.isCheck = checkPosition == position

        /**
         * Listeners are set again on every bind, so they hold this row's current entity and
         * position.
         */
        holder?.itemView?.setOnClickListener {
            onItemClick(entity, this, position, it)
        }
        holder?.itemView?.setOnLongClickListener {
            clickCallback?.invoke(true, entity.recordModel)
            // Returning true consumes the long press, so no click follows it.
            true
        }

        // 点击查看 已购列表
        binding?.vTvList?.dealClickExt {
            // The dialog opens only while the adapter has an activity; if activity is null the tap
            // does nothing.
            activity?.apply {
                PersonPayListDialog(this, entity.recordModel).showNow()
            }
        }
    }

    /**
     * 列表点击
     */
    private fun onItemClick(
        entity: PersonItem,
        adapter: PersonManageAdapter,
        position: Int,
        view: View
    ) {
        // A row that cannot be checked only shows a toast; the selection and the callback are left
        // alone.
        if (!entity.isCanCheck) {
            R.string.lj_service_record_not_check.showToastExt(); return
        }
        adapter.checkPosition = position
        // A full refresh is needed because two rows change state: the row checked before and the
        // row just tapped.
        adapter.notifyDataSetChanged()
        adapter.clickCallback?.invoke(false, entity.recordModel)
    }
}
