/*
 * Loads each image URL string in the list into a photo view, with a default banner drawable as the
 * fallback.
 */
package oms.mmc.liba_power.ask.adapter

import app.multitype.BaseViewHolder
import app.databinding2.LjAskAdapterTeacherImgBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R

class AskTeacherImgAdapter : BaseXRvBindingAdapter<String, LjAskAdapterTeacherImgBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_ask_adapter_teacher_img
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: LjAskAdapterTeacherImgBinding?,
        entity: String,
        position: Int
    ) {
        // Only the image is bound; this row sets no click handling and no binding variables.
        SuperImageManage.loadImg(
            entity,
            binding?.vAIvPhoto,
            R.drawable.lj_service_default_banner
        )
    }

}
