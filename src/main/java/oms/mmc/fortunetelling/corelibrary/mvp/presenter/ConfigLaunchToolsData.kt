/*
 * Asks the launch-tools loader singleton to load data for the given activity twice, first with 1
 * and then with 2.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import common.sdk.launch.tools.LaunchToolsLoader

/**
 * 初始化启动工具数据
 */
fun configLaunchToolsData(activity: Activity) {
    LaunchToolsLoader.getInstance().run {
        loadData(activity, 1)
        loadData(activity, 2)
    }
}
