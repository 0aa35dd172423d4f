/*
 * Handles taps on the ad dialog's go button by opening the action in the bean's content from the
 * given activity. The base listener debounces repeated taps.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.view.View
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt
import oms.mmc.util.DebouncedClickListener

class GoButtonClickListener(
    private val activity: Activity,
    private val bean: OnlineNormalImageBean
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        //去跳转
        activity.openToActionExt(bean.content)
    }

}
