// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_master_desc as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_master_desc

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.view.StartProgressView
import oms.mmc.app.chat_room.R

val Activity.vAblToolbar: AppBarLayout get() = findViewById<AppBarLayout>(R.id.vAblToolbar)!!
val Activity.vImgBg: ImageView get() = findViewById<ImageView>(R.id.vImgBg)!!
val Activity.vToolbar: Toolbar get() = findViewById<Toolbar>(R.id.vToolbar)!!
val Activity.vImgMasterImg: ImageView get() = findViewById<ImageView>(R.id.vImgMasterImg)!!
val Activity.vTvName: TextView get() = findViewById<TextView>(R.id.vTvName)!!
val Activity.vTvRank: TextView get() = findViewById<TextView>(R.id.vTvRank)!!
val Activity.vSpvStartNum: StartProgressView get() = findViewById<StartProgressView>(R.id.vSpvStartNum)!!
val Activity.vTvScore: TextView get() = findViewById<TextView>(R.id.vTvScore)!!
val Activity.vStvStartWorkTime: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvStartWorkTime)!!
val Activity.vStvGoodAt: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvGoodAt)!!
val Activity.vLlTag: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlTag)!!
val Activity.vStvAnswerTime: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvAnswerTime)!!
val Activity.vStvCommentTime: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvCommentTime)!!
val Activity.vStvFollowTime: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvFollowTime)!!
val Activity.vRvMasterInfoTab: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvMasterInfoTab)!!
val Activity.vRvMasterInfoContent: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvMasterInfoContent)!!
val Activity.vLlPriceBox: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlPriceBox)!!
val Activity.vStvFreeAsk: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvFreeAsk)!!
