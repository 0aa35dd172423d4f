// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_fragment_fortune_week as findViewById properties of a Fragment's view.
package kotlinx.android.synthetic.main.lj_fragment_fortune_week

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.fortunetelling.corelibrary.R

val Fragment.vSrlHomeFortuneWeek: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeFortuneWeek)!!
val Fragment.vRvFortuneWeek: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.vRvFortuneWeek)!!
val Fragment.vFlFortuneWeekRecommend: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.vFlFortuneWeekRecommend)!!
val Fragment.vTvFortuneWeekGoRecord: TextView get() = requireView().findViewById<TextView>(R.id.vTvFortuneWeekGoRecord)!!
val Fragment.vTvFortuneWeekGoVip: TextView get() = requireView().findViewById<TextView>(R.id.vTvFortuneWeekGoVip)!!
