// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_core_activity_agreement as findViewById properties.
package kotlinx.android.synthetic.main.lj_core_activity_agreement

import android.app.Activity
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView
import oms.mmc.fortunetelling.corelibrary.R

val Activity.vBaseTopView: BaseTopView get() = findViewById<BaseTopView>(R.id.vBaseTopView)!!
val Activity.vTvTitle: TextView get() = findViewById<TextView>(R.id.vTvTitle)!!
val Activity.vTvContent: TextView get() = findViewById<TextView>(R.id.vTvContent)!!
