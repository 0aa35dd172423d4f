/*
 * Presents a paging bottom-sheet guide in which each page is a GuideItem: an image URL that may
 * also carry a WeChat QR code. onCreate copies the items into a local list, binds them through an
 * anonymous adapter on a ViewPager2, and registers a page callback that updates the subtitle, the
 * button label and the indicator together. The button advances the pager or, on the last page,
 * dismisses the sheet and then runs finishGoCallback; the close icon dismisses without running it.
 * showNow opens the sheet through XPopup with outside taps disabled.
 */
package oms.mmc.mine.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.lxj.xpopup.core.BottomPopupView

import oms.mmc.centerservice.bean.WeChatBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView

import oms.mmc.dramevex.plug.R

import com.lxj.xpopup.XPopup as Popup

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * VIP中心卡片引导
 */
class VipCenterClickGuideWDQDialog(
    context: Context,
    val title: String,
    val secondTitle: List<String>,
    val enterTitle: String?,
    val imgList: List<GuideItem>,
    private val finishGoCallback: () -> Unit
) : BottomPopupView(context) {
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
        val list: ArrayList<GuideItem> = arrayListOf()
        list.addAll(imgList)
        vVp2?.adapter = object : BaseItemAdapter<GuideItem>(context) {
            override fun getItemLayoutId(i: Int): Int {
                return R.layout.lj_plug_adapter_vip_center_click_guide_wdq
            }

            // Binds imgRes into vIvContent, then sets vIvCode to visible or gone on every bind, so
            // a reused holder never keeps a code view from an earlier item.
            override fun convertData(holder: BaseViewHolder?, entity: GuideItem, i: Int) {
                ImageLoader2.getInstance().loadUrlImage(
                    holder?.context as? Activity,
                    entity.imgRes,
                    holder?.getImageView(R.id.vIvContent),
                    0
                )
                holder?.getImageView(R.id.vIvCode)?.visibility = if (entity.isNeedWeChat) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (entity.isNeedWeChat) {
                    // The WeChat bean is read from online config under this key on every bind of
                    // such an item; a null result passes a null URL to the loader.
                    val wechatData = OnlineDataManager.getJsonBean(
                        "lj_vip_wechat_helper_data", "", WeChatBean::class.java
                    )
                    // This call uses the dialog's context cast to Activity, not the holder's
                    // context as the content image does.
                    ImageLoader2.getInstance().loadUrlImage(
                        this@VipCenterClickGuideWDQDialog.context as? Activity,
                        wechatData?.weChatCodeUrl,
                        holder?.getImageView(R.id.vIvCode),
                        0
                    )
                }
            }
        }.apply {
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
                // When no subtitle exists for this position, the safe call skips the update and
                // the previous subtitle remains.
                secondTitle.getListItemExt(position)?.let {
                    vTvSecondTitle.text = it
                }
                // E.g. with 4 items, positions 0 to 2 read next step（1/4）to（3/4）, and position 3
                // shows enterTitle, which may be null.
                if (position >= list.size - 1) {
                    vTvGo?.text = enterTitle
                } else {
                    vTvGo?.text = "${R.string.dramevex_next_step.getStringForResExt()}（${position + 1}/${list.size}）"
                }
                vIndicatorView?.setSelectPosition(position)
            }
        })
        // With one item or none, the button shows enterTitle and the indicator is hidden, since
        // there is nothing to page through.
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
        // On an empty list, currentItem 0 is already >= -1, so a tap dismisses the sheet and fires
        // the callback; otherwise the tap advances the pager, which drives onPageSelected.
        vTvGo.dealClickExt {
            // 流程使用
            if (vVp2.currentItem >= list.size - 1) {
                // The callback is handed to dismissWith rather than called directly, so it is tied
                // to the dismissal.
                dismissWith {
                    finishGoCallback()
                }
            } else {
                vVp2.currentItem = vVp2.currentItem + 1
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_vip_center_click_guide
    }

    /**
     * Disabling dismissOnTouchOutside leaves the close icon and the last-page button as the ways
     * out.
     */
    override fun showNow() {
        Popup.Builder(context).dismissOnTouchOutside(false).asCustom(this).show()
    }

    /**
     * isNeedWeChat defaults to false, so an item built from a URL alone shows no QR code.
     */
    data class GuideItem(val imgRes: String, val isNeedWeChat: Boolean = false)
}
