/*
 * The screen puts a password login page and an SMS login page in a pager bound to tabs, and it
 * opens on the SMS page. A login broadcast closes the screen when both the account and the IM
 * session report logged in. Otherwise it hands off to the view model's third-party bind flow.
 * finish always stores the current user info under "DATA" with RESULT_OK, and startUI reads it
 * back in the launcher callback. A global layout listener on the decor view shrinks the root to
 * the visible frame while the keyboard is up.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import commonutil.setOnClickDebouncing
import com.velviria.talvavan.login.http.TalvavanUserInFo
import app.databinding5.CoreLoginBinding
import app.databinding5.LoginTabBinding
import app.login.MsgHandler
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.addTabChangeListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.hideSoftInputFromWindow
import oms.mmc.fortunetelling.baselibrary.ext.setFullEnable
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.fortunetelling.corelibrary.fragment.login.CodeLoginFragment
import oms.mmc.fortunetelling.corelibrary.fragment.login.PasswordLoginFragment
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM
import oms.mmc.lib_im.TIMManager

class NewLoginActivity : BaseLazyFragment<CoreLoginBinding>() {

    /**
     * The view model is resolved on first access, so setupViewBinding is the first place that
     * touches it.
     */
    private val viewModelLazy = viewModels<NewLoginVM>()

    val viewModel: NewLoginVM
        get() = viewModelLazy.value

    private val activityLauncherLazy = lazy {
        StartActivityLauncher(this)
    }

    val activityLauncher: StartActivityLauncher
        get() = activityLauncherLazy.value

    init {
        // 在 onCreate 时创建启动器
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Reading value is what builds the lazy launcher, so it exists before initView
                // passes it to the view model; the returned value is discarded.
                activityLauncherLazy.value
            }
        })
    }

    override fun setupViewBinding(): CoreLoginBinding {
        // Runs before inflation, so the view model's dialog is bound before any view exists.
        viewModel.bindDefaultDialog(this, this)
        return CoreLoginBinding.inflate(layoutInflater)
    }

    override fun initView() = with(viewBinding) {
        this@NewLoginActivity.setFullEnable(true)
        // This needs the launcher that was forced in onCreate.
        viewModel.init(activityLauncher)
        btnCancel.setOnClickDebouncing {
            this@NewLoginActivity.finish()
        }

        val fragmentList = mutableListOf<NormalFragmentPager2Adapter.Normal2Bean>()
        fragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(PasswordLoginFragment(), "密码登录")
        )
        fragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(CodeLoginFragment(), "短信登录")
        )

        // Swiping is disabled, so pages change only when a tab is selected.
        viewPager2.isUserInputEnabled = false
        tabLayout.addTabChangeListenerExt { _, _ ->
            //切换Tab
            this@NewLoginActivity.viewModel.onTabChange()
            // Hides the keyboard so it does not stay open over the newly selected page.
            root.hideSoftInputFromWindow()
        }

        tabLayout.bindViewPager2ExtForActivity(
            this@NewLoginActivity,
            viewPager2,
            fragmentList,
            { tab, position ->
                val tabBinding = LoginTabBinding.inflate(
                    this@NewLoginActivity.layoutInflater,
                    tabLayout,
                    false
                )
                // The title comes from the list by tab position; a position outside the list
                // leaves the text null.
                tabBinding.tvTab.text = fragmentList.getOrNull(position)?.title
                // The custom view does not style itself, so it copies the layout's state colours
                // to keep selected and unselected tabs distinct.
                tabBinding.tvTab.setTextColor(tabLayout.tabTextColors)
                tab.customView = tabBinding.root
            },
            false
        )

        val intentFilter = IntentFilter()
        intentFilter.addAction("mmc.talvavan.login.action")
        SuperBRManage.registerBRForLifecycle(
            context = this@NewLoginActivity,
            lifeOwner = this@NewLoginActivity,
            intentFilter = intentFilter
        ) { _, intent ->
            if (intent == null) return@registerBRForLifecycle
            // A missing extra reads as -1; only types 1 and 3 act, and every other value is
            // ignored.
            val loginType = intent.getIntExtra("talvavan_login_type", -1)
            if (loginType == 1 || loginType == 3) {
                // Both flags must be true; for example, an account that is logged in with IM
                // logged out takes the else branch.
                if (MsgHandler.getMsgHandler().isLogin && TIMManager.getImIsLogin()) {
                    PlusNetManager.userInfoReport("phone", null)
                    this@NewLoginActivity.finish()
                } else {
                    this@NewLoginActivity.viewModel.loginForThirdBindPhoneOrEmail(this@NewLoginActivity)
                }
            }
        }

        // 默认选中短信登录
        val realSize = viewPager2.adapter?.itemCount ?: 0
        // Index 1 is the SMS page; a null adapter counts as 0 items, so with fewer than two pages
        // the default page stays.
        if (1 < realSize) {
            viewPager2.setCurrentItem(1, false)
        }

        val activity = this@NewLoginActivity
        window?.decorView?.let { decorView ->
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on every layout pass of the decor view, not only when the keyboard opens or
                // closes.
                adjustRootHeight(decorView, activity)
            }
            decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }

        return@with
    }

    /**
     * The cancel button and the broadcast path both end here, so RESULT_OK is set even on cancel;
     * callers tell the outcome apart by the user info.
     */
    override fun finish() {
        this.hideKeyboardExtForActivity()
        val result = Intent()
        val mUserInFo = MsgHandler.getMsgHandler().userInFo
        result.putExtra("DATA", mUserInFo)
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    /**
     * Example: rootView height 2400 with visible bottom 1500 gives 900 > 800, so the keyboard
     * counts as shown and the height becomes 1500; a bottom of 2300 gives 100, so the height
     * returns to MATCH_PARENT.
     */
    private fun adjustRootHeight(decorView: View, activity: NewLoginActivity) {
        val r = Rect()
        //获取窗口可见区域
        decorView.getWindowVisibleDisplayFrame(r)

        //可见区域以下的高度超过根视图高度的三分之一时视为键盘弹出
        val isShowKeyboard = decorView.rootView
            .height - r.bottom > decorView.rootView.height / 3

        val rootView = activity.viewBinding.root
        val layoutParams = rootView.layoutParams as ViewGroup.LayoutParams
        val newHeight = if (isShowKeyboard) r.bottom else ViewGroup.LayoutParams.MATCH_PARENT
        // Setting the params asks for another layout pass, so only a changed height is set.
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight
            rootView.layoutParams = layoutParams
        }

    }

    companion object {
        /**
         * Without a launcher the screen starts as a plain activity, and onResult is never called.
         */
        fun startUI(
            context: Context,
            activityLauncher: StartActivityLauncher? = null,
            onResult: ((TalvavanUserInFo?) -> Unit)? = null,
        ) {
            val intent = context.createIntent(NewLoginActivity::class.java)
            if (activityLauncher != null) {
                activityLauncher.launch(intent) { result ->
                    val data = result.data
                    val userInfo = if (data == null) {
                        null
                    } else {
                        // as? yields null when the extra is missing or of another type.
                        data.getSerializableExtra("DATA") as? TalvavanUserInFo
                    }
                    onResult?.invoke(userInfo)
                }
            } else {
                context.startActivity(intent)
            }
        }
    }
}
