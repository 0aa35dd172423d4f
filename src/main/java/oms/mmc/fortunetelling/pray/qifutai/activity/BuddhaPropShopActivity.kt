/*
 * A prop shop screen built on BaseLazyFragment. One multi-type ItemAdapter holds two kinds of
 * rows, the user group and the shop cards. Each row's click type is routed to a view model action:
 * gifting, opening the prop detail, or the buy dialog. The shared StartActivityLauncher goes to
 * the view model so that those flows can return results. A loading view moves from loading to
 * content or error as requestData reports, and both retry hooks reload it. The coin label follows
 * the view model's mScore, and the score is refetched on every resume. The companion startActivity
 * opens the screen with an id and maps the returned extras onto offerCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.BuddhaPropShopBinding
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropShopCardBinder
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropUserGroupBinder
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaPropShopVM
import oms.mmc.dramevex.plug.R

class BuddhaPropShopActivity : BaseLazyFragment<BuddhaPropShopBinding>() {

    private val viewModel: BuddhaPropShopVM by viewModels()

    /**
     * 启动回调
     */
    var launcher: StartActivityLauncher? = null

    /**
     * Loading shows first. On failure the view model's msg is shown as the error text. The error
     * and retry clicks both call this again.
     */
    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        viewModel.requestData { status, msg ->
            if (status) {
                binding.vBaseLoadView.showContent()
            } else {
                binding.vBaseLoadView.showError(msg)
            }
        }
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val adapter = ItemAdapter()
        // 注册项目适配器
        adapter.register(
            BuddhaPropUserGroupBinder.Item::class.java,
            BuddhaPropUserGroupBinder { type, bean ->
                when (type) {
                    // Gifts the row's prop to the id received through extra_key_id, which is 0
                    // when that extra is absent.
                    1 -> {
                        // 赠送
                        viewModel.userGift(bean?.propData, intent.getIntExtra("extra_key_id", 0))
                    }

                    2 -> {
                        // The last argument is true for user group rows and false for shop cards.
                        // This is the only difference between the two detail paths.
                        viewModel.goPropDetail(launcher, bean?.propData, true)
                    }
                }
            })
        adapter.register(
            BuddhaPropShopCardBinder.Item::class.java,
            BuddhaPropShopCardBinder { type, bean ->
                when (type) {
                    1 -> {
                        viewModel.goPropDetail(launcher, bean, false)
                    }

                    // Types 2 and 3 lead to the same buy dialog. Any other type from either binder
                    // does nothing.
                    2, 3 -> {
                        viewModel.showBuyDialog(bean, launcher)
                    }
                }
            })
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        launcher = StartActivityLauncher(this)
        binding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                viewModel.showDetailDialog()
            }

            override fun onClickStartPosition() {
                finish()
            }
        })
        viewModel.mScore.observe(this) {
            // The label is the fubi string resource followed directly by the score value, with no
            // separator.
            binding.vATVCoinNum.text = "${getStringForResExt(R.string.lj_service_fubi)}$it"
        }
        binding.vACTVRecharge.dealClickExt {
            // Recharge opens the score module. The balance it changes is picked up by updateScore
            // in onResume when the user returns.
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_SCORE, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first one, so the label's value is fetched again
        // each time the screen comes back.
        viewModel.updateScore()
    }

    override fun onBindingReady() {
        refreshData()
    }

    override fun setupViewBinding(): BuddhaPropShopBinding {
        return BuddhaPropShopBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * 打开道具商店
         */
        fun startActivity(
            mActivity: Activity?,
            launcher: StartActivityLauncher?,
            id: Int,
            offerCallback: ((
                // 神明id
                godId: String?,
                // 道具id
                propId: String?,
                // 道具类型
                propType: String?,
                // 累计供奉分数总数
                offerAddAllScore: String?,
                offerFinishAddScore: String?,
                offerFinishAddPrizeScore: String?,
                offerAddParticleCount: String?,
            ) -> Unit)? = null
        ) {
            val intent = Intent(mActivity, BuddhaPropShopActivity::class.java)
            // This is the same key that the gift branch in getBindConfig reads.
            intent.putExtra("extra_key_id", id)
            // Without a launcher, the screen opens with request code 800 and offerCallback is
            // never called. If mActivity is also null, nothing opens.
            if (launcher != null) {
                // The callback runs only on RESULT_OK. If data is null, all seven arguments are
                // null. The last argument, offerAddParticleCount, is read from
                // extra_key_qft_add_fude.
                launcher.launch(intent) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        // 返回的数据
                        offerCallback?.invoke(
                            data?.getStringExtra("extra_key_qft_god_id"),
                            data?.getStringExtra("extra_key_qft_prop_id"),
                            data?.getStringExtra("extra_key_qft_prop_type"),
                            data?.getStringExtra("extra_key_qft_offer_add_all_score"),
                            data?.getStringExtra("extra_key_qft_offer_finish_add_score"),
                            data?.getStringExtra("extra_key_qft_offer_finish_add_prize_score"),
                            data?.getStringExtra("extra_key_qft_add_fude")
                        )
                    }
                }
            } else {
                // 如果没有启动器就调用原来的
                mActivity?.startActivityForResult(intent, 800)
            }
        }
    }
}
