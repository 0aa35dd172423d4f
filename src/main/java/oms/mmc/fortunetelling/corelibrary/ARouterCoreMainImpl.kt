/*
 * Exposes core-module screens and checks to other modules as an ARouter service registered under
 * "/lj_core/MainService". Callers can get a web fragment, open the main, login or
 * profile-completion screens, or ask whether an activity is showing instant messages. The class
 * keeps no state. Each method hands its work straight to a static starter or a check on the given
 * activity.
 */
package oms.mmc.fortunetelling.corelibrary

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.talvavan.login.http.TalvavanUserInFo
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.app.fragment.WebBrowserFragment
import oms.mmc.centerservice.arouter.module_core.IARouteCoreService
import oms.mmc.centerservice.manage.pay.PayActivity
import oms.mmc.centerservice.ui.activity.LjFragmentActivity
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity
import oms.mmc.fortunetelling.corelibrary.activity.PerfectUserInfoActivity
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeMessageFragment
import oms.mmc.lib_im.activity.DialingActivity
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.web.WebIntentParams

/**
 * ARouter locates this class by this path, so callers depend only on IARouteCoreService and not on
 * this module.
 */
@Route(path = "/lj_core/MainService")
class ARouterCoreMainImpl : IARouteCoreService {

    /**
     * No setup is needed, so the other methods work without any earlier call.
     */
    override fun init(context: Context?) {

    }

    override fun getWebFragment(param: WebIntentParams): WebBrowserFragment {
        // The corelibrary fragment is returned where the interface declares the app-library
        // fragment type.
        return oms.mmc.fortunetelling.corelibrary.fragment.web.WebBrowserFragment.newInstance(param)
    }

    override fun openMainActivity(context: Context?, from: String?, isClearTop: Boolean?) {
        // The main activity is always started, and a null isClearTop counts as false. Other
        // activities are finished only after the start request is made.
        SuperMainActivity.startActivity(context, from)
        if (isClearTop == true) {
            AppManager.killOtherActivity(SuperMainActivity::class.java)
        }
    }

    override fun goToPerfectUserInfo(context: Context?, launcher: StartActivityLauncher?, onResult: ((userInfo: TalvavanUserInFo) -> Unit)?) {
        // A null context returns quietly, and onResult is never invoked.
        if (context == null) return
        @Suppress("UNCHECKED_CAST") // the callers' callbacks take a null (cancelled) result too
        PerfectUserInfoActivity.startUI(context, launcher, onResult as ((TalvavanUserInFo?) -> Unit)?)
    }

    override fun isShowIMMessageList(activity: Activity?): Boolean {
        // Returns true when messages are on screen in one of these ways: the main activity is
        // showing its list, a fragment host is showing HomeMessageFragment, or the activity is
        // chat, dialing or either pay screen. A null activity matches no branch.
        when (activity) {
            is SuperMainActivity -> {
                if (activity.isCurShowIMMessageList()) {
                    return true
                }
            }
            is LjFragmentActivity -> {
                // The check compares fully qualified class names, not fragment instances.
                if (activity.getCurFragmentName() == HomeMessageFragment::class.java.name) {
                    return true
                }
            }
            is UserChatActivity,
            is PayActivity,
            is com.talvavan.pay.PayActivity,
            is DialingActivity -> {
                return true
            }
        }
        return false
    }

    override fun openNewLoginActivity(context: Context?, launcher: StartActivityLauncher?, onResult: ((userInfo: TalvavanUserInFo) -> Unit)?) {
        // As with profile completion, a null context means nothing is started.
        if (context == null) return
        @Suppress("UNCHECKED_CAST") // the callers' callbacks take a null (cancelled) result too
        NewLoginActivity.startUI(context, launcher, onResult as ((TalvavanUserInFo?) -> Unit)?)
    }

}
