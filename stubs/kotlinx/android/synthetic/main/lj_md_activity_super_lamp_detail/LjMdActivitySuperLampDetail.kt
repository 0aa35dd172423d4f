// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_md_activity_super_lamp_detail as findViewById properties.
package kotlinx.android.synthetic.main.lj_md_activity_super_lamp_detail

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import oms.mmc.liba_md.view.ShapeFlowView
import oms.mmc.liba_md.R

val Activity.vClIntro2: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.vClIntro2)!!
val Activity.vClLightOn: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.vClLightOn)!!
val Activity.vFlResBanner: FrameLayout get() = findViewById<FrameLayout>(R.id.vFlResBanner)!!
val Activity.vIvActivityBanner: ImageView get() = findViewById<ImageView>(R.id.vIvActivityBanner)!!
val Activity.vIvIntroLamp: ImageView get() = findViewById<ImageView>(R.id.vIvIntroLamp)!!
val Activity.vIvIntroRes: ImageView get() = findViewById<ImageView>(R.id.vIvIntroRes)!!
val Activity.vIvLampBg: ImageView get() = findViewById<ImageView>(R.id.vIvLampBg)!!
val Activity.vIvLampCandle: ImageView get() = findViewById<ImageView>(R.id.vIvLampCandle)!!
val Activity.vIvLampLight: ImageView get() = findViewById<ImageView>(R.id.vIvLampLight)!!
val Activity.vIvLampWish: ImageView get() = findViewById<ImageView>(R.id.vIvLampWish)!!
val Activity.vIvResBanner: ImageView get() = findViewById<ImageView>(R.id.vIvResBanner)!!
val Activity.vIvResClose: ImageView get() = findViewById<ImageView>(R.id.vIvResClose)!!
val Activity.vIvSuspend1: ImageView get() = findViewById<ImageView>(R.id.vIvSuspend1)!!
val Activity.vIvSuspend2: ImageView get() = findViewById<ImageView>(R.id.vIvSuspend2)!!
val Activity.vIvSuspend3: ImageView get() = findViewById<ImageView>(R.id.vIvSuspend3)!!
val Activity.vIvSuspend4: ImageView get() = findViewById<ImageView>(R.id.vIvSuspend4)!!
val Activity.vIvTopLeft: ImageView get() = findViewById<ImageView>(R.id.vIvTopLeft)!!
val Activity.vLlCountTime: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlCountTime)!!
val Activity.vLlVip: LinearLayout get() = findViewById<LinearLayout>(R.id.vLlVip)!!
val Activity.vRvChoosePay: RecyclerView get() = findViewById<RecyclerView>(R.id.vRvChoosePay)!!
val Activity.vShapeFlowView: ShapeFlowView get() = findViewById<ShapeFlowView>(R.id.vShapeFlowView)!!
val Activity.vTvCountTime: TextView get() = findViewById<TextView>(R.id.vTvCountTime)!!
val Activity.vTvCountTimeTitle: TextView get() = findViewById<TextView>(R.id.vTvCountTimeTitle)!!
val Activity.vTvIntro1: TextView get() = findViewById<TextView>(R.id.vTvIntro1)!!
val Activity.vTvIntro1Apply: TextView get() = findViewById<TextView>(R.id.vTvIntro1Apply)!!
val Activity.vTvIntro1Effect: TextView get() = findViewById<TextView>(R.id.vTvIntro1Effect)!!
val Activity.vTvIntro1Title: TextView get() = findViewById<TextView>(R.id.vTvIntro1Title)!!
val Activity.vTvIntro2: TextView get() = findViewById<TextView>(R.id.vTvIntro2)!!
val Activity.vTvIntro2Title: TextView get() = findViewById<TextView>(R.id.vTvIntro2Title)!!
val Activity.vTvLampLeft: TextView get() = findViewById<TextView>(R.id.vTvLampLeft)!!
val Activity.vTvLampName: TextView get() = findViewById<TextView>(R.id.vTvLampName)!!
val Activity.vTvLampRight: TextView get() = findViewById<TextView>(R.id.vTvLampRight)!!
val Activity.vTvLampWishBirthday: TextView get() = findViewById<TextView>(R.id.vTvLampWishBirthday)!!
val Activity.vTvLampWishName: TextView get() = findViewById<TextView>(R.id.vTvLampWishName)!!
val Activity.vTvLightOn: TextView get() = findViewById<TextView>(R.id.vTvLightOn)!!
val Activity.vTvLightOnCount: TextView get() = findViewById<TextView>(R.id.vTvLightOnCount)!!
val Activity.vTvTopRight: TextView get() = findViewById<TextView>(R.id.vTvTopRight)!!
val Activity.vTvTopTitle: TextView get() = findViewById<TextView>(R.id.vTvTopTitle)!!
val Activity.vTvVipBtn: TextView get() = findViewById<TextView>(R.id.vTvVipBtn)!!
val Activity.vTvVipText: TextView get() = findViewById<TextView>(R.id.vTvVipText)!!
val Activity.vVp2Lamp: ViewPager2 get() = findViewById<ViewPager2>(R.id.vVp2Lamp)!!
