/*
 * Runs a three-step flow as pages in a ViewPager2 that the user cannot swipe. The view model's
 * liveItemShowType holds the current step (0, 1 or 2). One observer both moves the pager to that
 * page and tints the three numbered tab headers. Back from step 1 returns to step 0 instead of
 * closing, and on finish the caller learns whether step 2 was reached. startUI opens the screen
 * and passes that result to a callback.
 */
package oms.mmc.main.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import app.databinding.ShopReceiveBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.dramevex.plug.R
import oms.mmc.main.model.ShopReceiveVM
import oms.mmc.main.ui.fragment.ShopReceiveOneFragment
import oms.mmc.main.ui.fragment.ShopReceiveThreeFragment
import oms.mmc.main.ui.fragment.ShopReceiveTwoFragment

class ShopReceiveActivity : BaseLazyFragment<ShopReceiveBinding>() {
    val viewModel by viewModels<ShopReceiveVM>()
    override fun setupViewBinding(): ShopReceiveBinding {
        return ShopReceiveBinding.inflate(layoutInflater)
    }

    override fun finish() {
        // The result is true only when the step is 2 at finish time. For example, leaving from
        // step 0 returns RESULT_OK with false.
        setResult(RESULT_OK, Intent().also { it.putExtra("isGetSuccess", viewModel.liveItemShowType.value == 2) })
        super.finish()
    }

    override fun initView() {
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })

        val fragmentList = arrayListOf(
            Normal2Bean(ShopReceiveOneFragment(), ""),
            Normal2Bean(ShopReceiveTwoFragment(), ""),
            Normal2Bean(ShopReceiveThreeFragment(), "")
        )
        // The view model gets this screen before initArea runs.
        viewModel.setActivity(this)
        viewModel.initArea()
        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, fragmentList)
        // The limit equals the page count (3), so every step fragment stays created while the user
        // moves between steps.
        viewBinding.vVp2.offscreenPageLimit = fragmentList.size
        // With swiping off, only changes to liveItemShowType can change the page.
        viewBinding.vVp2.isUserInputEnabled = false
        viewModel.liveItemShowType.observe(this) {
            // The step value is the page index. A null value throws here because of the !!
            // operator.
            viewBinding.vVp2.currentItem = it!!

            // Exactly one tab header is highlighted. Any value other than 1 or 2, including 0,
            // highlights the first tab.
            if (it == 1) {
                highlightTab(
                    viewBinding.vATvNum1,
                    viewBinding.vATvTitle1,
                    false
                )

                highlightTab(
                    viewBinding.vATvNum2,
                    viewBinding.vATvTitle2,
                    true
                )

                highlightTab(
                    viewBinding.vATvNum3,
                    viewBinding.vATvTitle3,
                    false
                )
            } else if (it == 2) {
                highlightTab(
                    viewBinding.vATvNum1,
                    viewBinding.vATvTitle1,
                    false
                )

                highlightTab(
                    viewBinding.vATvNum2,
                    viewBinding.vATvTitle2,
                    false
                )

                highlightTab(
                    viewBinding.vATvNum3,
                    viewBinding.vATvTitle3,
                    true
                )
            } else {
                highlightTab(
                    viewBinding.vATvNum1,
                    viewBinding.vATvTitle1,
                    true
                )

                highlightTab(
                    viewBinding.vATvNum2,
                    viewBinding.vATvTitle2,
                    false
                )

                highlightTab(
                    viewBinding.vATvNum3,
                    viewBinding.vATvTitle3,
                    false
                )
            }
        }
    }

    /**
     * A true highlight gives the title and number background the dark 333333 colour, and false
     * gives bbbbbb. Null views are skipped.
     */
    fun highlightTab(tvNum: TextView?, tvTitle: TextView?, highlight: Boolean) {
        if (highlight) {
            tvTitle?.setTextColor(getColorForResExt(R.color.lj_service_color_333333))
            tvNum?.setBackgroundTintExt(getColorForResExt(R.color.lj_service_color_333333))
        } else {
            tvTitle?.setTextColor(getColorForResExt(R.color.lj_service_color_bbbbbb))
            tvNum?.setBackgroundTintExt(getColorForResExt(R.color.lj_service_color_bbbbbb))
        }

    }


    override fun onBackPressedSupport() {
        // From step 1, back goes to step 0, and the observer then switches the page and tabs. From
        // any other step, back falls through to the default handling.
        if (viewModel.liveItemShowType.value == 1) viewModel.liveItemShowType.value = 0
        else super.onBackPressedSupport()
    }

    companion object {
        /**
         * With a launcher, the callback runs only on RESULT_OK and gets isGetSuccess, or false if
         * the data or the extra is missing. Without a launcher, the screen starts with request
         * code 100 and the callback is never invoked. If both the activity and the launcher are
         * null, nothing happens.
         */
        fun startUI(
            activity: Activity?,
            launcher: StartActivityLauncher?,
            chooseCallback: ((Boolean) -> Unit)? = null
        ) {
            Intent(activity, ShopReceiveActivity::class.java).also {
                if (launcher != null) {
                    launcher.launch(it) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            chooseCallback?.invoke(
                                data?.getBooleanExtra(
                                    "isGetSuccess",
                                    false
                                ) ?: false
                            )
                        }
                    }
                } else if (activity != null) {
                    activity.startActivityForResult(it, 100)
                }
            }
        }
    }
}
