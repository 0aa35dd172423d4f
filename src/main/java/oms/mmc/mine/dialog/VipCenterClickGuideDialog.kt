/*
 * Shows a bottom-sheet guide that pages through remote images, with a title, a subtitle for each
 * page and one button that either steps forward or finishes. onCreate copies the image URLs into a
 * local list and feeds it to the nested adapter inside a ViewPager2. It also registers a page
 * callback that keeps the subtitle, the button label and the indicator in step with the current
 * page. The button advances the pager, which fires that callback, or on the last page dismisses
 * the sheet and then runs finishGoCallback.
 */
package oms.mmc.mine.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.lxj.xpopup.core.BottomPopupView

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView

import oms.mmc.dramevex.plug.R

import com.lxj.xpopup.XPopup as Popup

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * VIP中心卡片引导
 */
class VipCenterClickGuideDialog(
    context: Context,
    val title: String,
    val secondTitle: List<String>,
    val enterTitle: String?,
    val imgList: List<String>,
    private val finishGoCallback: () -> Unit
) : BottomPopupView(context) {
    /**
     * Label rule, e.g. with 3 images: pages 0 and 1 read next step（1/3）and（2/3）, and page 2 shows
     * enterTitle. With one image or none, the button shows enterTitle from the start and the
     * indicator is hidden.
     */
    override fun onCreate() {
        super.onCreate()
        val vTvTitle = findViewById<TextView>(R.id.vTvTitle)
        val vTvSecondTitle = findViewById<TextView>(R.id.vTvSecondTitle)
        val vTvGo = findViewById<TextView>(R.id.vTvGo)
        val vIvClose = findViewById<ImageView>(R.id.vIvClose)
        val vVp2 = findViewById<ViewPager2>(R.id.vVp2)
        val vIndicatorView = findViewById<IndicatorView>(R.id.vIndicatorView)
        vTvTitle.text = title
        vTvSecondTitle.text = secondTitle.getListItemExt(0)
        val list: ArrayList<String> = arrayListOf()
        list.addAll(imgList)
        vVp2?.adapter = GuideImageAdapter(context).apply {
            upData(list, false)
        }
        vIndicatorView?.setTotalCount(list.size)
        vIndicatorView?.setColor(
            R.color.lj_service_color_dddddd.getColorForResExt(),
            R.color.lj_service_color_e6b476.getColorForResExt()
        )
        vTvGo?.text = R.string.lj_service_haode.getStringForResExt()
        vVp2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The lookup result is nullable here; when there is no subtitle for this position,
                // the previous text stays.
                secondTitle.getListItemExt(position)?.let {
                    vTvSecondTitle.text = it
                }
                if (position >= list.size - 1) {
                    vTvGo?.text = enterTitle
                } else {
                    vTvGo?.text = "${R.string.dramevex_next_step.getStringForResExt()}（${position + 1}/${list.size}）"
                }
                vIndicatorView?.setSelectPosition(position)
            }
        })
        if (list.size > 1) {
            vIndicatorView.visibility = View.VISIBLE
            vTvGo?.text =
                "${R.string.dramevex_next_step.getStringForResExt()}（${vVp2.currentItem + 1}/${list.size}）"
        } else {
            vTvGo?.text = enterTitle
            vIndicatorView.visibility = View.GONE
        }
        vIvClose.dealClickExt {
            dismiss()
        }
        // With an empty list, currentItem 0 is already >= -1, so the first tap dismisses the sheet
        // and runs the callback.
        vTvGo.dealClickExt {
            // 流程使用
            if (vVp2.currentItem >= list.size - 1) {
                dismissWith {
                    finishGoCallback()
                }
            } else {
                // Moving the pager triggers onPageSelected, which relabels the button and moves
                // the indicator.
                vVp2.currentItem = vVp2.currentItem + 1
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_vip_center_click_guide
    }

    /**
     * Tapping outside does not close the sheet, so the close icon and the final button are the
     * only exits.
     */
    override fun showNow() {
        Popup.Builder(context).dismissOnTouchOutside(false).asCustom(this).show()
    }

    class GuideImageAdapter(context: Context) : BaseItemAdapter<String>(context) {
        override fun getItemLayoutId(i: Int): Int {
            return R.layout.lj_plug_adapter_vip_center_click_guide
        }

        /**
         * entity is an image URL; a holder context that is not an Activity becomes null through
         * the safe cast.
         */
        override fun convertData(holder: BaseViewHolder?, entity: String, i: Int) {
            ImageLoader2.getInstance().loadUrlImage(
                holder?.context as? Activity,
                entity,
                holder?.getImageView(R.id.vIvContent),
                0
            )
        }
    }
}
