/*
 * Shows a promotional popup whose image, size, close button and dismiss rules come from the
 * BCData, and whose event prefix, close icon and listener come from the BCConfig. showNow hands
 * the dialog to XPopup, which then runs onCreate to lay out the views. onCreate logs a show event,
 * sizes the image area, loads the image and picks at most one of three close buttons. Tapping the
 * image and tapping close each log their own event, tell the config listener and dismiss the
 * popup, so one popup gives at most one click or one dismiss callback.
 */
package oms.mmc.bcdialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.dialogconfig.BCConfig
import imageloader.ImageLoaderHolder
import app.layoutparams.LayoutHooks
import screen.ScreenUtils
import commonutil.ViewClickUtils
import util.DensityUtils.getDp
import analytics.tracking.EventTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.repository.dto.model.BCData

@SuppressLint("ViewConstructor")
open class BCDialog(
    var activity: FragmentActivity,
    var config: BCConfig,
    var data: BCData
) : CenterPopupView(activity) {
    /**
     * Size applied to the background and the SVG container; it stays 0 until onCreate has run.
     */
    var widthDP = 0
    var heightDP = 0
    /**
     * Called from onShow after the popup's own show handling.
     */
    var onShowCallback: (() -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_background_control
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.addEvent("${config.timing}_show|${data.title}", data.trackPoint)
        config.listener?.onShow(data)
        val vBackground = findViewById<ImageView>(R.id.vDialogBg)
        var vClose = findViewById<ImageView>(R.id.vDialogClose)
        //左边的关闭视图
        val vLeftClose = findViewById<ImageView>(R.id.vDialogLeftClose)
        //右边的关闭视图
        val vRightClose = findViewById<ImageView>(R.id.vDialogRightClose)
        //svg容器
        val vDialogSvgContainer = findViewById<FrameLayout>(R.id.vDialogSvgContainer)
        // The data gives the size, with getDp(345) passed as the argument to both getters.
        widthDP = data.getWidthDp(getDp(345))
        heightDP = data.getHeightDp(getDp(345))
        //可用最大高度
        val maxHeight = ScreenUtils.getAvailableScreenHeight(activity) * 0.8f
        // Caps the height at 80% of the available height and scales the width by the same ratio,
        // keeping the aspect. With 1600 available, the cap is 1280, so 1000×1500 becomes 853×1280.
        // The width alone is never capped.
        if (heightDP > maxHeight) {
            widthDP = (widthDP * maxHeight / heightDP).toInt()
            heightDP = maxHeight.toInt()
        }
        vBackground.layoutParams.width = widthDP
        vBackground.layoutParams.height = heightDP
        vDialogSvgContainer.layoutParams.width = widthDP
        vDialogSvgContainer.layoutParams.height = heightDP
        //加载图片
        ImageLoaderHolder.getInstance().imageLoader?.loadImageImmediate(
            activity,
            data.img,
            vBackground,
            vDialogSvgContainer
        )
        // Both views share one listener, so a tap on either counts as an image click.
        ViewClickUtils.setOnClickDebouncing(vBackground, onClickListener)
        ViewClickUtils.setOnClickDebouncing(vDialogSvgContainer, onClickListener)
        //是否显示关闭按钮
        if (data.isCloseButtonShow()) {
            // Only one side button is used: if both flags are true, the left one wins.
            val showLeftClose = data.getExtendValue<Boolean>("showLeftClose") ?: false
            val showRightClose = data.getExtendValue<Boolean>("showRightClose") ?: false
            val closeWidth = getDp(data.getExtendValue<Int>("closeWidth") ?: 25)
            val closeHeight = getDp(data.getExtendValue<Int>("closeHeight") ?: 25)
            when {
                showLeftClose -> {
                    vClose.visibility = View.GONE
                    vLeftClose.visibility = View.VISIBLE
                    // The unused side button is INVISIBLE, not GONE, and is sized like the visible
                    // one, so it still takes the same layout space.
                    vRightClose.visibility = View.INVISIBLE

                    vRightClose.layoutParams.width = closeWidth
                    vRightClose.layoutParams.height = closeHeight
                    // Points vClose at the chosen button, so the sizing, icon and click handler
                    // below apply to it.
                    vClose = vLeftClose
                }
                showRightClose -> {
                    vClose.visibility = View.GONE
                    vLeftClose.visibility = View.INVISIBLE
                    vRightClose.visibility = View.VISIBLE

                    vLeftClose.layoutParams.width = closeWidth
                    vLeftClose.layoutParams.height = closeHeight
                    vClose = vRightClose
                }
                else -> {
                    vClose.visibility = View.VISIBLE
                    vLeftClose.visibility = View.GONE
                    vRightClose.visibility = View.GONE
                }
            }
            vClose.layoutParams.width = closeWidth
            vClose.layoutParams.height = closeHeight

            // With no URL the local closeRes is shown; otherwise the URL is loaded and closeRes is
            // passed to the loader too.
            val closeUrl = data.getExtendValue<String>("closeUrl") ?: ""
            if (TextUtils.isEmpty(closeUrl)) {
                vClose.setImageResource(config.closeRes)
            } else {
                ImageLoaderHolder.getInstance().imageLoader?.loadImage(
                    activity,
                    closeUrl,
                    vClose,
                    config.closeRes
                )
            }
            // Unlike an image click, this path leaves config.isClickImage unchanged and calls
            // onDismiss instead of onClick.
            ViewClickUtils.setOnClickDebouncing(vClose) {
                EventTracker.addEvent("${config.timing}_close|${data.title}", data.trackPoint)
                config.listener?.onDismiss(data)
                dismiss()
            }
        } else {
            vClose.visibility = View.GONE
            vRightClose.visibility = View.GONE
        }
    }

    /**
     * 显示
     */
    override fun showNow() {
        // Whether the back key or an outside touch dismisses the popup comes from the data.
        XPopup.Builder(context).dismissOnBackPressed(data.isDismissOnBackPressed())
            .dismissOnTouchOutside(
                data.isDismissOnTouchOutside()
            )
            .asCustom(
                this
            ).show()
    }

    private val onClickListener = View.OnClickListener {
        // Set before tracking and dismissing, so the flag is already true when the listener runs.
        config.isClickImage = true
        EventTracker.addEvent("${config.timing}_click|${data.title}", data.trackPoint)
        config.listener?.onClick(data)
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        // The show callback runs after the popup's own handling in super.onShow().
        onShowCallback?.invoke()
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
        // The hook runs before every layout-params inflation and is passed false.
        LayoutHooks.beforeGenerateLayoutParams?.onGenerateLayoutParams(activity, false)
        return super.generateLayoutParams(attrs)
    }
}
