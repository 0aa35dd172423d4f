// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_activity_more_comment as findViewById properties.
package kotlinx.android.synthetic.main.chat_activity_more_comment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.app.chat_room.R

val Activity.vRvCommentTag: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvCommentTag)!!
val Activity.vSrlRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
val Activity.vRvComment: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvComment)!!
