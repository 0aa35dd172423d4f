// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_free_ask_input as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_free_ask_input

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R

val Activity.vRvType: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvType)!!
val Activity.vLlQuestion: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlQuestion)!!
val Activity.vRvQuestion: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvQuestion)!!
val Activity.vEtQuestion: EditText get() = findViewById<EditText>(R.id.vEtQuestion)!!
val Activity.vTvNum: TextView get() = findViewById<TextView>(R.id.vTvNum)!!
val Activity.vStvAskNow: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvAskNow)!!
