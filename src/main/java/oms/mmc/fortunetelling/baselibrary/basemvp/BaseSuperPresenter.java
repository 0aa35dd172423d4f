/*
 * Base presenter that holds its view and Activity. When the view is a LifecycleOwner, it observes
 * the view's lifecycle so the annotated onLife methods run on its events. onBindActivity must be
 * called first to set both references. onLifeDestroy runs the onBeforeDestroyPresenter hook, then
 * the parent's teardown, then drops both references.
 */
package oms.mmc.fortunetelling.baselibrary.basemvp;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import oms.mmc.fortunetelling.baselibrary.ext.BaseCoroutineScopeExt;

import platform.app.base.mvp.view.IBaseSuperView;

/**
 * 控制器层基类
 */
@SuppressWarnings("rawtypes")
public class BaseSuperPresenter<T extends IBaseSuperView> extends BaseCoroutineScopeExt implements LifecycleObserver {

    // Activity的引用
    public Activity mActivity;
    // IBaseSuperView的引用
    public T mView;

    public final T getMView() {
        return mView;
    }

    public final void setMView(T mView) {
        this.mView = mView;
    }

    public final Activity getMActivity() {
        return mActivity;
    }

    public final void setMActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void onBindActivity(T iBaseSuperView, Activity mActivity) {
        this.mView = iBaseSuperView;
        this.mActivity = mActivity;
        // Lifecycle events only reach this presenter when the view is a LifecycleOwner with a
        // lifecycle. Otherwise the onLife methods are not driven by the lifecycle.
        if (mView instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) mView).getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    /**
     * 将要销毁Presenter
     */
    public void onBeforeDestroyPresenter() {
    }

    /**
     * 事件处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ------ life ------

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onLifeCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifeStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifeResume() {
    }

    /**
     * ON_ANY fires on every lifecycle event, alongside the specific handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onLifeAny() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifePause() {
    }

    /**
     * Final, so subclasses cannot hook the stop event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onLifeStop() {
    }

    @Override
    public void onLifeDestroy() {
        // 销毁将要销毁的Presenter
        this.onBeforeDestroyPresenter();
        // 默认销毁
        super.onLifeDestroy();
        // Cleared after teardown, so the presenter holds no view or Activity, and getMView and
        // getMActivity return null from then on.
        mView = null;
        mActivity = null;
    }
}
