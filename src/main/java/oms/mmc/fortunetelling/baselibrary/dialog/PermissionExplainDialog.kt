/*
 * An XPopup custom popup that shows an explanation text, plus a title when one is given, from the
 * base_permission_explain layout at a fixed width of 345dp. showNow builds it as a view-mode popup
 * that slides in from the top, 60dp down, over a shadow background. The back key and taps outside
 * it do not close it.
 */
package oms.mmc.fortunetelling.baselibrary.dialog

import android.content.Context
import app.ui.binding.PermissionExplainBinding
import util.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import oms.mmc.fastdialog.core.RPositionPopupView
import oms.mmc.fortunetelling.baselibrary.R

class PermissionExplainDialog(context: Context, title: String?, explain: String?) :
    RPositionPopupView<PermissionExplainBinding>(context) {

    val title = title;
    val explain = explain;

    /**
     * Leaves both the title and the explanation null.
     */
    constructor(context: Context) : this(context, null, null)


    override fun getImplLayoutId(): Int {
        return R.layout.base_permission_explain;
    }

    override fun getPopupWidth(): Int {
        return DensityUtils.getDp(345)
    }

    override fun onCreate() {
        super.onCreate()
        // The explanation is always assigned, even when null. The title is set only when it is
        // non-null, so the layout's own title text stays otherwise.
        viewBinding.tvExplain.text=explain

        title?.let {
            viewBinding.tvTitle.text=title
        }
    }

    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)//按物理返回键，是否关闭弹窗
            .dismissOnTouchOutside(false)//弹窗之外的区域点击，是否关闭弹窗
            .isCenterHorizontal(true)//是否相对于目标居中
            .hasShadowBg(true)//弹窗的背景是否有半透明灰度
            .enableDrag(true)//是否启用拖拽
            .isClickThrough(true)//是否穿透点击事件
            .isViewMode(true)//是否使用View实现
            .isTouchThrough(true)//是否触摸事件穿透弹窗
            .offsetY(DensityUtils.getDp(60))//Y方向的偏移(px)
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .asCustom(this).show()
    }

}
