/*
 * ARouter provider contract for 明灯 actions, resolved through IProvider lookup.
 */
package oms.mmc.centerservice.arouter.module_md

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Description:    明灯相关接口
 */
interface IARouteMDService : IProvider {

    /**
     * 前往点灯
     */
    fun goToMingDeng(context: Context, sourceType: String?)

    /**
     * Returns nothing, so callers get no completion or failure signal.
     */
    fun syncOrder()
}
