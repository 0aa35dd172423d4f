/*
 * Binds a row holding a nested RecyclerView of people, and hides the row when the list is null or
 * empty. Each bind finds the index of the person whose record id equals checkRecordId. It then
 * reuses the PersonManageAdapter already attached, or creates and attaches one, sets that index as
 * checked and loads the list. Check and uncheck clicks from the nested adapter go to
 * selectCallback or deselectCallback.
 */
package oms.mmc.main.ui.adapter

import app.databinding.PersonManageRecordBinding
import app.multitype.BaseViewHolder
import com.talvavan.pay.model.RecordModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

class PersonManageRecordBinder(
	private val selectCallback: ((RecordModel) -> Unit)? = null,
	private val deselectCallback: ((RecordModel) -> Unit)? = null,
) :
	BaseBinder<PersonManageRecordBinder.PersonListItem, PersonManageRecordBinding>() {
	override fun getLayoutId(): Int {
		return R.layout.lj_plug_binder_person_manage_record
	}

	override fun onBindViewHolder(
		binding: PersonManageRecordBinding?,
		item: PersonListItem,
		holder: BaseViewHolder,
	) {
		holder.itemView.showForLayoutParamsExt(
			!item.personList.isNullOrEmpty()
		)
		var checkPosition = 0
		// With no match, checkPosition stays 0 and the first person is marked checked. With
		// several matches, the last one wins.
		item.personList?.forEachIndexed { index, personItem ->
			if (personItem.recordModel.id == item.checkRecordId) {
				checkPosition = index
			}
		}
		// Reusing the attached adapter keeps a recycled row from building a new adapter on every
		// bind. The click callback is set again afterwards in both branches.
		val adapter = binding?.vRvPerson?.adapter as? PersonManageAdapter
		if (adapter!=null) {
			adapter.checkPosition = checkPosition
			adapter.upData(item.personList)
		}else {
			val adapter = PersonManageAdapter()
			adapter.checkPosition = checkPosition
			adapter.upData(item.personList, false)
			binding?.vRvPerson?.adapter = adapter
		}
		(binding?.vRvPerson?.adapter as? PersonManageAdapter)?.clickCallback = { isCheck, recordModel ->
			if (isCheck) {
				selectCallback?.invoke(recordModel)
			}else {
				deselectCallback?.invoke(recordModel)
			}
		}
	}

	/**
	 * The title default is read from string resources each time an item is built without a title.
	 */
	data class PersonListItem(
		var personList: List<PersonManageAdapter.PersonItem>? = null,
		var checkRecordId: String?,
		val title: String? = getStringForResExt(R.string.lj_plug_add_user),
	)
}
