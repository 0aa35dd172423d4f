/*
 * Lists partner records for selection through a data-binding layout. Each row's binding gets four
 * things: the record, whether its id equals the default lover record id from LJUserManage, a type
 * code, and this adapter. Passing the adapter gives the layout access to getBirthdayFormat.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.AdapterMarriagePersonBinding
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R
import app.multitype.BaseViewHolder

class MarriagePersonAdapter :
    BaseXRvBindingAdapter<MarriagePersonAdapter.Item, AdapterMarriagePersonBinding>() {

    //获取出生日期显示
    fun getBirthdayFormat(model: RecordModel?, male: Boolean): String {
        // The string starts empty, so a null model or a null result from CalendarUtil returns ""
        // instead of null.
        var birthdayStr = ""
        if (model != null) {
            // The male flag picks the date and the default hour from the same side of the record.
            // For example, false uses femaleBirthday with femaleDefaultHour.
            val date = if (male) model.maleBirthday else model.femaleBirthday
            val time = if (male) model.maleDefaultHour() else model.femaleDefaultHour()
            birthdayStr = CalendarUtil.getGongliStr(BaseLingJiApplication.getContext(), date, time) ?: ""
        }
        return birthdayStr
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_marriage_person
    }

    override fun convertData(
        baseViewHolder: BaseViewHolder?,
        binding: AdapterMarriagePersonBinding?,
        t: Item,
        position: Int
    ) {
        binding?.apply {
            item = t.recordModel
            isSelect = LJUserManage.getDefaultLoverRecordId() == t.recordModel.id
            // The order of checks matters. A simple love record gets type 1 even when it is paid.
            // Otherwise a paid record gets 3 and any other gets 0.
            if (LJUserManage.isSimpleLoveRecord(t.recordModel.id)) {
                type = 1
            } else if (t.isPay) {
                type = 3
            } else {
                type = 0
            }
            adapter = this@MarriagePersonAdapter
        }
    }

    data class Item(var recordModel: RecordModel, var isPay: Boolean)
}
