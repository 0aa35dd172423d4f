// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_base_dialog_img as findViewById properties on a View.
package kotlinx.android.synthetic.main.lj_base_dialog_img.view

import android.view.View
import android.widget.ImageView
import oms.mmc.fortunetelling.baselibrary.R

val View.vIvContent: ImageView get() = findViewById<ImageView>(R.id.vIvContent)!!
val View.vIvClose: ImageView get() = findViewById<ImageView>(R.id.vIvClose)!!
