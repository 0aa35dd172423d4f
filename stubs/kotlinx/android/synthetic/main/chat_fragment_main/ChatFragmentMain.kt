// Stand-in for the removed Kotlin synthetics plugin: the ids of layout chat_fragment_main as findViewById properties.
package kotlinx.android.synthetic.main.chat_fragment_main

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import calravio.talvavan.com.lib.weight.CanDragLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.textutils.textview.view.SuperTextView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import oms.mmc.app.chat_room.view.EmptyAndLoadView
import oms.mmc.app.chat_room.R

val Fragment.vSrlRefresh: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
val Fragment.vNslMainChat: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.vNslMainChat)!!
val Fragment.vImgHeadBanner: ImageView get() = requireView().findViewById<ImageView>(R.id.vImgHeadBanner)!!
val Fragment.vClFindMaster: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.vClFindMaster)!!
val Fragment.vImgFindMasterPic: ImageView get() = requireView().findViewById<ImageView>(R.id.vImgFindMasterPic)!!
val Fragment.vStvFindMasterTitle: SuperTextView get() = requireView().findViewById<SuperTextView>(R.id.vStvFindMasterTitle)!!
val Fragment.vStvFindMasterSubtitle: SuperTextView get() = requireView().findViewById<SuperTextView>(R.id.vStvFindMasterSubtitle)!!
val Fragment.vClFreeAsk: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.vClFreeAsk)!!
val Fragment.vImgQuickAskPic: ImageView get() = requireView().findViewById<ImageView>(R.id.vImgQuickAskPic)!!
val Fragment.vStvQuickAskTitle: SuperTextView get() = requireView().findViewById<SuperTextView>(R.id.vStvQuickAskTitle)!!
val Fragment.vStvQuickAskSubtitle: SuperTextView get() = requireView().findViewById<SuperTextView>(R.id.vStvQuickAskSubtitle)!!
val Fragment.vTvAskNum: TextView get() = requireView().findViewById<TextView>(R.id.vTvAskNum)!!
val Fragment.vTvQuestNum: TextView get() = requireView().findViewById<TextView>(R.id.vTvQuestNum)!!
val Fragment.vRvRecommend: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.vRvRecommend)!!
val Fragment.vClRankBox: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.vClRankBox)!!
val Fragment.vTvRankMore: TextView get() = requireView().findViewById<TextView>(R.id.vTvRankMore)!!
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
val Fragment.vBannerRecommend: Banner<String, BannerImageAdapter<String>> get() = requireView().findViewById<Banner<String, BannerImageAdapter<String>>>(R.id.vBannerRecommend)!!
val Fragment.vRgRecommend: RadioGroup get() = requireView().findViewById<RadioGroup>(R.id.vRgRecommend)!!
val Fragment.vRbEmotion: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbEmotion)!!
val Fragment.vRbBusiness: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbBusiness)!!
val Fragment.vRbFengshui: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbFengshui)!!
val Fragment.vRbWealth: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbWealth)!!
val Fragment.vRbOther: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbOther)!!
val Fragment.vTvRecommendMore: TextView get() = requireView().findViewById<TextView>(R.id.vTvRecommendMore)!!
val Fragment.vEmptyBox: EmptyAndLoadView get() = requireView().findViewById<EmptyAndLoadView>(R.id.vEmptyBox)!!
val Fragment.vRvRecommendTeacher: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.vRvRecommendTeacher)!!
val Fragment.vTvSoundNum: TextView get() = requireView().findViewById<TextView>(R.id.vTvSoundNum)!!
val Fragment.vRvUserHeartSound: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.vRvUserHeartSound)!!
val Fragment.vIvMainTitleBg: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvMainTitleBg)!!
val Fragment.vIvMainSearcher: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvMainSearcher)!!
val Fragment.vIvMainMessage: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvMainMessage)!!
val Fragment.vIvMainMessageHas: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvMainMessageHas)!!
val Fragment.iv_xuanfu: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.iv_xuanfu)!!
val Fragment.canDragLayout: CanDragLayout get() = requireView().findViewById<CanDragLayout>(R.id.canDragLayout)!!
val Fragment.vImgFloatClose: ImageView get() = requireView().findViewById<ImageView>(R.id.vImgFloatClose)!!
