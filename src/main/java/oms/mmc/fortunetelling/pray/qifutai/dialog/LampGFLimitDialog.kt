/*
 * Shows a non-dismiss-on-outside-tap dialog with an image loaded from imageUrl. Its button first
 * dismisses the dialog and then runs goCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog
import oms.mmc.dramevex.plug.R

class LampGFLimitDialog(
    val activity: Activity, val imageUrl: String?, val goCallback: () -> Unit
) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_plug_qf_dialog_lamp_limit)
        setCanceledOnTouchOutside(false)
        // The back key can still cancel the dialog, and cancelling that way does not run
        // goCallback.
        setCancelable(true)
        ImageLoader2.getInstance().loadUrlImage(
            activity, imageUrl,
            findViewById(R.id.vIvImage), 0)
        val vTvGo = findViewById<View>(R.id.vTvGo)
        vTvGo.dealClickExt {
            dismiss()
            goCallback.invoke()
        }
    }
}
