// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_find_master as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_find_master

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import oms.mmc.app.chat_room.view.EmptyAndLoadView
import oms.mmc.app.chat_room.R

val Activity.vImgBack: ImageView get() = findViewById<ImageView>(R.id.vImgBack)!!
val Activity.vLlSearchBox: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlSearchBox)!!
val Activity.vTlFindMasterTab: TabLayout get() = findViewById<TabLayout>(R.id.vTlFindMasterTab)!!
val Activity.vVp2FindMasterContent: ViewPager2 get() = findViewById<ViewPager2>(R.id.vVp2FindMasterContent)!!
val Activity.vEmptyBox: EmptyAndLoadView get() = findViewById<EmptyAndLoadView>(R.id.vEmptyBox)!!
