// Stand-in for the removed Kotlin synthetics plugin: the ids of layout lj_base_dialog_agreement as findViewById properties on a View.
package kotlinx.android.synthetic.main.lj_base_dialog_agreement.view

import android.view.View
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.R

val View.vTvContent: TextView get() = findViewById<TextView>(R.id.vTvContent)!!
val View.vTvNo: TextView get() = findViewById<TextView>(R.id.vTvNo)!!
val View.vTvYes: TextView get() = findViewById<TextView>(R.id.vTvYes)!!
val View.vTvPrivacyAgreement: TextView get() = findViewById<TextView>(R.id.vTvPrivacyAgreement)!!
val View.vTvUserAgreement: TextView get() = findViewById<TextView>(R.id.vTvUserAgreement)!!
