// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_fragment_master_rank as findViewById properties.
package kotlinx.android.synthetic.main.chat_fragment_master_rank

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.app.chat_room.view.EmptyAndLoadView
import oms.mmc.app.chat_room.R

val Fragment.vSrlRefresh: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
val Fragment.vLlRankBox: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.vLlRankBox)!!
val Fragment.queryRankTwoLl: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.queryRankTwoLl)!!
val Fragment.queryRankTwoHeadImg: ImageView get() = requireView().findViewById<ImageView>(R.id.queryRankTwoHeadImg)!!
val Fragment.queryRankTwoNameTv: TextView get() = requireView().findViewById<TextView>(R.id.queryRankTwoNameTv)!!
val Fragment.queryRankTwoNumTv: TextView get() = requireView().findViewById<TextView>(R.id.queryRankTwoNumTv)!!
val Fragment.vTvRankTwoNum: TextView get() = requireView().findViewById<TextView>(R.id.vTvRankTwoNum)!!
val Fragment.queryRankOneLl: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.queryRankOneLl)!!
val Fragment.queryRankOneHeadImg: ImageView get() = requireView().findViewById<ImageView>(R.id.queryRankOneHeadImg)!!
val Fragment.queryRankOneNameTv: TextView get() = requireView().findViewById<TextView>(R.id.queryRankOneNameTv)!!
val Fragment.queryRankOneNumTv: TextView get() = requireView().findViewById<TextView>(R.id.queryRankOneNumTv)!!
val Fragment.vTvRankOneNum: TextView get() = requireView().findViewById<TextView>(R.id.vTvRankOneNum)!!
val Fragment.queryRankThreeLl: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.queryRankThreeLl)!!
val Fragment.queryRankThreeHeadImg: ImageView get() = requireView().findViewById<ImageView>(R.id.queryRankThreeHeadImg)!!
val Fragment.queryRankThreeNameTv: TextView get() = requireView().findViewById<TextView>(R.id.queryRankThreeNameTv)!!
val Fragment.queryRankThreeNumTv: TextView get() = requireView().findViewById<TextView>(R.id.queryRankThreeNumTv)!!
val Fragment.vTvRankThreeNum: TextView get() = requireView().findViewById<TextView>(R.id.vTvRankThreeNum)!!
val Fragment.vRvMasterRankList: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.vRvMasterRankList)!!
val Fragment.vEmptyBox: EmptyAndLoadView get() = requireView().findViewById<EmptyAndLoadView>(R.id.vEmptyBox)!!
