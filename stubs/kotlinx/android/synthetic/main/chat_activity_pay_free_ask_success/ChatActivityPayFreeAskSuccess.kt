// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_pay_free_ask_success as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_pay_free_ask_success

import android.app.Activity
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R

val Activity.vStvBackToHome: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvBackToHome)!!
val Activity.vStvGoToOrder: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvGoToOrder)!!
