/*
 * Loads each string in the list into a photo view as an image source, with a default banner
 * drawable as the fallback.
 */
package oms.mmc.liba_power.ask.adapter

import app.databinding2.ImageItemBaseBinding

import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R

import app.multitype.BaseViewHolder

/**
 * 师傅认证图片列表
 */
class AskTeacherAuthAdapter : BaseXRvBindingAdapter<String, ImageItemBaseBinding>() {

    /**
     * The row layout is given by resource id; its binding type is ImageItemBaseBinding.
     */
    override fun getLayoutId() = R.layout.lj_ask_adapter_teacher_auth

    override fun convertData(holder: BaseViewHolder?, binding: ImageItemBaseBinding?, entity: String, position: Int) {
        SuperImageManage.loadImg(entity, binding?.vAIvPhoto, R.drawable.lj_service_default_banner)
    }
}
