/*
 * Full-screen guide popup that pages through six fixed image URLs in a ViewPager2, with an
 * IndicatorView kept in step by a page-change callback. Back presses and touches outside do not
 * dismiss it; the close icon does. Each page is bound by GuideImageAdapter, which loads its URL
 * into the item's image view.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView

import oms.mmc.dramevex.plug.R

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class BuddhaGuideDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int =  R.layout.lj_plug_qf_dialog_buddha_guide

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getPopupWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreate() {
        super.onCreate()
        // The list size also sets the indicator's total count, so adding or removing a URL updates
        // both the pages and the indicator.
        val imageUrls = mutableListOf(
                "https://img.cdn.example/image/727e8de354a138-620x899.png",
                "https://img.cdn.example/image/a50715c47c8c98-620x899.png",
                "https://img.cdn.example/image/e8d5d1549a2a81-620x899.png",
                "https://img.cdn.example/image/20e424c340ba97-620x899.png",
                "https://img.cdn.example/image/6dd8e2aaff90a8-620x899.png",
                "https://img.cdn.example/image/ee6ca90f8da728-620x899.png",
        )

        val vVp2 = findViewById<ViewPager2>(R.id.vVp2)
        val vAIvClose = findViewById<ImageView>(R.id.vAIvClose)
        val vIndicatorView = findViewById<IndicatorView>(R.id.vIndicatorView)
        val adapter = GuideImageAdapter(context)
        adapter.upData(imageUrls, false)
        vVp2?.adapter = adapter
        vIndicatorView?.setTotalCount(imageUrls.size)
        vIndicatorView?.setColor(getColorForResExt(R.color.lj_service_color_dddddd),getColorForResExt(R.color.lj_service_color_e6b476))
        // Without this callback the indicator would not follow swipes. For example, selecting the
        // third page sets indicator position 2.
        vVp2?.registerOnPageChangeCallback(PageIndicatorCallback(vIndicatorView))
        vAIvClose.dealClickExt {
            dismiss()
        }
    }

    /**
     * Forwards each selected page index to the indicator and does nothing when the indicator view
     * was not found.
     */
    class PageIndicatorCallback(private val view: IndicatorView?) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            view?.setSelectPosition(position)
        }

    }
    override fun showNow() {
        XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this).show()
    }

    class GuideImageAdapter(context: Context) : BaseItemAdapter<String>(context) {
        override fun getItemLayoutId(position: Int): Int {
            return R.layout.lj_plug_qf_adapter_buddha_guide
        }

        override fun convertData(holder: BaseViewHolder?, entity: String, position: Int) {
            // A null holder or a non-Activity context leads to a null Activity argument rather
            // than an exception.
            ImageLoader2.getInstance().loadUrlImage(holder?.context as? Activity,entity,holder?.getImageView(R.id.vAIvContent), 0)
        }
    }
}
