/*
 * Binds one agreement row: the menu and desc text, plus a nested image strip built from at most
 * the first three extend images. The strip's AskTeacherAuthAdapter is reused across rebinds.
 * Tapping an image opens the image viewer at that position, using the nested adapter's list.
 */
package oms.mmc.liba_power.ask.adapter

import android.app.Activity
import app.multitype.BaseViewHolder
import app.databinding2.AskAdapterAgreementBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskAgreementData

class AskAgreementAdapter : BaseXRvBindingAdapter<AskAgreementData, AskAdapterAgreementBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_ask_adapter_agreement
    }

    override fun convertData(holder: BaseViewHolder?, binding: AskAdapterAgreementBinding?, entity: AskAgreementData, position: Int) {
        binding?.apply {
            titleView.text = entity.menu
            contentView.text = entity.desc
            //处理多图
            val data = if ((entity.extend?.size ?: 0) > 3) {
                entity.extend?.subList(0, 3)
            } else {
                entity.extend
            }
            // A recycled row keeps its nested adapter, so only its data is swapped. A new adapter
            // is created, with the false flag passed, only on the first bind of that RecyclerView.
            val authAdapter = introImgRecyclerView.adapter as? AskTeacherAuthAdapter
            if (authAdapter != null) {
                authAdapter.upData(data)
            } else {
                introImgRecyclerView.adapter = AskTeacherAuthAdapter().apply {
                    upData(data, false)
                }
            }
            (introImgRecyclerView.adapter as? AskTeacherAuthAdapter)?.setAdapterItemOnClickListener { v, position ->
                //查看图片
                val activity: Activity? = holder?.context as? Activity
                SuperImageManage.openSeeImage(activity, position, (introImgRecyclerView.adapter as? AskTeacherAuthAdapter)?.list)
            }
            // A null data list makes isEmpty() yield null, which falls through to false and hides
            // the strip. The strip is visible only when at least one image is present.
            data?.isEmpty().let {
                visibleOrGoneExt(introImgRecyclerView, it?.let { it1 -> !it1 } ?: false)
            }
        }
    }
}
