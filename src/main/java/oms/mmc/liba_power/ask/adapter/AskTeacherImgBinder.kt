/*
 * Binds a titled row of teacher images into a nested RecyclerView and opens the image viewer when
 * an image is tapped. Like the evaluation binder, it builds AskTeacherImgAdapter once per view and
 * afterwards only pushes new imgList data into it.
 */
package oms.mmc.liba_power.ask.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderTeacherImgBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage

class AskTeacherImgBinder : BaseBindingAdapter2<AskTeacherImgBinder.AskTeacherImgItem, AskBinderTeacherImgBinding>() {

    override fun onBindViewHolder(vb: AskBinderTeacherImgBinding?, item: AskTeacherImgItem, data: BaseViewHolder) {
        vb?.let { binding ->
            binding.vATvTitle.text = item.title
            val imrImgAdapter = binding.vRvImg.adapter as? AskTeacherImgAdapter
            if (imrImgAdapter != null) {
                //更新数据
                imrImgAdapter.upData(item.imgList)
            } else {
                binding.vRvImg.adapter = AskTeacherImgAdapter().apply {
                    upData(item.imgList, false)
                }
            }

            //查看大图
            (binding.vRvImg.adapter as? AskTeacherImgAdapter)?.setAdapterItemOnClickListener { v, position ->
                val activity: Activity? = if (data.context is Activity) {
                    data.context as Activity
                } else {
                    null
                }
                SuperImageManage.openSeeImage(
                    activity, position,
                    (binding.vRvImg.adapter as? AskTeacherImgAdapter)?.list
                )
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderTeacherImgBinding =
        AskBinderTeacherImgBinding.inflate(parent.layoutInflater, parent, false)

    data class AskTeacherImgItem(
        val title: String?,
        val imgList: MutableList<String>?,
    ) {
        override fun toString(): String = "Item(title=$title, imgList=$imgList)"
    }
}
