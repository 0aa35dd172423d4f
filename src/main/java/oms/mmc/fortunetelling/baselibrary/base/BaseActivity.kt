/*
 * Base activity that sets the content view, tints the system bars, binds presenters to itself and
 * then runs initView, initListener and initData in that order. getPresenters is called afresh in
 * onCreate and onActivityResult. A lazily built LoadingDialog backs the LoadingView methods, and
 * the navigation helpers delegate to IntentNavigator.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import fragment2.BaseSuperActivity
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import platform.app.base.mvp.view.IBaseSuperView
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setNavColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog

abstract class BaseActivity : BaseSuperActivity(), LoadingView, AndroidExtensions by AndroidExtensionsImpl() {

    fun sendToActivity(
        clz: Class<*>,
        requestCode: Int = -1,
        flags: Int = -1,
    ) = IntentNavigator.sendToActivity(this, clz, requestCode, flags)

    fun sendToActivityForResult(clz: Class<*>, flags: Int, requestCode: Int) =
        IntentNavigator.sendToActivity(this, clz, flags, requestCode)

    fun sendToActivity(
        clzName: String,
        requestCode: Int = -1,
        flags: Int = -1,
    ) = IntentNavigator.sendToActivity(this, clzName, requestCode, flags)

    /**
     * Looks up key in the Bundle extra stored under "intentValueKey", handing t to
     * IntentNavigator.get as the fallback.
     */
    fun <T> getIntentValue(key: String, t: T) = IntentNavigator.get(intent.getBundleExtra("intentValueKey"), key, t)

    open fun isHideStatus(): Boolean = false

    /**
     * A non-null view from here becomes the content view instead of the layout from getLayoutId.
     */
    open fun getLayoutView(): View? = null
    abstract fun getLayoutId(): Int

    abstract fun getPresenters(): List<Any>?

    var mSavedInstanceState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutView() == null) {
            setContentView(getLayoutId())
        } else {
            setContentView(getLayoutView())
        }

        // The status bar is tinted only when isHideStatus is true, but the navigation bar is
        // tinted on every create.
        if (isHideStatus()) {
            this.setStatusBarColorExt(getColorForResExt(R.color.translucent))
        }
        setNavColorExt(getColorForResExt(R.color.dramevex_base_color_nav_bar))

        // Stored before the init hooks run, so they can read it.
        this.mSavedInstanceState = savedInstanceState
        // Presenters are bound before the init hooks so initData can use them; an object of
        // neither presenter type is skipped.
        getPresenters()?.onEach { if (it is SuperSuperPresenter<*>) (it as SuperSuperPresenter<LoadingView>).onBindActivity(this, this) }
        // The chat room's presenters stand on the older BaseSuperPresenter.
        getPresenters()?.onEach { if (it is BaseSuperPresenter<*> && this is IBaseSuperView) (it as BaseSuperPresenter<IBaseSuperView>).onBindActivity(this, this) }
        // Runs after setContentView, so the views exist when initView looks them up.
        initView()
        initListener()
        initData()
    }

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only SuperSuperPresenter instances get the result; BaseSuperPresenter ones do not.
        getPresenters()?.onEach { (it as? SuperSuperPresenter<*>)?.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Built on the first showLoading and reused afterwards, so hideLoading before then does
     * nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun showLoading(cancelable: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setAnyCancelable(false)
            }
            loadingDialog?.setCancelable(cancelable)
        }

        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
