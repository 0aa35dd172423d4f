/*
 * Lists saved pair records as selectable rows, each item pairing a RecordModel with a paid flag. A
 * row is selected when its record id equals the default lover record id. getBirthdayFormat builds
 * one partner's birthday text from the record.
 */
package oms.mmc.liba_power.xzpp.adapter

import com.talvavan.pay.model.RecordModel
import app.databinding2.MarriagePersonBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class XzMarriagePersonAdapter :
    BaseXRvBindingAdapter<XzMarriagePersonAdapter.MarriagePersonItem, MarriagePersonBinding>() {
    /**
     * Returns an empty string when the record is null or getGongliStr gives null; isMale picks the
     * male or female birthday and default hour.
     */
    fun getBirthdayFormat(recordModel: RecordModel?, isMale: Boolean): String {
        return if (recordModel != null) {
            val gongliStr = CalendarUtil.getGongliStr(
                activity,
                if (isMale) recordModel.maleBirthday else recordModel.femaleBirthday,
                if (isMale) recordModel.maleDefaultHour() else recordModel.femaleDefaultHour()
            ) ?: ""
            gongliStr
        } else ""
    }

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_marriage_person
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param binding 绑定可能存在为空的情况
     * @param entity
     * @param itemType
     */
    override fun convertData(
        holder: BaseViewHolder?,
        binding: MarriagePersonBinding?,
        entity: MarriagePersonItem,
        itemType: Int
    ) {
        binding?.run {
            this.item = entity.recordModel
            this.isSelect = LJUserManage.getDefaultLoverRecordId() == entity.recordModel.id
            // Simple love records get type 1; every other record gets type 2.
            if (LJUserManage.isSimpleLoveRecord(entity.recordModel.id)) {
                this.type = 1
            } else {
                if (entity.isPay) {
                    this.type = 2
                } else {
                    this.type = 2
                }
            }
        }
        // Gives the row layout a reference to this adapter; like the lines above, it does nothing
        // when binding is null.
        binding?.adapter = this
    }

    /**
     * Being a data class, two items are equal only when both the record and the paid flag match.
     */
    public data class MarriagePersonItem(var recordModel: RecordModel, var isPay: Boolean)
}
