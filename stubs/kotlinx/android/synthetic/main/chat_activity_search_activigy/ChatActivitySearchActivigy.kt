// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_search_activigy as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_search_activigy

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.app.chat_room.R

val Activity.vImgBack: ImageView get() = findViewById<ImageView>(R.id.vImgBack)!!
val Activity.vEdtInput: EditText get() = findViewById<EditText>(R.id.vEdtInput)!!
val Activity.vImgStartSearch: ImageView get() = findViewById<ImageView>(R.id.vImgStartSearch)!!
val Activity.vTvNoneHistory: TextView get() = findViewById<TextView>(R.id.vTvNoneHistory)!!
val Activity.vRvRecentlySearch: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvRecentlySearch)!!
val Activity.vTvNoneResult: TextView get() = findViewById<TextView>(R.id.vTvNoneResult)!!
val Activity.vRvSearchResult: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvSearchResult)!!
