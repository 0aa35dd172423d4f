// Stand-in for the removed Kotlin synthetics plugin: the ids of layout im_dialog_user_call_status as findViewById properties on a View.
package kotlinx.android.synthetic.main.im_dialog_user_call_status.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import oms.mmc.lib_im.R

val View.vATvTitle: AppCompatTextView? get() = findViewById(R.id.vATvTitle)
val View.vATvDecs: AppCompatTextView? get() = findViewById(R.id.vATvDecs)
val View.vATvChat: AppCompatTextView? get() = findViewById(R.id.vATvChat)
val View.vATvCall: AppCompatTextView? get() = findViewById(R.id.vATvCall)
val View.vAIvClose: ImageView? get() = findViewById(R.id.vAIvClose)
