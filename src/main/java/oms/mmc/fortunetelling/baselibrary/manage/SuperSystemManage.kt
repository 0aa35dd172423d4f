package oms.mmc.fortunetelling.baselibrary.manage

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

/**
 * System facts about the running app: the Application and the name of the current process.
 */
object SuperSystemManage {

    @JvmStatic
    fun getApp(): Application = BaseLingJiApplication.getApp()

    @JvmStatic
    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val am = getApp().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.forEach {
            if (it.pid == pid) return it.processName
        }
        return getApp().packageName
    }
}
