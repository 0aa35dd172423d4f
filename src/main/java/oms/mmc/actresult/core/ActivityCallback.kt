/*
 * Adapts an activity result callback to a plain lambda that receives the result code and the
 * optional data Intent.
 */
package oms.mmc.actresult.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity回调结果
 */
class ActivityCallback(val callback: (Int, Intent?) -> Unit): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Forwards both values unchanged.
        callback.invoke(result.resultCode, result.data)
    }
}
