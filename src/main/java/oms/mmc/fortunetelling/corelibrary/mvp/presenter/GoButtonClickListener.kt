package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.view.View
import app.core.util.BaseClickListener
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt

class GoButtonClickListener(
    private val activity: Activity,
    private val bean: OnlineNormalImageBean
) : BaseClickListener() {
    /**
     * Opens whatever action the bean's content holds.
     */
    override fun onGoClick(v: View) {
        //去跳转
        activity.openToActionExt(bean.content)
    }

}
