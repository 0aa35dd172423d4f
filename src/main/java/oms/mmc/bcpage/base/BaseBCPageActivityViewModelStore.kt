/*
 * Wraps an activity as a no-argument function that returns its ViewModelStore, read from the
 * activity on every invocation.
 */
package oms.mmc.bcpage.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 基础BC页面的Activity的ViewModelStore回调
 */
class BaseBCPageActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
