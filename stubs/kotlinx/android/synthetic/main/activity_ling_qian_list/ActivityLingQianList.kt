// Stand-in for the removed Kotlin synthetics plugin: the ids of layout activity_ling_qian_list as findViewById properties.
package kotlinx.android.synthetic.main.activity_ling_qian_list

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velviria.garratix.R

val Activity.niceSignRv: RecyclerView get() = findViewById<RecyclerView>(R.id.niceSignRv)!!
val Activity.niceSignEmptyLl: LinearLayout get() = findViewById<LinearLayout>(R.id.niceSignEmptyLl)!!
