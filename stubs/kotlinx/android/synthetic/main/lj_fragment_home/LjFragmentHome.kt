// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_fragment_home as findViewById properties of a Fragment's view.
package kotlinx.android.synthetic.main.lj_fragment_home

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import oms.mmc.fortunetelling.corelibrary.R

val Fragment.vIvHomeTopBg: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvHomeTopBg)!!
val Fragment.vIvHomeSearcher: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvHomeSearcher)!!
val Fragment.vIvHomeChatMessage: ImageView get() = requireView().findViewById<ImageView>(R.id.vIvHomeChatMessage)!!
val Fragment.vATvMessageCount: TextView get() = requireView().findViewById<TextView>(R.id.vATvMessageCount)!!
val Fragment.vRgHome: RadioGroup get() = requireView().findViewById<RadioGroup>(R.id.vRgHome)!!
val Fragment.vRbHomeLeft: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbHomeLeft)!!
val Fragment.vRbHomeRight: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbHomeRight)!!
val Fragment.vRbHomeUtil: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbHomeUtil)!!
val Fragment.vRbHomeToday: RadioButton get() = requireView().findViewById<RadioButton>(R.id.vRbHomeToday)!!
val Fragment.vVpHome: ViewPager2 get() = requireView().findViewById<ViewPager2>(R.id.vVpHome)!!
