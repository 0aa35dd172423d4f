// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_free_detail as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_free_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView

val Activity.vBaseTopView: BaseTopView get() = findViewById<BaseTopView>(R.id.vBaseTopView)!!
val Activity.vStvTopTopStatus: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvTopTopStatus)!!
val Activity.vSrlRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
val Activity.vRvMessage: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvMessage)!!
val Activity.vStvGo: SuperTextView get() = findViewById<SuperTextView>(R.id.vStvGo)!!
