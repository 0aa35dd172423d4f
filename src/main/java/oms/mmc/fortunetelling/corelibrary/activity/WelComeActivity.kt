/*
 * Runs a launch screen that shows an ad image and, on tap, moves to the main screen and opens the
 * ad's target. WelComeVM holds the ad in liveADData and receives this screen through setActivity.
 * When liveADData emits a non-null ad, an impression event is logged and the image is drawn into
 * adLayout. A tap logs a click and opens that ad. onBindingReady starts the agreement check. The
 * back-press override is empty and does not call super.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import android.graphics.Color
import android.widget.ImageView
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding5.WelcomeBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.vm.WelComeVM

/**
 * @Description 启动页,展示启动广告,点击广告进入主页面并打开广告内容
 */
class WelComeActivity : BaseLazyFragment<WelcomeBinding>() {

    private val viewModel by viewModels<WelComeVM>()
    override fun getBindConfig(): ItemConfig {
        // The view model receives this screen before it is wrapped in the binding config.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun setupViewBinding(): WelcomeBinding {
        return WelcomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(Color.TRANSPARENT)
        // Null emissions are skipped, so the impression event and image load happen only for an
        // actual ad.
        viewModel.liveADData.observe(this) {
            it?.let {
                EventTracker.sendStartPhotoView()
                SuperImageManage.loadImgForMultiRealSize(this, it.img, binding.adLayout, 0,
                    ImageView.ScaleType.FIT_XY)
            }
        }
        binding.adLayout.doubleClickExt {
            // This reads the current value, not the last observed one, so a tap before any ad
            // arrives does nothing.
            viewModel.liveADData.value?.let {
                // Main-screen navigation is started before the ad content is opened.
                viewModel.goToMainUI()
                EventTracker.sendStartPhotoClick()
                SuperIntentManage.openBCData(this, it)
            }
        }

    }

    override fun onBindingReady() {
        viewModel.checkAgreement()
    }

    override fun onBackPressedSupport() {
    }

}
