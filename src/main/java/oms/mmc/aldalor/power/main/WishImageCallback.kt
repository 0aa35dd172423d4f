/*
 * Handles the result of loading the wish card image. On failure it shows a bundled default
 * drawable and starts no animation. On success it shows the bitmap and runs AnimManage's
 * translation animation on the card frame, with CardAnimListener making the frame visible for the
 * run and hiding it afterwards.
 */
package oms.mmc.aldalor.power.main

import android.graphics.Bitmap
import android.graphics.PointF
import aldalor.binding.WishMainFragmentBinding
import image.ImageLoadCallback
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.aldalor.R

class WishImageCallback(private val binding: WishMainFragmentBinding) :
    ImageLoadCallback {

    override fun onFail() {
        // 加载本地默认图片
        binding.vIvWishShowCard.setImageResource(R.drawable.aldalor_default_ic)
    }

    override fun onSuccess(bitmap: Bitmap?) {
        binding.vIvWishShowCard.setImageBitmap(bitmap)
        // 开始做属性动画
        // 获取起始点和结束点的X\Y坐标
        val startPointF = PointF(
            binding.vIvAldaLorBg.width.toFloat(),
            binding.vIvAldaLorBg.height * 4f / 5f
        )
        // End point is 20dp left of the background's horizontal centre at half its height, e.g.
        // width 400px with 20dp=60px gives x=140.
        val endPointF = PointF(
            binding.vIvAldaLorBg.width / 2f - dp2pxExt(
                20f
            ).toFloat(), binding.vIvAldaLorBg.height / 2.toFloat()
        )
        AnimManage.doTranslationBesselAnim(
            binding.vFlWishCard,
            0, 2000, startPointF,
            endPointF,
            2f,
            CardAnimListener(binding)
        )
    }
}
