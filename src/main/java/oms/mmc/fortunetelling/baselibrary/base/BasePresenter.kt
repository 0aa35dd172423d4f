package oms.mmc.fortunetelling.baselibrary.base

import android.app.Activity
import android.content.Context

/**
 * The presenter side of a BaseMvpActivity screen. The activity sets its context, attaches the view
 * and calls init() in onCreate, and detaches the view in onDestroy; view is null after that.
 */
abstract class BasePresenter<V : BaseView> {

    /** The screen the presenter works for, null when the context given is not an Activity. */
    var activity: Activity? = null
        private set

    var view: V? = null
        private set

    fun setContext(context: Context?) {
        activity = context as? Activity
    }

    fun attachView(view: V) {
        this.view = view
    }

    open fun init() {
    }

    open fun detachView() {
        view = null
    }
}
