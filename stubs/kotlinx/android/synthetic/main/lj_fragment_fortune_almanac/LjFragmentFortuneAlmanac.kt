// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_fragment_fortune_almanac as findViewById properties of a Fragment's view.
package kotlinx.android.synthetic.main.lj_fragment_fortune_almanac

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.fortunetelling.corelibrary.R

val Fragment.vSrlHomeAlmanac: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeAlmanac)!!
val Fragment.vRvFortuneAlmanac: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.vRvFortuneAlmanac)!!
