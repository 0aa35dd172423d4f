/*
 * Handles an activity result: on RESULT_OK it passes the "EXTRA" string, or an empty string, to
 * onFastTextInput.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import android.content.Intent

internal class TeacherChatVmOnMenuClick1(
    private val onFastTextInput: (String) -> Unit
) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            onFastTextInput.invoke(data?.getStringExtra("EXTRA").orEmpty())
        }
    }
}
