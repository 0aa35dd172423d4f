// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_tarot_activity_taluo_day_result as findViewById properties.
package kotlinx.android.synthetic.main.lj_tarot_activity_taluo_day_result

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView
import oms.mmc.liba_power.R

val Activity.vClContent: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.vClContent)!!
val Activity.vFlClose: FrameLayout get() = findViewById<FrameLayout>(R.id.vFlClose)!!
val Activity.vTvGo: TextView get() = findViewById<TextView>(R.id.vTvGo)!!
val Activity.vTvTitle: TextView get() = findViewById<TextView>(R.id.vTvTitle)!!
val Activity.vIvBottomLight: ImageView get() = findViewById<ImageView>(R.id.vIvBottomLight)!!
val Activity.vIvBottomCircle: ImageView get() = findViewById<ImageView>(R.id.vIvBottomCircle)!!
val Activity.vDayMultipleUserView: MultipleUserView get() = findViewById<MultipleUserView>(R.id.vDayMultipleUserView)!!
val Activity.vIvCard: ImageView get() = findViewById<ImageView>(R.id.vIvCard)!!
val Activity.vLlDetail: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlDetail)!!
val Activity.recycleView: RecyclerView get() = findViewById<RecyclerView>(R.id.recycleView)!!
val Activity.vTvResult: TextView get() = findViewById<TextView>(R.id.vTvResult)!!
val Activity.vTvPosition: TextView get() = findViewById<TextView>(R.id.vTvPosition)!!
val Activity.vTvSymbolize: TextView get() = findViewById<TextView>(R.id.vTvSymbolize)!!
val Activity.vTvDetail: TextView get() = findViewById<TextView>(R.id.vTvDetail)!!
