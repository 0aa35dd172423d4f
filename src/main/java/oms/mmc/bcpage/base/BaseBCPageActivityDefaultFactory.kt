/*
 * Wraps an activity as a no-argument function that returns the activity's default ViewModel
 * factory, read from the activity on each call.
 */
package oms.mmc.bcpage.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 基础BC页面的Activity的默认Factory的回调
 */
class BaseBCPageActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
