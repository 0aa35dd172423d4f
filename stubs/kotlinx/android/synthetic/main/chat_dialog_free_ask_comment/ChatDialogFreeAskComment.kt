// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_dialog_free_ask_comment as findViewById properties.
package kotlinx.android.synthetic.main.chat_dialog_free_ask_comment

import android.app.Dialog
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R

val Dialog.vTvCommentScore: TextView? get() = findViewById<TextView>(R.id.vTvCommentScore)
val Dialog.vRbComment: RatingBar? get() = findViewById<RatingBar>(R.id.vRbComment)
val Dialog.vEtComment: EditText? get() = findViewById<EditText>(R.id.vEtComment)
val Dialog.vStvComment: SuperTextView? get() = findViewById<SuperTextView>(R.id.vStvComment)
