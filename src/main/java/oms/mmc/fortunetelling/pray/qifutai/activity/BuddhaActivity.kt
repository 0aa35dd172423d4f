/*
 * Runs the main screen: a ViewPager2 of items from BuddhaVM's mBuddhaList with a page indicator,
 * plus merit and coin counters, all updated through LiveData observers. Loading is chained: base
 * data first, then user data, and only after both succeed is the intent's "type###id" string
 * applied and music started. The view model gets this screen, both launchers and the binding
 * before any request runs. Lifecycle callbacks pass music codes to dealMusic and, on start,
 * refresh user or prop data when the view model has raised its refresh flags.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemConfig
import app.databinding.VipBuddhaActivityBinding
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaVM
import oms.mmc.dramevex.plug.R

/**
 * 主界面: 首页
 */
class BuddhaActivity : BaseLazyFragment<VipBuddhaActivityBinding>() {

    companion object {
        /**
         * Returns without doing anything on a null context. qFTData is stored under the key that
         * handleQftIntent later splits on "###".
         */
        fun startActivity(context: Context?, qFTData: String?) {
            context ?: return
            val intent = Intent(context, BuddhaActivity::class.java)
            intent.putExtra("extra_key_qft_data", qFTData)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<BuddhaVM>()

    /**
     * The init observer reads this at onCreate, so the requester is built during creation rather
     * than at its first use in initView.
     */
    private val launcher by lazy {
        ActivityResultRequester(this)
    }

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mStartActivityLauncher: StartActivityLauncher

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Forces the launcher to be created once the activity is created
                launcher.toString()
            }
        })
    }

    /**
     * Hands the screen to the view model before the binding config that wraps it is returned.
     */
    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        setStatusBarColorExt(this, 0)
        setStatusBarLightModeExt(this, false)
        EventTagUtils.onEvent("进入祈福台主界面：v1024_qifutai_enter")
        EventTracker.sendQFTMainView()
        mStartActivityLauncher = StartActivityLauncher(this)
        viewModel.initBR(mStartActivityLauncher, launcher, viewBinding)
        initVp()
        // A tap on vACTVBuddha reruns the whole load chain from setData.
        viewBinding.vACTVBuddha.dealClickExt {
            setData()
        }
    }

    override fun onBindingReady() = setData()

    /**
     * Loading is hidden on two paths: after a failed base request, or after the user request
     * whatever its result. message2 is toasted even on success. requestUserPropData runs after the
     * base callback whether or not it succeeded.
     */
    fun setData() {
        showLoading()
        viewModel.preLoadImg()
        viewModel.updateScore(true)
        viewModel.requestBaseData { success, message ->
            if (success) {
                viewModel.requestUserData(false, true) { success2, message2 ->
                    if (success2) {
                        // Runs only once both requests succeed, so actions that read mBuddhaList
                        // see loaded data.
                        handleQftIntent(intent)
                        viewModel.dealMusic(0)
                        viewModel.checkLastOfferGod()
                        viewModel.mIsCheckShowScreenAnim.value = true
                        viewModel.showUserGiftDialog()
                    }
                    hideLoading()
                    showToastExt(message2)
                }
            } else {
                hideLoading()
                showToastExt(message)
            }
            viewModel.requestUserPropData(true, true)
        }
    }

    private fun handleQftIntent(intent: Intent?) {
        // With a missing extra the string is empty, so the type matches no branch and nothing
        // happens. For example, "2###15" gives type "2" and id "15", which leads to
        // goToOfferGod(15). A non-numeric id reaches the view model as null through toIntOrNull.
        val qftData = intent?.getStringExtra("extra_key_qft_data") ?: ""
        val split = qftData.split("###")
        val type = split.getListItemExt(0)
        val id = split.getListItemExt(1)
        when (type) {
            "1" -> {
                viewModel.showBuddhaIndexForGodId(id?.toIntOrNull())
            }

            "2" -> {
                viewModel.goToOfferGod(id?.toIntOrNull())
            }

            "3" -> {
                // Type "3" pairs the id with the item at the pager position the view model last
                // recorded.
                viewModel.dealClick(id?.toIntOrNull(), viewModel.mBuddhaList.value.getListItemExt(viewModel.mCurrentBuddhaPosition))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Applies the new extra at once, without running the load chain again.
        handleQftIntent(intent)
    }

    /**
     * Pause sends music code 4 and resume sends 3. Code 0 is sent only after a full load.
     */
    override fun onPause() {
        super.onPause()
        viewModel.dealMusic(4)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dealMusic(3)
    }

    override fun onStart() {
        super.onStart()
        // These flags are also observed in initVp, but those observers act only while this screen
        // is on top. Checking here catches flags raised while another screen covered it.
        if (viewModel.mIsNeedShowRefreshUserGodNet.value == true) {
            viewModel.updateUserGodData(false)
        }
        if (viewModel.mIsNeedShowRefreshUserPropNet.value == true) {
            viewModel.updateBuySendPropNum(false)
        }
        // Start passes false to updateScore, while setData passes true.
        viewModel.updateScore(false)
    }

    private fun initVp() {
        viewBinding.vIndicatorViewBuddha.setColor(
            getColorForResExt(R.color.lj_service_color_333333), getColorForResExt(R.color.lj_service_color_gold)
        )
        val adapter = BuddhaAdapter { position, item ->
            viewModel.dealClick(position, item)
        }
        viewBinding.vVP2Buddha.setAdapter(adapter)
        // Each page change updates the indicator and the view model's selection.
        viewBinding.vVP2Buddha.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.vIndicatorViewBuddha.setSelectPosition(position)
                viewModel.checkItem(position)
            }
        })
        // A null list is ignored. The indicator count and position are set before the adapter gets
        // the new list.
        viewModel.mBuddhaList.observe(this) {
            it ?: return@observe
            viewBinding.vIndicatorViewBuddha.setTotalCount(it.size)
            viewBinding.vIndicatorViewBuddha.setSelectPosition(viewBinding.vVP2Buddha.getCurrentItem())
            adapter.upData(it)
        }
        viewModel.mShowGodIndex.observe(this) {
            it ?: return@observe
            viewBinding.vVP2Buddha.setCurrentItem(it)
        }
        viewModel.mQFNum.observe(this) {
            viewBinding.vATVFuNum.setText(getStringForResExt(R.string.lj_service_fudezhi) + it)
        }
        viewModel.mQFCoinNum.observe(this) {
            viewBinding.vATVCoinNum.setText(getStringForResExt(R.string.lj_service_fubi) + it)
        }
        viewModel.mIsCheckShowScreenAnim.observe(this) {
            if (it == true) {
                viewModel.showScreenAnim(viewBinding.vSIVScreen)
            }
        }
        // The god-data refresh passes false here, but the prop refresh below passes true, unlike
        // onStart, which passes false to both.
        viewModel.mIsNeedShowRefreshUserGodNet.observe(this) {
            if (it == true && AppManager.checkIsTopActivity(this)) {
                viewModel.updateUserGodData(false)
            }
        }
        viewModel.mIsNeedShowRefreshUserPropNet.observe(this) {
            if (it == true && AppManager.checkIsTopActivity(this)) {
                viewModel.updateBuySendPropNum(true)
            }
        }
    }

    /**
     * Inflates the binding from this screen's layoutInflater.
     */
    override fun setupViewBinding(): VipBuddhaActivityBinding {
        return VipBuddhaActivityBinding.inflate(layoutInflater)
    }
}
