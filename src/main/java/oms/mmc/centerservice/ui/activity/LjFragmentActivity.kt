/*
 * Opens an arbitrary fragment inside a generic host activity. The companion startActivity packs a
 * fragment Class, an argument Bundle and a title into intent extras. The configFragment override
 * reads them back, then either hides the top bar or sets its title. It creates the fragment by
 * reflection, gives it the bundle and keeps it in curFragment so getCurFragmentName can report its
 * class.
 */
package oms.mmc.centerservice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.binding.BaseActivityCommonBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSingleFragmentActivity
import oms.mmc.fortunetelling.baselibrary.ext.goneExt

/**
 * Hosts a fragment whose class, arguments and title are passed in the intent extras.
 */
class LjFragmentActivity : BaseSingleFragmentActivity() {
    @JvmField
    var curFragment: Fragment? = null

    override fun configFragment(): Fragment? {
        // A missing or empty title hides the whole top bar rather than showing a blank one.
        if (intent.getStringExtra("extra_key_data_title").isNullOrEmpty()) {
            getBinding().vBaseTopViewParent.goneExt()
        } else {
            getBinding().vBaseTopViewParent.setTitle(
                intent.getStringExtra(
                    "extra_key_data_title"
                ) ?: "", true
            )
        }
        // Reflective creation needs an accessible no-argument constructor. If the extra is absent
        // or not a Class, or the instance is not a Fragment, curFragment becomes null and null is
        // returned.
        curFragment =
            (intent.getSerializableExtra("extra_key_data_fragment_class") as? Class<*>)?.newInstance() as? Fragment
        curFragment?.arguments = intent.getBundleExtra("extra_key_data_fragment_bundle")
        return curFragment
    }

    companion object {
        fun startActivity(
            context: Context?,
            clazz: Class<*>?,
            bundle: Bundle? = null,
            title: String? = null
        ) {
            val intent = Intent(context, LjFragmentActivity::class.java)
            // A Class is Serializable, so it travels through the intent and is read back with
            // getSerializableExtra.
            intent.putExtra("extra_key_data_fragment_class", clazz)
            intent.putExtra("extra_key_data_fragment_bundle", bundle)
            intent.putExtra("extra_key_data_title", title)
            // With a null context the intent is built but nothing is started.
            context?.startActivity(intent)
        }
    }

    fun getCurFragmentName(): String {
        // Returns an empty string when no fragment was created.
        return curFragment?.javaClass?.name ?: ""
    }
}
