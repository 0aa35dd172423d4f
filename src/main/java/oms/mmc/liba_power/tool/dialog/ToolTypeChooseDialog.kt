/*
 * A dropdown panel anchored under a view lists the strings of typeList, one row per entry. Picking
 * a row dismisses the panel, and only after that is the row's index passed to clickCallback. Once
 * the layout exists, onCreate tints the outer layout, registers the row binder, adds spacing, maps
 * typeList to rows and attaches the adapter. showAtView hands the panel to XPopup with a
 * drop-from-top animation and shows it under its anchor.
 */
package oms.mmc.liba_power.tool.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.PartShadowPopupView
import decoration.SpacingDecoration as SpaceItemDecoration
import com.lxj.xpopup.animator.TranslateAnimator
import app.multitype.ItemAdapter
import oms.mmc.centerservice.widget.binder.ServiceTypeBinder
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.liba_power.R

class ToolTypeChooseDialog(
    context: Context,
    private val typeList: List<String>,
    private val selectedIndex: Int = 0,
    private val tintColor: String? = null,
    private val selectedText: String? = null,
    private val clickCallback: ((index: Int) -> Unit) = {}
) : PartShadowPopupView(context) {

    // The panel's content comes from this layout, and onCreate looks up recycler_view and
    // parent_layout in it.
    override fun getImplLayoutId(): Int {
        return R.layout.tool_dialog_type_choose
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate() {
        super.onCreate()

        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)//获取控件
        findViewById<View>(R.id.parent_layout)?.let {//最外层的布局
            it.setBackgroundTintExt(tintColor?.parseColorExt())
        }

        ItemAdapter()?.also {
            it.register(ServiceTypeBinder.Item::class.java,
                ServiceTypeBinder(selectedIndex){
                dismissWith {
                    clickCallback(it)
                }
            })

            SpaceItemDecoration().also { item->
                item.setSizeDp(16f,8f)
                mRecyclerView.addItemDecoration(item)
            }

            // Each string becomes one row whose textNormalColorValue is selectedText, and swapData
            // then replaces the adapter's rows with this list.
            typeList.mapTo(ArrayList()){ serviceType->
                ServiceTypeBinder.Item(title = serviceType, textNormalColorValue = selectedText)
            }.also { list->
                it.swapData(list)
            }

            mRecyclerView.setAdapter(it)
            // The attach container is used as it stands; its elevation is set to zero here.
            attachPopupContainer.setElevation(0f)
        }
    }


    fun showAtView(view: View?) {
        // A null anchor returns without building or showing anything.
        view ?: return
        XPopup.Builder(context)
            .customAnimator(
                TranslateAnimator(
                    getPopupContentView(),//动画内容，只需要控制该内容在各个动画状态下的view属性变化
                    animationDuration,//动画持续时间
                    PopupAnimation.TranslateFromTop//弹窗动画枚举
                )
            )
            .popupPosition(PopupPosition.Bottom)//弹窗位置
            .hasShadowBg(true)//是否有阴影背景色
            .isDestroyOnDismiss(true)
            .atView(view)
            .asCustom(this@ToolTypeChooseDialog)
            .show()

    }

}
