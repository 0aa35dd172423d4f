/*
 * Shows a text passed in through the launching intent, and closes when the finish view is tapped.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import app.databinding4.SeeMessageActivityBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt

class SeeMessageActivity : BaseLazyFragment<SeeMessageActivityBinding>() {

    override fun setupViewBinding(): SeeMessageActivityBinding {
        return SeeMessageActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.contentView.text = intent.getStringExtra(EXTRA_KEY_DATA)
        binding.finishView.doubleClickExt { onBackPressedSupport() }
    }

    override fun onBindingReady() {
    }

    companion object {
        private const val EXTRA_KEY_DATA = "extra_key_data"
        /**
         * A null context returns without starting anything. A null data string is still put into
         * the intent, so initView reads back null as the text to show.
         */
        fun startUI(context: Context?, data: String?) {
            if (context == null) return
            val intent = context.createIntent(SeeMessageActivity::class.java)
            intent.putExtra(EXTRA_KEY_DATA, data)
            context.startActivity(intent)
        }
    }
}
