/*
 * Binds DreamRecordData groups to rows, each with a nested DreamResultAdapter whose item clicks
 * open DreamResultActivity with the clicked entry's dream_id.
 */
package oms.mmc.liba_power.dream.adapter

import app.databinding2.ItemDreamRecordBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.dream.activity.DreamResultActivity
import oms.mmc.liba_power.dream.bean.DreamRecordData
import app.multitype.BaseViewHolder

class DreamRecordAdapter : BaseXRvBindingAdapter<DreamRecordData, ItemDreamRecordBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_dream_adapter_record
    override fun convertData(holder: BaseViewHolder?, binding: ItemDreamRecordBinding?, entity: DreamRecordData, position: Int) {
        // The nested adapter is created fresh on each bind, so its click lambda captures only this
        // row's entity.
        val adapter = DreamResultAdapter()
        adapter.setAdapterItemOnClickListener { view, position ->
            DreamResultActivity.startActivity(activity, entity.list?.get(position)?.dream_id)
        }
        binding?.setAdapter(adapter)
        binding?.setBean(entity)

    }
}
