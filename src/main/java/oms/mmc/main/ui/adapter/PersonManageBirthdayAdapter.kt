/*
 * Binds one birthday row: each BirthdayItem carries a record, the days left until the birthday and
 * a tag type. convertData chooses the description text from the day count and colours part of it,
 * then gives the record and tag type to the data-binding layout.
 */
package oms.mmc.main.ui.adapter

import android.annotation.SuppressLint
import app.databinding.PersonManageBirthdayBinding2
import com.talvavan.pay.model.RecordModel
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class PersonManageBirthdayAdapter : BaseXRvBindingAdapter<PersonManageBirthdayAdapter.BirthdayItem, PersonManageBirthdayBinding2>() {

	/**
	 * 获取布局id
	 * @return 布局ID
	 */
	override fun getLayoutId(): Int {
		return R.layout.lj_plug_adapter_person_manage_birthday
	}

	/**
	 * 绑定数据
	 * @param holder 本页面相关的holder
	 * @param binding 布局对应的DataBinding
	 * @param entity 项目数据
	 * @param position 项目在列表中的位置
	 */
	@SuppressLint("SetTextI18n")
	override fun convertData(
		holder: BaseViewHolder?,
		binding: PersonManageBirthdayBinding2?,
		entity: BirthdayItem,
		position: Int,
	) {
		// Zero days means the birthday is today, so the whole "today" string is both the text and
		// the coloured part.
		if (entity.birthdaySurplusDay==0) {
			binding?.vTvBirthdayDes.setColorTextClickExt(
				getStringForResExt(R.string.lj_service_jintianshengri),
				getStringForResExt(R.string.lj_service_jintianshengri),
				getColorForResExt(R.color.lj_service_color_ff5e5e)
			)
		}else {
			// Otherwise the text is prefix, count and suffix, and only the number is coloured;
			// with 5 days the passed highlight is "5".
			binding?.vTvBirthdayDes.setColorTextClickExt(
				getStringForResExt(R.string.lj_service_jushengri)+entity.birthdaySurplusDay+getStringForResExt(R.string.lj_service_tian),
				entity.birthdaySurplusDay.toString(),
				getColorForResExt(R.color.lj_service_color_ff5e5e)
			)
		}
		val sBuffer = StringBuffer()
		entity.recordModel.services?.list?.forEachIndexed { _, it ->
			if (it?.title.isNullOrEmpty().not()) {
				sBuffer.append(it?.title)
				sBuffer.append(" ")
			}
		}
		// The record and tag type are handed to the layout, which reads them through its binding
		// variables.
		binding?.setRecord(entity.recordModel)
		binding?.setTagType(entity.tagType)
	}

	/**
	 * birthdaySurplusDay is a var, so a holder of the item can change it; tagType defaults to 0.
	 */
	data class BirthdayItem(val recordModel: RecordModel, var birthdaySurplusDay: Int, val tagType: Int = 0)
}
