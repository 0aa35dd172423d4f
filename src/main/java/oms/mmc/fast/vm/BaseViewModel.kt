package oms.mmc.fast.vm

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * ViewModel of the app's screens: knows the screen's Activity and runs coroutines in its scope,
 * UI work on the main thread and requests on the IO threads.
 */
open class BaseViewModel : ViewModel() {

    private var mActivity: Activity? = null

    var activity: Activity?
        @JvmName("activityValue") get() = mActivity
        @JvmName("setActivityValue") set(value) {
            mActivity = value
        }

    fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    fun getActivity(): Activity? = mActivity

    fun getAppCompatActivity(): AppCompatActivity? = mActivity as? AppCompatActivity

    val appCompatActivity: AppCompatActivity?
        @JvmName("appCompatActivityValue") get() = mActivity as? AppCompatActivity

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main) { block() }

    /** As [doUILaunch], with the handler that receives what the block throws. */
    fun doUILaunch(exceptionHandler: CoroutineExceptionHandler, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) { block() }

    fun <T> doAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = viewModelScope.async(Dispatchers.IO) { block() }

    override fun onCleared() {
        super.onCleared()
        mActivity = null
    }
}
