/*
 * Wraps a camera screen as an activity result contract. The Int input is passed to
 * CameraActivity.newIntent, and the returned intent is read back as an optional Uri.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract as ResultContract
import oms.mmc.liba_power.ai.activity.CameraActivity

class CameraContract : ResultContract<Int, Uri?>() {
    override fun createIntent(context: Context, input: Int): Intent = CameraActivity.newIntent(context, input)

    /**
     * Any result other than RESULT_OK, or a missing intent, gives null. Otherwise the result is
     * the Parcelable stored under "Data", which may itself be absent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = if (intent == null || resultCode != Activity.RESULT_OK) null else {
        intent.getParcelableExtra("Data")
    }
}
