// Stand-in for the removed Kotlin synthetics plugin: the ids of layout dramevex_activity_nice_sign_result as findViewById properties.
package kotlinx.android.synthetic.main.dramevex_activity_nice_sign_result

import android.app.Activity
import android.widget.TextView
import com.velviria.garratix.R

val Activity.vTvSignCount: TextView get() = findViewById<TextView>(R.id.vTvSignCount)!!
val Activity.vTvSignType1: TextView get() = findViewById<TextView>(R.id.vTvSignType1)!!
val Activity.vTvSignType2: TextView get() = findViewById<TextView>(R.id.vTvSignType2)!!
val Activity.vTvSignType3: TextView get() = findViewById<TextView>(R.id.vTvSignType3)!!
val Activity.vTvSignType4: TextView get() = findViewById<TextView>(R.id.vTvSignType4)!!
val Activity.vTvSignWord: TextView get() = findViewById<TextView>(R.id.vTvSignWord)!!
val Activity.vTvSignMean: TextView get() = findViewById<TextView>(R.id.vTvSignMean)!!
