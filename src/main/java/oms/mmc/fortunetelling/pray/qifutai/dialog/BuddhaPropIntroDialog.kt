/*
 * Shows prop introduction pages in a centered popup 320dp wide, with a swipeable image pager, a
 * dot indicator, a text block and a button that closes the popup. imgList supplies one page per
 * URL, and contentList supplies the text for the page at the same index. A page-change callback
 * keeps the text and the selected dot in step with the pager, and onCreate shows the text for page
 * 0 first.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView
import oms.mmc.dramevex.plug.R
import recycler.base.BaseItemAdapter
import app.multitype.BaseViewHolder

class BuddhaPropIntroDialog(
    context: Context,
    private val imgList: List<String>,
    private val contentList: List<String>,
    private val buttonText: String? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_buddha_prop_intro
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(320f)
    }

    override fun onCreate() {
        super.onCreate()

        val tvGo = findViewById<TextView>(R.id.vTvGo)
        val tvContent = findViewById<TextView>(R.id.vTvContent)
        val vp2 = findViewById<ViewPager2>(R.id.vVp2)
        val indicatorView = findViewById<IndicatorView>(R.id.vIndicatorView)

        tvContent?.text = contentList.getListItemExt(0)

        // upData gets a new ArrayList holding imgList's items rather than imgList itself.
        val images: ArrayList<String> = ArrayList()
        images.addAll(imgList)

        val adapter = BannerImageAdapter2(context)
        adapter.upData(images, false)
        vp2?.adapter = adapter
        // The indicator gets one dot per image, so the pager position is also the dot index: with
        // 3 images, page 2 selects the last dot.
        indicatorView?.totalCount = images.size
        indicatorView?.setColor(getColorForResExt(R.color.lj_service_color_dddddd),getColorForResExt(R.color.lj_service_color_e6b476))
        // Falls back to the fixed string when no buttonText is given.
        tvGo?.text = buttonText ?: getStringForResExt(R.string.lj_service_haode)

        // The callback reads contentList through this dialog. If contentList has fewer entries
        // than imgList, the text for the extra pages is whatever getListItemExt returns for an
        // index out of range.
        vp2?.registerOnPageChangeCallback(PageSelectCallback(tvContent,this@BuddhaPropIntroDialog,indicatorView))
        tvGo.dealClickExt { dismiss() }
    }

    /**
     * As a nested class, not inner, it gets the dialog passed in explicitly and can still read the
     * dialog's private contentList.
     */
    class PageSelectCallback(private val textView: TextView?, private val dialog: BuddhaPropIntroDialog,private val indicatorView: IndicatorView?):ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            textView?.text = dialog.contentList.getListItemExt(position)
            indicatorView?.setSelectPosition(position)
        }
    }




    override fun showNow() {
        XPopup.Builder(context)
                .asCustom(this)
                .show()


    }

    /**
     * Each pager page inflates the item layout and loads its URL into the vIvContent image.
     */
    class BannerImageAdapter2(context: Context) : BaseItemAdapter<String>(context) {
        override fun getItemLayout(i: Int): Int {
            return R.layout.lj_plug_adapter_vip_center_click_guide
        }

        override fun convertData(holder: BaseViewHolder?, item: String, position: Int) {
            // The holder's context is cast with as?, so the loader receives null when that context
            // isn't an Activity.
            ImageLoader2.getInstance().loadUrlImage(holder?.context as? Activity, item,holder?.getImageView(R.id.vIvContent),0)
        }

    }
}
