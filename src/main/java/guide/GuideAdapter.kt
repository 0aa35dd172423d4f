package guide

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of a guide (ZWGuideActivity's ViewPager2): one full-page picture per drawable id.
 */
class GuideAdapter : RecyclerView.Adapter<GuideAdapter.PageHolder>() {

    private val images = ArrayList<Int>()

    /** Replaces the pages with the drawables given. */
    fun upData(list: List<Int>?) {
        images.clear()
        list?.let { images.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.imageView.setImageResource(images[position])
    }

    override fun getItemCount(): Int = images.size

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
