/*
 * ARouter service contract with one call, which shows the QiFu no-login dialog for a given
 * context.
 */
package oms.mmc.modulearouter.arouter.module_plugin;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IARoutePluginService extends IProvider {

    void showQiFuNoLoginDialog(Context context);
}
