/*
 * A RadioGroup wrapper that inflates a navigation layout described by NavigationConfig, adds it as
 * its only styled child, and applies background, gravity and orientation to it. Each RadioButton
 * inside that inner group then gets the configured text size and color, and SelectorHelper gives
 * it an icon by its position. Call preloadNavigationImage before loadNavigationData, because
 * SelectorHelper needs the stored config to fetch data later.
 */
package oms.mmc.quatebex.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import quatebex.config.BaseConfig
import quatebex.config.NavigationConfig
import util.DensityUtils
import app.layoutparams.LayoutHooks
import oms.mmc.quatebex.util.SelectorHelper

class BCNavigation : RadioGroup {

    companion object {
        @JvmStatic
        fun preloadNavigationImage(activity: Activity?, config: BaseConfig) {
            // Stores the config in SelectorHelper and starts the data fetch that later tab icons
            // are taken from.
            SelectorHelper.preloadNavigationImage(activity, config)
        }
    }

    /**
     * The inflated inner group. The tabs are its children, not direct children of this view.
     */
    var vBCNavigationGroup: RadioGroup? = null
    private var activity: Activity? = null
    /**
     * Filled in child order and never cleared, so a second loadNavigationData call appends a
     * second set of buttons.
     */
    var vBCNavigationTabList: MutableList<RadioButton> = mutableListOf()

    /**
     * 加载导航数据
     */
    fun loadNavigationData(activity: Activity?, config: NavigationConfig) {
        // Inflated on its own and then added, since inflating into this group returns this group
        // itself rather than the layout's root.
        vBCNavigationGroup = LayoutInflater.from(context).inflate(config.layoutRes, this, false) as RadioGroup
        addView(vBCNavigationGroup)
        vBCNavigationGroup?.setBackgroundResource(config.backgroundRes)
        vBCNavigationGroup?.gravity = config.gravity
        vBCNavigationGroup?.orientation = config.orientation

        // With a null activity the layout still shows, but the tabs keep their XML styling and no
        // activity is stored.
        if (activity == null) {
            return
        } else {
            this.activity = activity
        }

        vBCNavigationGroup?.let {
            for (i in 0 until it.childCount) {
                val tab = it.getChildAt(i)
                val tabRadioButton = if (tab is RadioButton) tab else null
                // The first child that is not a RadioButton ends the whole method, so any later
                // children stay unstyled.
                if (tabRadioButton == null) return
                tabRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize)
                tabRadioButton.setTextColor(DensityUtils.getColorStateList(config.textColorRes))
                // Position i picks entry i of the fetched list, so the tab order must match the
                // data order.
                SelectorHelper.addSelectorFromCache(activity, i, tabRadioButton)
                vBCNavigationTabList.add(tabRadioButton)
            }
        }
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // The activity passed here stays null until loadNavigationData receives a non-null one.
        LayoutHooks.beforeGenerateLayoutParams?.onGenerateLayoutParams(activity, false)
        return super.generateLayoutParams(attrs)
    }
}
