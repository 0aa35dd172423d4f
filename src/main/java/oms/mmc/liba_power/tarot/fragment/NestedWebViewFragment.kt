/*
 * Hosts a WebView in a fragment's vertical layout and shows a result page only after a payment
 * check passes. newInstance supplies web parameters, a storage key and a pay type, which onCreate
 * reads. onActivityCreated builds the WebView, loads the start URL with an optional channel
 * parameter and creates the pay manager. Page JavaScript passes a result URL to
 * JsBridge.getResultUrl, which stores it on the fragment. If requestPayStatus reports paid, the
 * WebView loads that URL and saves it with a timestamp under the storage key; otherwise goToPay
 * starts a purchase, and a later paySuccess repeats the check and reload.
 */
package oms.mmc.liba_power.tarot.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.app.fragment.BaseFragment
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.liba_power.pay.PowerPayManager as PayConstants
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import screen.ScreenUtils
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.ZhanPuUrlBean
import oms.mmc.util.AppUtil
import oms.mmc.util.PackageUtils
import oms.mmc.web.WebIntentParams
import oms.mmc.web.WebViewHelper

/**
 * JsBridge reads and writes this fragment's url, dataKey and webView directly, so both classes
 * share that state.
 */
class NestedWebViewFragment : BaseFragment() {


    private var webView: WebView? = null
    private var contentLayout: LinearLayout? = null
    private var webHelper: WebViewHelper? = null
    private var intentParams: WebIntentParams? = null
    private var topUserView: MultipleUserView? = null
    private var bottomUserView: MultipleUserView? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Storage key under which the last loaded result URL is saved; an empty key skips saving.
     */
    private var dataKey: String? = null
    /**
     * Result URL set by the page through the bridge; it is null until then, and paySuccess reloads
     * only once it is set.
     */
    private var url: String? = null
    private var jsBridge: JsBridge? = null
    /**
     * Values 0 to 3 each select one purchase in goToPay and one product number in
     * requestPayStatus; any other value makes both do nothing.
     */
    private var payType: Int? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Cached outcome of the last requestPayStatus; it starts false.
     */
    var mIsPay: Boolean = false
    private var payManager: PayConstants? = null
    private var contact: ContactWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // This key must match the one newInstance writes.
            intentParams = bundle.getParcelable("com_velviria_web_intent_params")
            dataKey = bundle.getString(INTENT_BUNDLE_STRING_KEY)
            // A missing type reads as 0, so it is treated as the first pay type.
            payType = arguments?.getInt(INTENT_BUNDLE_INT_TYPE, 0)
        }
        // On a VIP status broadcast only the bottom user view is refreshed; it stays null until
        // addBottom runs, so earlier broadcasts change nothing.
        receiver = LJUserManage.registerBRWithChangeRecord(context, vipStatusChange@{ _: Context?, _: Intent?, _: Boolean ->
            bottomUserView?.refreshData(14)
        }, arrayListOf("lj_action_vip_status_change"))
    }

    @SuppressLint("JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; contentLayout later holds the WebView at index 0 and the user
        // views after it.
        val view = View.inflate(context, R.layout.lj_tarot_webview, null)
        contentLayout = view.findViewById(R.id.ll_content)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog must exist before addWebView, because the page callbacks show and dismiss it.
        loadingDialog = LoadingDialog(requireActivity())
        addWebView()
        // The null check keeps a single pay manager for this fragment instance.
        if (payManager == null) {
            payManager = PayConstants(activity, object : PayConstants.PayCallback {
                override fun payFail() {
                    super.payFail()
                }

                override fun paySuccess(
                    source: String?,
                    tranno: String?,
                    list: MutableList<ServiceModel>
                ) {
                    // After a purchase the paid state is checked again; getResultUrl reloads only
                    // if the bridge has already stored a URL and the check reports paid.
                    requestPayStatus()
                    if (url != null) {
                        getResultUrl()
                    }
                }
            })
        }
    }

    fun requestPayStatus(): Boolean {
        if (activity is Activity) {
            // The contact is fetched again on every check and kept for goToPay, which buys for the
            // last fetched contact.
            contact = LJUserManage.getDefaultPersonContactWrapper(activity, true)
            payManager?.run {
                payType?.let {
                    // Each pay type maps to its own product number passed to isPay; for example,
                    // payType 2 checks 6.
                    when (payType) {
                        0 -> mIsPay = isPay(contact, 4)
                        1 -> mIsPay = isPay(contact, 5)
                        2 -> mIsPay = isPay(contact, 6)
                        3 -> mIsPay = isPay(contact, 7)
                    }
                }
            }
        }
        // Returns the stored flag, so when no check runs (no activity, no manager, unknown type)
        // the caller gets the previous result, initially false.
        return mIsPay
    }

    fun getResultUrl() {
        if (requestPayStatus()) {
            // Posts to the UI thread so the WebView is touched only there, whatever thread the
            // caller uses.
            activity?.runOnUiThread {
                reloadWebView()
            }
        }
    }

    fun goToPay() {
        // Uses the contact stored by the last requestPayStatus; the bridge always calls that
        // first.
        if (payType == 0) {
            payManager?.payTarotQanQing(contact)
        } else if (payType == 1) {
            payManager?.payTarotShiYe(contact)
        } else if (payType == 2) {
            payManager?.payTarotCaiYun(contact)
        } else if (payType == 3) {
            payManager?.payTarotShengHuo(contact)
        }
    }

    @SuppressLint("JavascriptInterface")
    fun addWebView() {
        // The WebView is built on the application context; nothing is created when the fragment
        // has no activity.
        activity?.applicationContext?.let {
            webView = WebView(it)
            val params: LinearLayout.LayoutParams?
            if (TextUtils.isEmpty(intentParams!!.url)) {
                params = null
            } else {
                // Card-detail pages wrap their content height, the same layout used after a
                // reload; other pages get a fixed height equal to the screen height.
                params = if (intentParams?.url?.contains("cardsdetail") == true) {
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getScreenHeight(requireActivity())
                    )
                }
            }
            webView?.layoutParams = params
            // setupWebView installs the user agent and the JavaScript bridge before the first
            // loadUrl call.
            setupWebView()
            loadUrl()
            webView?.let { web ->
                web.webViewClient = object : WebViewClient() {
                    private fun dismissLoading(fragment: NestedWebViewFragment) {
                        fragment.activity?.let { activity ->
                            if (!activity.isFinishing) {
                                fragment.loadingDialog?.dismiss()
                            }
                        }
                    }

                    private fun addBottomIfAttached(fragment: NestedWebViewFragment) {
                        fragment.activity?.let { activity ->
                            if (!activity.isFinishing) {
                                fragment.addBottom()
                            }
                        }
                    }

                    override fun onPageFinished(
                        view: WebView?,
                        url: String?
                    ) {
                        // The loading dialog closes one second after any page finishes, and only
                        // if the activity is not finishing.
                        web.handler.postDelayed({
                            dismissLoading(this@NestedWebViewFragment)
                        }, 1000)
                        if (activity != null) {
                            if (!TextUtils.isEmpty(url)) {
                                // addBottom runs after every card-detail page finishes, but its
                                // null checks add each user view only once.
                                if (url?.contains("cardsdetail") == true) {
                                    web.handler.postDelayed({
                                        addBottomIfAttached(this@NestedWebViewFragment)
                                    }, 1000)
                                }

                            }
                        }
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        activity?.let { activity ->
                            if (!activity.isFinishing) {
                                // The dialog shows on every page start, including reloads
                                // triggered by the bridge.
                                loadingDialog?.show()
                            }
                        }
                    }
                }

            }
            // Index 0 keeps the WebView above the user views that addBottom appends.
            contentLayout?.addView(webView, 0)
        }
    }

    /**
     * Switches the WebView to wrap-content height, loads the stored result URL and saves a JSON
     * record of the current time in millis and the URL under dataKey.
     */
    private fun reloadWebView() {
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        webView?.run {
            if (TextUtils.isEmpty(this@NestedWebViewFragment.url)) {
                // Because run is inline, this return exits reloadWebView and leaves the page and
                // storage unchanged when no URL is stored.
                return
            }
            layoutParams = params
            loadUrl(this@NestedWebViewFragment.url as String)
            val urlBean = ZhanPuUrlBean(SuperDateManage.getNowTimeMills(), this@NestedWebViewFragment.url)
            val jsonString = JsonUtils.getGson().toJson(urlBean)
            if (!TextUtils.isEmpty(dataKey)) {
                MmkvStore.saveData(dataKey as String, jsonString)
            }
        }
    }

    fun loadUrl() {
        // Appends the channel as a query parameter: "page?a=1" with channel "c" becomes
        // "page?a=1&channel=c", and "page" becomes "page?channel=c"; if the URL already contains
        // "channel" anywhere, it is loaded as given.
        var url = intentParams!!.url
        val channel = intentParams!!.channel
        if (!TextUtils.isEmpty(channel)) {
            if (!url!!.contains("channel")) {
                url += if (url.contains("?")) "&" else "?"
                url += "channel=$channel"
            }
        }
        webView!!.loadUrl(url)
    }

    fun setupWebView() {
        webView?.let { web ->
            webHelper = WebViewHelper(web)
            webHelper?.let {
                it.setupWebView()

                val settings: WebSettings = web.settings
                // File access is turned off after the helper's own setup, so this setting is the
                // one that applies.
                settings?.allowFileAccess = false

                var onlinePayVersion = intentParams!!.onlinePayVersion
                // Without a product id, the online pay version is passed to the user agent builder
                // as null.
                if (TextUtils.isEmpty(intentParams!!.productId)) {
                    onlinePayVersion = null
                }

                val versionName = PackageUtils.getVersionName(activity)
                val userAgent =
                    AppUtil.getWebViewUa(
                        activity,
                        intentParams!!.appSpell,
                        intentParams!!.isgm(),
                        onlinePayVersion,
                        versionName,
                        intentParams!!.nwVersion
                    )
                it.setUserAgent(userAgent)

                activity?.let { fragmentActivity ->
                    jsBridge = JsBridge(fragmentActivity, web, this@NestedWebViewFragment)
                    // The bridge is registered under this fixed name, which page scripts use to
                    // call getResultUrl.
                    webHelper?.addJavascriptInterface(jsBridge, "cn_lingjimiaosuan")
                }
            }
        }
    }

    fun addBottom() {
        // Returns without adding views when the fragment is detached.
        var activity = activity ?: return
        // The top view is created and appended once, after the WebView, and then loads its data
        // with its own argument.
        if (topUserView == null) {
            topUserView = MultipleUserView(activity)
            topUserView?.run {
                setBackgroundColor(resources.getColor(R.color.white))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                contentLayout?.addView(topUserView)
                refreshData(13)
            }
        }
        if (bottomUserView == null) {
            bottomUserView = MultipleUserView(activity)
            val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bottomUserView?.run {
                setBackgroundColor(resources.getColor(R.color.white))
                setLayoutParams(layoutParams)
                contentLayout?.addView(bottomUserView)
                refreshData(14)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the pay manager so purchase flows that return through
        // an activity result can finish.
        payManager?.run {
            onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.run {
            // The page is blanked and history cleared first; the WebView is removed and destroyed
            // only while it still has a ViewGroup parent, and the reference is cleared in every
            // case.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)

            clearHistory()
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
                destroy()
            }
            webView = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the broadcast receiver registered in onCreate.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    /**
     * Object exposed to page JavaScript; it takes the activity to reach the UI thread and the
     * fragment to reach its state and pay flow.
     */
    class JsBridge(
        private val activity: Activity,
        var webView: WebView,
        var fragment: NestedWebViewFragment
    ) {

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        fun getResultUrl(url: String) {
            this.fragment.url = url
            if (fragment.requestPayStatus()) {
                activity.runOnUiThread {
                    reloadPage(this)
                }
            } else {
                this.fragment.goToPay()
            }
        }

        /**
         * Applies the same steps as reloadWebView: wrap-content height, load the stored URL, then
         * save the timestamped record under dataKey.
         */
        private fun reloadPage(bridge: JsBridge) {
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bridge.fragment.webView?.run {
                if (TextUtils.isEmpty(bridge.fragment.url)) {
                    return
                }
                layoutParams = params
                loadUrl(bridge.fragment.url as String)
                val urlBean = ZhanPuUrlBean(SuperDateManage.getNowTimeMills(), bridge.fragment.url)
                val jsonString = JsonUtils.getGson().toJson(urlBean)
                if (!TextUtils.isEmpty(bridge.fragment.dataKey)) {
                    MmkvStore.saveData(bridge.fragment.dataKey as String, jsonString)
                }
            }
        }
    }

    /**
     * The getters return fixed key names shared by newInstance and onCreate.
     */
    companion object {
        private val stringKeyName: String = "INTENT_BUNDLE_STRING_KEY"
        val INTENT_BUNDLE_STRING_KEY: String
            get() = stringKeyName
        private val intTypeKeyName: String = "INTENT_BUNDLE_INT_TYPE"
        val INTENT_BUNDLE_INT_TYPE: String
            get() = intTypeKeyName

        @SuppressLint("JavascriptInterface")
        fun newInstance(intentParams: WebIntentParams?, key: String, type: Int): NestedWebViewFragment {
            val webBrowserFragment = NestedWebViewFragment()
            val args = Bundle()
            intentParams?.run {
                args.putParcelable("com_velviria_web_intent_params", this)
                webBrowserFragment.arguments = args
            }
            args.putString(INTENT_BUNDLE_STRING_KEY, key)
            args.putInt(INTENT_BUNDLE_INT_TYPE, type)
            return webBrowserFragment
        }
    }
}
