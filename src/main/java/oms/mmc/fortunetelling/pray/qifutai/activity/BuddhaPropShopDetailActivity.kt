/*
 * Shows one prop's detail page from a prop passed in as JSON, and lets the user pick one of its
 * products in a pay dialog and buy it. On success it returns the prop's name and popup text to the
 * caller. startActivity serializes the prop into the intent, and initView parses it back to fill
 * the title, image list and price label. initView also wires the purchase flow, starts the view
 * model's countdown and sets up the top bar. The countdown observer decides whether the pay bar is
 * visible.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.talvavan.pay.http.JsonUtils
import app.databinding.PropShopDetailBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropDetailAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaPropPayDialog
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaPropShopDetailVM
import oms.mmc.dramevex.plug.R

class BuddhaPropShopDetailActivity : BaseLazyFragment<PropShopDetailBinding>() {
    companion object {
        /**
         * A null propData adds no extra to the intent. The callback is only used when a launcher
         * is given, and it runs only on RESULT_OK. Without a launcher, the result goes to the
         * caller's own onActivityResult under request code 800, and the callback is ignored.
         */
        fun startActivity(
            activity: Activity?,
            startActivityLauncher: StartActivityLauncher?,
            propData: BuddhaPropData?,
            callback: ((String?, String?) -> Unit)? = null
        ) {
            val intent = Intent(activity, BuddhaPropShopDetailActivity::class.java)
            propData?.let {
                intent.putExtra("extra_key_bean", JsonUtils.toJson(it))
            }
            if (startActivityLauncher != null) {
                startActivityLauncher.launch(intent) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        callback?.let {
                            it.invoke(
                                data?.getStringExtra("extra_key_qft_prop_name"),
                                data?.getStringExtra("extra_key_qft_prop_detail")
                            )
                        }
                    }
                }
            } else {
                // If the activity is also null, nothing is started.
                activity?.startActivityForResult(intent, 800)
            }
        }
    }

    private val viewModel by viewModels<BuddhaPropShopDetailVM>()
    /**
     * Stays null when the extra is missing or parsing yields nothing. Every later use goes through
     * a null-safe call.
     */
    private var propData: BuddhaPropData? = null

    override fun setupViewBinding(): PropShopDetailBinding {
        return PropShopDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Built once here, so every purchase started from the pay dialog reuses the same launcher
        // for its payment flow.
        val startActivityLauncher = StartActivityLauncher(this)
        propData =
            JsonUtils.fromJson(intent.getStringExtra("extra_key_bean"), BuddhaPropData::class.java)
        // The tracking event and the top-bar title both happen only when the prop has a name.
        propData?.name?.let {
            EventTracker.sendQFTPropDetailView(it)
            viewBinding.vBaseTopView.setTitle(it, true)
        }
        val propDetailAdapter = BuddhaPropDetailAdapter()
        val detailBean =
            BuddhaDataManage.convertDetailContent(propData?.detail_content)
        detailBean?.detail_img?.apply {
            propDetailAdapter.upData(this, false)
        }
        // The label shows the first product's amount followed by the resource text, so an amount
        // of "9.9" is shown as "9.9" plus that suffix.
        viewBinding.vACTVPay.text = "${
            propData?.products?.list?.getListItemExt(0)?.amount
        }${getStringForResExt(R.string.lj_service_yuanqinggou)}"
        viewBinding.vRvDetail.adapter = propDetailAdapter
        viewBinding.vACTVPay.dealClickExt {
            propData?.let { propData ->
                BuddhaPropPayDialog(this, propData) {
                    // The dialog reports the chosen product's index, which is looked up in the
                    // same product list. If the lookup gives null, nothing is bought and no
                    // loading indicator appears.
                    propData.products?.list?.getListItemExt(it)?.let { product ->
                        showLoading()
                        // Missing fields fall back to 0 or "". The type string is parsed to a
                        // number, so "12" becomes 12 and any non-numeric type becomes 0.
                        BuddhaDataManage.buyGiftProp(
                            activity = this,
                            launcher = startActivityLauncher,
                            proSecondType = propData.id ?: 0,
                            proType = propData.type?.toIntOrNull() ?: 0,
                            payId = product.id ?: "",
                            selfPoint = product.self_point ?: "",
                            v3PayPoint = product.pay_point ?: "",
                            num = product.attribute?.offering_num ?: "",
                            buddhaName = product.name,
                            performPrice = product.amount?.toFloatOrNull()
                        ) { isSuc, msg ->
                            hideLoading()
                            // hideLoading has already run for both outcomes. On success, the two
                            // extras use the same keys that startActivity's launcher callback
                            // reads.
                            if (isSuc) {
                                msg.showToastExt()
                                val data = Intent()
                                data.putExtra(
                                    "extra_key_qft_prop_name",
                                    propData.name
                                )
                                data.putExtra(
                                    "extra_key_qft_prop_detail",
                                    detailBean?.popup_content
                                )
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            } else {
                                msg.showToastExt()
                            }
                        }
                    }
                }.showNow()
            }
        }
        // The pay bar shows only when the prop's status is 1 and the countdown text is non-empty.
        // For example, with the countdown "02:10:05", the line reads time_content, then
        // "02:10:05", then the suffix, with only "02:10:05" coloured red.
        viewModel.mCountTimeStr.observe(this) {
            if (propData?.status == 1) {
                if (it.isNullOrEmpty().not()) {
                    val countTimeStr =
                        "${detailBean?.time_content} $it ${getStringForResExt(R.string.lj_service_houxiajia)}"
                    viewBinding.vATvTime.setColorTextClickExt(
                        countTimeStr,
                        it.toString(),
                        Color.parseColor("#FE2600")
                    )
                    viewBinding.vCLPay.visibility = View.VISIBLE
                } else {
                    viewBinding.vCLPay.visibility = View.GONE
                }
            } else {
                viewBinding.vCLPay.visibility = View.GONE
            }
        }
        // Receives the prop even when it is null, so any null handling is left to the view model.
        viewModel.startCount(propData)
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                finish()
            }

            override fun onClickEndOnePosition() {
                // Only type "12" props have a usage explanation page
                if (propData?.type == "12") {
                    BuddhaUseExplainActivity.startActivity(
                        this@BuddhaPropShopDetailActivity,
                        propData?.id?.toString()
                    )
                }
            }
        })
        // Only type "12" gets a visible end-button label; every other type gets an empty one,
        // matching the click check above.
        if (propData?.type == "12") {
            viewBinding.vBaseTopView.setEndOneTv(
                getString(R.string.lj_service_qianwangshiyong),
                true
            )
        } else {
            viewBinding.vBaseTopView.setEndOneTv("", true)
        }
    }
}
