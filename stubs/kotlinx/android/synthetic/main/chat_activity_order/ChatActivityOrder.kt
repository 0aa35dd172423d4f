// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_order as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_order

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import oms.mmc.app.chat_room.R

val Activity.vTlOrderTab: TabLayout get() = findViewById<TabLayout>(R.id.vTlOrderTab)!!
val Activity.vVp2OrderContent: ViewPager2 get() = findViewById<ViewPager2>(R.id.vVp2OrderContent)!!
