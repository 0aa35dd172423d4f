// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_master_trends_detail as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_master_trends_detail

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.app.chat_room.R

val Activity.vNsvContent: NestedScrollView get() = findViewById<NestedScrollView>(R.id.vNsvContent)!!
val Activity.vImgMasterImg: ImageView get() = findViewById<ImageView>(R.id.vImgMasterImg)!!
val Activity.vTvMasterName: TextView get() = findViewById<TextView>(R.id.vTvMasterName)!!
val Activity.vTvCreateAt: TextView get() = findViewById<TextView>(R.id.vTvCreateAt)!!
val Activity.vTvContent: TextView get() = findViewById<TextView>(R.id.vTvContent)!!
val Activity.vImgCoverSingle: ImageView get() = findViewById<ImageView>(R.id.vImgCoverSingle)!!
val Activity.vLlCoverTowBox: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlCoverTowBox)!!
val Activity.vImgCoverTwoLeft: ImageView get() = findViewById<ImageView>(R.id.vImgCoverTwoLeft)!!
val Activity.vImgCoverTwoRight: ImageView get() = findViewById<ImageView>(R.id.vImgCoverTwoRight)!!
val Activity.vRvCover: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvCover)!!
val Activity.vWebTrendsDetail: WebView get() = findViewById<WebView>(R.id.vWebTrendsDetail)!!
val Activity.vLlEmptyBox: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlEmptyBox)!!
val Activity.vImgGood: ImageView get() = findViewById<ImageView>(R.id.vImgGood)!!
val Activity.vTvFollowNum: TextView get() = findViewById<TextView>(R.id.vTvFollowNum)!!
