/*
 * Wraps a lambda as an activity result callback for fragment launches, passing the result code and
 * data Intent through.
 */
package oms.mmc.actresult.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Fragment回调结果
 */
class FragmentCallback(val callback: (Int, Intent?) -> Unit): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Forwards both values unchanged.
        callback.invoke(result.resultCode, result.data)
    }
}
