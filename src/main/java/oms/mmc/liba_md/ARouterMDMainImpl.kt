/*
 * Connects the lamp module's routed service to the LampConfig singleton. init does nothing,
 * syncOrder hands straight through, and goToMingDeng splits its parameter string to decide whether
 * to open a lamp by number or pass the raw string on.
 */
package oms.mmc.liba_md

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

import oms.mmc.centerservice.arouter.module_md.IARouteMDService
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt

@Route(path = "/lj_md/MainService")
class ARouterMDMainImpl : IARouteMDService {

    override fun init(context: Context) {

    }

    override fun goToMingDeng(context: Context, params: String?) {
        // "1###<number>" opens the lamp page with the given number, anything else is passed through
        val lampParams = params?.split("###")
        // For example, "1###7" splits into "1" and "7" and opens lamp 7, while "1###x" falls back
        // to 0.
        if (getListItemExt(lampParams, 0) == "1") {
            LampConfig.getInstance().goToMingDeng(
                context, "",
                getListItemExt(lampParams, 1)?.toIntOrNull() ?: 0
            )
        } else {
            // A null params value is passed as an empty string.
            LampConfig.getInstance().goToMingDeng(context, params ?: "")
        }
    }

    override fun syncOrder() {
        LampConfig.getInstance().syncOrder()
    }
}
