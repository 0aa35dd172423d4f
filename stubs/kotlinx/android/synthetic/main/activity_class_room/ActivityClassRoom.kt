// Stand-in for the removed Kotlin synthetics plugin: the ids of layout activity_class_room as findViewById properties.
package kotlinx.android.synthetic.main.activity_class_room

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import oms.mmc.fortunetelling.corelibrary.R

val Activity.classRoomTab: TabLayout get() = findViewById<TabLayout>(R.id.classRoomTab)!!
val Activity.classRoomVp2: ViewPager2 get() = findViewById<ViewPager2>(R.id.classRoomVp2)!!
