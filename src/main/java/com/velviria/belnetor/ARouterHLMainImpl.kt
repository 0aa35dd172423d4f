/*
 * Exposes this module as an ARouter service at the route path. Requests for festival data are
 * passed to FestivalHelper, and a UI request opens SolveTorActivity.
 */
package com.velviria.belnetor

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.belnetor.power.activity.SolveTorActivity
import oms.mmc.centerservice.arouter.module_hl.IARouteHLService
import oms.mmc.centerservice.bean.SolveTorBean
import festival.FestivalHelper

@Route(path = "/lj_belnetor/MainService")
class ARouterHLMainImpl : IARouteHLService {

    override fun getNextFestivalData(
        context: Context?,
        callback: (SolveTorBean?) -> Unit
    ) {
        // The callback may receive null; whatever FestivalHelper passes is handed on unchanged.
        FestivalHelper.getNextFestival(context, callback)
    }

    /**
     * Nothing is set up here, so callers need not call this before the other methods.
     */
    override fun init(context: Context?) {

    }

    override fun goToSolveTorUi(context: Context?) {
        // A null context makes this call do nothing rather than fail.
        if (context != null) {
            val intent = Intent(context, SolveTorActivity::class.java)
            context.startActivity(intent)
        }
    }
}
