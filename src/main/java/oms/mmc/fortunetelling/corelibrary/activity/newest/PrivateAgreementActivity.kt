/*
 * Shows the privacy agreement as a web page in a WebView with JavaScript turned on. The cached
 * agreement JSON is read from MmkvStore and parsed with Gson into AgreementContent. ApiConfig
 * builds the page URL from the parsed privacy url, the channel name and the channel company name.
 */
package oms.mmc.fortunetelling.corelibrary.activity.newest

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding5.AgreementPrivateBinding
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.manage.AgreementContent
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore

/**
 * Description: 隐私协议
 */
class PrivateAgreementActivity : BaseLazyFragment<AgreementPrivateBinding>() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.vWV.settings.javaScriptEnabled = true
        val json = MmkvStore.getStringData("extra_key_agreement_bean_json")
        // A missing or empty string, or any parsing exception, gives a null bean. Then null is
        // passed as the url argument instead of the screen failing.
        val bean = try {
            if (!json.isNullOrEmpty()) {
                // The TypeToken provides the full Type that Gson needs to deserialize
                // AgreementContent.
                val type = object : TypeToken<AgreementContent>() {}.type
                Gson().fromJson<AgreementContent>(json, type)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        binding.vWV.loadUrl(
            ApiConfig.getWebPrivateAgreement(
                bean?.privacy?.url, ChannelInfo.getChannelName(), ChannelInfo.getChannelCompanyName()))
    }



    /**
     * This inflates the binding used by initView for the WebView.
     */
    override fun setupViewBinding(): AgreementPrivateBinding =
        AgreementPrivateBinding.inflate(layoutInflater)




}
