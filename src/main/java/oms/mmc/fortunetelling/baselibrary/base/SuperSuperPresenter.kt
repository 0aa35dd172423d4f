/*
 * A presenter that holds a view and an activity set by onBindActivity. When the view is a
 * LifecycleOwner, the presenter subscribes to its lifecycle, so the empty annotated hooks run on
 * matching events and the ON_ANY hook runs on every event. Subclasses override these hooks.
 * Teardown runs onBeforeDestroyPresenter, then the superclass teardown, then clears both
 * references.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import oms.mmc.fortunetelling.baselibrary.manage.SuperCoroutineManage

/**
 * Description: 具有扩展二级的Presenter
 */
open class SuperSuperPresenter<T : LoadingView> : SuperCoroutineManage() {

    /**
     * Null before binding and after onLifeDestroy, so callers must null-check it.
     */
    var mView: T? = null
    var mActivity: Activity? = null

    /**
     * Each call replaces both references. A view that is not a LifecycleOwner registers no
     * observer, so its lifecycle never calls these hooks.
     */
    open fun onBindActivity(iBaseSuperView: T, activity: Activity?) {
        this.mView = iBaseSuperView
        this.mActivity = activity
        (this.mView as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifeStop() {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onLifeCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onLifeStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onLifeResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onLifePause() {

    }

    /**
     * The pre-destroy hook runs first, so subclasses can still use mView and mActivity before they
     * are set to null.
     */
    override fun onLifeDestroy() {
        onBeforeDestroyPresenter()
        super.onLifeDestroy()
        mView = null
        mActivity = null
    }

    open fun onBeforeDestroyPresenter() {
        // 提前处理操作
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onLifeAny() {

    }

}
