/*
 * Shows a tarot spread detail page in a NestedWebViewFragment built from WebIntentParams, a title
 * and a type taken from the launching intent. The companion's startActivity writes those extras
 * under the keys initView reads. If the launch throws, it opens the URL in the system browser
 * instead. initView closes the screen when the params or their URL are missing, and adds the
 * fragment only when a title is present. Activity results are forwarded to that fragment.
 */
package oms.mmc.liba_power.tarot.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.databinding2.TarotArrayDetailWebBinding
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.fragment.NestedWebViewFragment
import oms.mmc.util.AppUtil
import oms.mmc.web.WebIntentParams

class TarotArrayDetailWebActivity : BaseBindingActivity<TarotArrayDetailWebBinding>(){
    private var webFragment: NestedWebViewFragment? = null
    override fun initView() {
        setStatusBarLightModeExt(this, false)
        setStatusBarColorExt(this, 0)
        // This literal key must match the one used in startActivity below.
        val params: WebIntentParams? = intent.getParcelableExtra<WebIntentParams>(
            "com_velviria_web_intent_params")
        if (params == null) {
            finish()
            return
        }
        val url = params.url
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        val title = intent.getStringExtra(INTENT_STRING_KEY)
        val type = intent.getIntExtra(INTENT_INT_TYPE, 0)
        // With no title, no fragment is added and the screen stays blank. webFragment then remains
        // null, so results are not forwarded.
        if (title != null){
            webFragment = NestedWebViewFragment.newInstance(params, title, type)
            replaceFragmentNo(R.id.vFrameLayout, webFragment)
        }
    }

    override fun setupViewBinding(): TarotArrayDetailWebBinding  = TarotArrayDetailWebBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (webFragment != null) {
            webFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun replaceFragmentNo(id: Int, fragment: Fragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        // The !! throws on null. The only caller here passes the fragment that was just created.
        transaction.replace(id, fragment!!)
        transaction.commit()
    }

    companion object{
        val INTENT_STRING_KEY = "intent_string_key"
        val INTENT_INT_TYPE = "intent_int_type"
        fun startActivity(context: Context, webIntentParams: WebIntentParams, title: String, type: Int) {
            // An empty URL makes the call do nothing, without any message.
            if (!TextUtils.isEmpty(webIntentParams.url)){
                val intent = Intent(context, TarotArrayDetailWebActivity::class.java)
                // The new-task flag is added only for non-Activity contexts, such as an
                // application context.
                if (context !is Activity){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("com_velviria_web_intent_params", webIntentParams)
                intent.putExtra(INTENT_STRING_KEY, title)
                intent.putExtra(INTENT_INT_TYPE, type)
                try {
                    context.startActivity(intent)
                } catch (e : Exception){
                    AppUtil.goSystemBrowser(context, webIntentParams.url)
                }
            }
        }
    }
}
