/*
 * Hosts a draggable, edge-snapping floating item that is inflated from a configurable layout and
 * cycles through a fetched list on each tap. loadDragViewData inflates the layout, looks up the
 * move layout, image, SVG container and close button, applies the drag, snap, gravity and margin
 * settings, and then fetches the list. nextBanner sizes both image holders for the item and loads
 * the item into them. It re-snaps the move layout once the new size is laid out and rebinds the
 * tap and close handlers.
 */
package oms.mmc.bcview.drag

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import quatebex.config.BaseConfig
import quatebex.config.DragConfig
import app.util.safeLet
import app.layoutparams.LayoutHooks
import imageloader.ImageLoaderHolder
import ads.net.BCDataApi
import oms.mmc.bcview.R
import oms.mmc.repository.dto.model.BCData
import util.DensityUtils
import commonutil.ViewClickUtils

/**
 * 拖拽类型的View
 */
open class BCDragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    open var config: DragConfig? = null
    private var moveLayout: MoveFrameLayout? = null
    private var ivQuateBexImage: ImageView? = null
    private var vQuateBexSvgContainer: FrameLayout? = null
    private var ivQuateBexClose: ImageView? = null
    /**
     * This is the copy of the fetched list that nextBanner reads, while list keeps the list as
     * returned, and onDataLoaded receives both.
     */
    open var dataList: List<BCData>? = null
    open var list: List<BCData>? = null
    private var index = 0
    private var activity: Activity? = null

    open fun onDataLoaded(list: List<BCData>?, originalList: List<BCData>?) {

    }

    /**
     * The first call, from loadDragViewData, passes isNext false, so the current index is shown
     * unchanged. Clicks advance the index, and it wraps to 0 once it passes the last item.
     */
    protected open fun nextBanner(config: DragConfig, isNext: Boolean = true) {
        if (activity == null) return
        if (dataList == null || dataList?.size == 0) {
            visibility = GONE
            return
        }
        if (isNext) {
            index++
        }
        if (index >= dataList!!.size) {
            index = 0
        }
        val item = dataList?.getOrNull(index)
        if (item != null) {
            config.listener?.onShow(item)
            // The image view and the SVG container both get the item's size, with 70 dp passed to
            // the size getters. Either holder then has the same bounds.
            safeLet(
                item.getWidthDp(DensityUtils.getDp(70)),
                item.getHeightDp(DensityUtils.getDp(70))
            ) { w, h ->
                ivQuateBexImage?.apply {
                    layoutParams.width = w
                    layoutParams.height = h
                }
                vQuateBexSvgContainer?.apply {
                    layoutParams.width = w
                    layoutParams.height = h
                }
            }
            ImageLoaderHolder.getInstance().imageLoader?.loadImageImmediate(activity, item.img, ivQuateBexImage, vQuateBexSvgContainer)
            // The snap is posted on whichever holder is visible, so it runs after the resize has
            // been laid out and adjustLocation uses the new width.
            if (ivQuateBexImage?.visibility == VISIBLE) {
                ivQuateBexImage?.post {
                    moveLayout?.adjustLocation()
                }
            } else {
                vQuateBexSvgContainer?.post {
                    moveLayout?.adjustLocation()
                }
            }
            // Taps arrive through the move layout's gesture detector, so a drag is not counted as
            // a tap. Each tap reports the item and advances.
            moveLayout?.clickListener = View.OnClickListener {
                config.listener?.onClick(item)
                nextBanner(config)
            }
            // Close-button visibility is decided per item, so advancing can show or hide it.
            // Closing reports a dismissal and hides this whole view.
            if (item.isCloseButtonShow()) {
                ivQuateBexClose?.visibility = VISIBLE
                ivQuateBexClose?.setBackgroundResource(config.closeRes)
                ivQuateBexClose?.let {
                    ViewClickUtils.setOnClickDebouncing(it) {
                        config.listener?.onDismiss(item)
                        visibility = GONE
                    }
                }
            } else {
                ivQuateBexClose?.visibility = GONE
            }
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        LayoutHooks.beforeGenerateLayoutParams
            ?.onGenerateLayoutParams(activity, false)
        return super.generateLayoutParams(attrs)
    }

    fun loadDragViewData(activity: Activity?, config: DragConfig) {
        if (activity == null) {
            visibility = GONE
            return
        }
        this.activity = activity
        this.config = config
        // The layout is inflated into this view with attachToRoot true, so the lookups below
        // search it. Any id missing from config.layoutId leaves its field null, and the uses of
        // that field are skipped.
        LayoutInflater.from(context).inflate(config.layoutId, this, true)
        moveLayout = findViewById(R.id.vBCMoveFrameLayout)
        ivQuateBexImage = findViewById(R.id.vQuateBexImage)
        vQuateBexSvgContainer = findViewById(R.id.vQuateBexSvgContainer)
        ivQuateBexClose = findViewById(R.id.vQuateBexClose)
        moveLayout?.let {
            // The config's drag, snap, gravity and margin settings override the layout XML.
            // Gravity and margins are applied only when the move layout's params are
            // FrameLayout.LayoutParams.
            it.isAttach = config.isAttach
            it.isDrag = config.isDrag
            (it.layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.gravity = config.gravity
                layoutParams.leftMargin = config.leftMargin
                layoutParams.topMargin = config.topMargin
                layoutParams.rightMargin = config.rightMargin
                layoutParams.bottomMargin = config.bottomMargin
            }
        }
        BCDataApi.getBCData(
            BaseConfig.IS_TEST,
            config.channel,
            config.timing,
            config.accessToken?.invoke(),
            config.isCache,
            config.cacheMode
        ) { data ->
            list = data?.data?.list
            dataList = list?.toMutableList()
            onDataLoaded(dataList, list)
            nextBanner(config, false)
        }
    }
}
