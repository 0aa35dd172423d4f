// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_free_ask as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_free_ask

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R

val Activity.vLlParent: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlParent)!!
val Activity.vRvFreeAskList: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvFreeAskList)!!
val Activity.vStvFinalPrice: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvFinalPrice)!!
val Activity.vStvAskNow: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvAskNow)!!
