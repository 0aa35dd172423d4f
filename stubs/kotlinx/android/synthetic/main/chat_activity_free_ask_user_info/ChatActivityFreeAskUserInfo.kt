// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_free_ask_user_info as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_free_ask_user_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R

val Activity.vIvBanner: ImageView get() = findViewById<ImageView>(R.id.vIvBanner)!!
val Activity.vLlUser: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlUser)!!
val Activity.vTvUserAdd: TextView get() = findViewById<TextView>(R.id.vTvUserAdd)!!
val Activity.vRvUserFilesList: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvUserFilesList)!!
val Activity.vEtName: EditText get() = findViewById<EditText>(R.id.vEtName)!!
val Activity.vRgSex: RadioGroup get() = findViewById<RadioGroup>(R.id.vRgSex)!!
val Activity.vRbMan: RadioButton get() = findViewById<RadioButton>(R.id.vRbMan)!!
val Activity.vRbWoman: RadioButton get() = findViewById<RadioButton>(R.id.vRbWoman)!!
val Activity.vTvBirthday: TextView get() = findViewById<TextView>(R.id.vTvBirthday)!!
val Activity.vTvLocation: TextView get() = findViewById<TextView>(R.id.vTvLocation)!!
val Activity.vStvAskNow: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvAskNow)!!
