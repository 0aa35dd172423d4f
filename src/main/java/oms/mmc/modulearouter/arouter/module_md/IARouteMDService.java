/*
 * ARouter service contract, found as an IProvider, with two calls: syncing orders and going to
 * MingDeng with a context and a fromTag string.
 */
package oms.mmc.modulearouter.arouter.module_md;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IARouteMDService extends IProvider {

    /**
     * 同步订单
     */
    void syncOrder(Context context);

    /**
     * 去命灯
     */
    void goToMingDeng(Context ctx, String fromTag);
}
