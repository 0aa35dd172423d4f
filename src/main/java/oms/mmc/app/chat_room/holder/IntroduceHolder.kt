package oms.mmc.app.chat_room.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import image.ImageLoader
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.IntroduceHolderBean

/**
 * The master detail's introduction section: the introduction text and the master's credential
 * images in a row (the row is hidden when there are none).
 */
class IntroduceHolder : ItemViewBinder<IntroduceHolderBean, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(inflater.inflate(R.layout.chat_holder_introduce, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, item: IntroduceHolderBean) {
        holder.getTextView(R.id.vTvContent).text = item.introduceStr
        val box = holder.getView<LinearLayout>(R.id.vLlCredentials)
        box.removeAllViews()
        box.visibility = if (item.credentialsList.isEmpty()) View.GONE else View.VISIBLE
        val size = (box.resources.displayMetrics.density * 80).toInt()
        item.credentialsList.forEach { url ->
            val image = ImageView(box.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            box.addView(image, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 8 })
            ImageLoader.loadImage(url, image, 8)
        }
    }
}
