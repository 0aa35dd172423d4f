// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_dialog_free_ask_continue as findViewById properties.
package kotlinx.android.synthetic.main.chat_dialog_free_ask_continue

import android.app.Dialog
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R

val Dialog.vEtAsk: EditText? get() = findViewById<EditText>(R.id.vEtAsk)
val Dialog.vTvNum: TextView? get() = findViewById<TextView>(R.id.vTvNum)
val Dialog.vTvPhotoTip: TextView? get() = findViewById<TextView>(R.id.vTvPhotoTip)
val Dialog.vIvAddPhoto1: ImageView? get() = findViewById<ImageView>(R.id.vIvAddPhoto1)
val Dialog.vIvAddPhoto2: ImageView? get() = findViewById<ImageView>(R.id.vIvAddPhoto2)
val Dialog.vIvAddPhoto3: ImageView? get() = findViewById<ImageView>(R.id.vIvAddPhoto3)
val Dialog.vStvConfirm: SuperTextView? get() = findViewById<SuperTextView>(R.id.vStvConfirm)
