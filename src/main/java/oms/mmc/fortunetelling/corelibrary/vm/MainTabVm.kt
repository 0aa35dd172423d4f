/*
 * Decides when to show the rating dialog on the main tab screen, driven by fragment lifecycle
 * events. registerFragmentListener ties a FragmentCallbacks instance to the activity's fragment
 * manager for the activity's lifetime. When either home fortune fragment pauses, a one-second
 * delayed task is posted to the shared main-thread handler, and resuming or destroying either
 * fragment clears every pending task. The task calls showHaoPingDialog only if the activity is
 * still resumed, and that method then applies login and install-age rules stored in MmkvStore.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.InstallTimeManage.getInstallDayOffset
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.centerservice.util.RatingManager
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.corelibrary.dialog.HaoPingDialog
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFortuneFragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeXzFortuneFragment

class MainTabVm : BaseLoadingVm() {

    /**
     * 注册页面跳转的生命周期管理，用于，好评弹窗弹出的时机判定
     */
    fun registerFragmentListener(activity: FragmentActivity) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // A single instance is kept so that the object unregistered in onDestroy is the same
            // one registered in onCreate.
            val fragmentListener = FragmentCallbacks(this@MainTabVm, activity)

            override fun onCreate(owner: LifecycleOwner) {
                // The true flag also reports events from child fragments nested at any depth.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    fragmentListener,
                    true
                )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                    fragmentListener
                )
            }
        })
    }

    /**
     * Shared by all callbacks, so removeCallbacksAndMessages(null) cancels every pending dialog
     * task at once.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 显示好评弹窗
     */
    fun showHaoPingDialog(fragmentManager: FragmentManager) {
        if (!LoginManage.isLogin()) {
            return
        }
        LoggerUtils.printlnI { "触发：showHaoPingDialog()" }
        // Example: with an offset of 3 and the one-day flag already set, the method returns early.
        // With an offset of 10, it returns if isShieldQiFu() is false or if the seven-day flag is
        // set. Otherwise the dialog shows and both flags are saved.
        val installOffset = getInstallDayOffset()
        LoggerUtils.printlnI { "showHaoPingDialog(): installOffset:${installOffset}" }
        // 新安装 7 天内只弹出一次
        if (
            MmkvStore.getBoolData("KEY_INSTALL_FOR_ONE_DAY_GOOD_APP", false)
            && installOffset < 7
        ) {
            LoggerUtils.printlnE { "showHaoPingDialog(): 新安装首次展示过了" }
            return
        }
        // 7天后再次弹出
        if (installOffset >= 7) {
            // 祈福用户，无需7天后再次展示
            if (!SuperShieldManage.isShieldQiFu()) {
                LoggerUtils.printlnE { "showHaoPingDialog(): 祈福用户，无需7天后再次展示" }
                return
            }
            // 非祈福用户，只需要弹出一次
            if (MmkvStore.getBoolData("KEY_INSTALL_FOR_SEVEN_DAY_GOOD_APP", false)) {
                LoggerUtils.printlnE { "showHaoPingDialog(): 非祈福用户，7天后再次展示过了" }
                return
            }
        }
        LoggerUtils.printlnI { "showHaoPingDialog(): 展示" }
        // 新安装第一次弹出，不管用户当时做没做都不再弹出了
        MmkvStore.saveData("KEY_INSTALL_FOR_ONE_DAY_GOOD_APP", true)
        if (installOffset >= 7) {
            // 7天后弹窗，需要做记号
            MmkvStore.saveData("KEY_INSTALL_FOR_SEVEN_DAY_GOOD_APP", true)
        }
        // 埋点
        EventTracker.scanHighPraiseUps()

        // The dialog cannot be dismissed by touching outside it or by cancelling. The result
        // listener opens the rating flow only while the dialog is still attached to an activity.
        HaoPingDialog()
            .setCanceledOnTouchOutside(false)
            .setCancelEnable(false)
            .setOnResultListener { dialog, data ->
                dialog.activity?.let { RatingManager.getInstance().goAllMark(it) }
            }
            .showNow(fragmentManager)
    }

    private class FragmentCallbacks(
        private val vm: MainTabVm,
        private val activity: FragmentActivity
    ) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is HomeXzFortuneFragment || f is HomeFortuneFragment) {
                vm.handler.removeCallbacksAndMessages(null)
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            if (f is HomeXzFortuneFragment || f is HomeFortuneFragment) {
                // If the fragment resumes within 1000 ms, onFragmentResumed removes this task, so
                // only a pause of at least one second can lead to the dialog.
                vm.handler.postDelayed({
                    // 延迟后仅在 Activity 仍处于 Resumed 时弹出
                    showDialogIfResumed(activity, vm)
                }, 1000L)
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f is HomeXzFortuneFragment || f is HomeFortuneFragment) {
                vm.handler.removeCallbacksAndMessages(null)
            }
        }

        companion object {
            fun showDialogIfResumed(activity: FragmentActivity, vm: MainTabVm) {
                // The delayed task may run after the activity has left RESUMED, and this check
                // skips the dialog in that case.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    vm.showHaoPingDialog(activity.supportFragmentManager)
                }
            }
        }
    }
}
