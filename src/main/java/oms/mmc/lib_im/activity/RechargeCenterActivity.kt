/*
 * Shows a recharge center as a list of balance, currency, call-package, graphics-session and
 * banner items, and pays for whichever product the user taps. The companion `startUI` checks
 * login, passes anchor, room and type as intent extras, and can deliver the payment outcome to a
 * callback through a `StartActivityLauncher`. `initView` hands those extras to `RechargeCenterVM`,
 * `getBindConfig` wires each item binder to build pay params and call `viewModel.goToPay`, and
 * `onPaySuccess` returns the result and closes the screen.
 */
package oms.mmc.lib_im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemConfig
import app.databinding4.RechargeBalanceItemBinding
import app.databinding4.RechargeCenterActivityBinding
import app.login.MsgHandler
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import com.talvavan.pay.model.PayOrderModel
import util.DensityUtils
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConnectBalance
import oms.mmc.lib_im.bean.RechargeProductData
import oms.mmc.lib_im.binder.RechargeBannerBinder
import oms.mmc.lib_im.binder.RechargeConnectBinder
import oms.mmc.lib_im.binder.RechargeCurrencyBinder
import oms.mmc.lib_im.binder.RechargeGraphicsBinder
import oms.mmc.lib_im.vm.RechargeCenterVM
import app.multitype.BaseBindingAdapter2

class RechargeCenterActivity : BaseLazyFragment<RechargeCenterActivityBinding>() {
    /**
     * Obtained through `viewModels()`, so it outlives configuration changes; the click handlers in
     * `getBindConfig` read its `anchorId` and `roomId` when each payment is built.
     */
    val viewModel: RechargeCenterVM by viewModels()

    companion object {
        // Opens the recharge screen, but only for a logged-in user; the three extra keys written
        // here are the ones `initView` reads back.
        fun startUI(
            context: Context,
            type: String,
            anchorId: String?,
            roomId: String?,
            launcher: StartActivityLauncher?,
            rechargeCallback: ((Boolean, type: String?, orderdId: String?) -> Unit)? = null
        ) {
            // Without a login the user is sent to the login flow, nothing is launched and
            // `rechargeCallback` is never invoked.
            if (!LoginManage.isLogin()) {
                MsgHandler.getMsgHandler()?.msgClick?.goOldLogin(context)
                return
            }
            val intent = context.createIntent(RechargeCenterActivity::class.java)
            intent.putExtra("extra_key_anchor_id", anchorId)
            intent.putExtra("extra_key_room_id", roomId)
            intent.putExtra("extra_key_type", type)
            if (launcher != null) {
                // `RESULT_OK` reports true with the type and order id from the returned intent;
                // any other code, such as leaving with back, reports false with two nulls.
                launcher.launch(intent) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        val type = data?.getStringExtra("extra_key_type")
                        val orderId = data?.getStringExtra("extra_key_order_id")
                        rechargeCallback?.invoke(true, type, orderId)
                    }else{
                        rechargeCallback?.invoke(false, null, null)
                    }
                }
            } else {
                // On this path no result is observed, so a `rechargeCallback` passed without a
                // launcher is ignored.
                context.startActivity(intent)
            }
        }
    }

    /**
     * Shared by all three pay handlers, each of which passes it to `goToPay`.
     */
    private val launcher by lazy {
        StartActivityLauncher(this)
    }

    /**
     * Reading the lazy value in `onCreate` forces the launcher to be built while the screen is
     * being created, not on the first pay tap.
     */
    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                launcher
            }
        })
    }

    /**
     * Registers the balance binder, three product binders whose click handlers build pay params
     * from the tapped item, and a banner binder that opens a URL. Every pay click goes through
     * `goToPay` with `onPaySuccess` as its completion callback.
     */
    override fun getBindConfig(): ItemConfig {
        // The view model receives this screen before the config is built from it.
        viewModel.setActivity(this@RechargeCenterActivity)
        return ItemConfig(viewModel).apply {
            binding.run {
                val adapter = ItemAdapter()
                adapter.register(
                    ConnectBalance::class.java, ConnectBalanceBinder()
                )
                adapter.register(
                    RechargeCurrencyBinder.CurrencyItem::class.java,
                    RechargeCurrencyBinder {
                        //充值通讯币
                        val currencyPayParams = LJSuperPayManage.PayParamsFactory.getCurrencyPayParams(
                            applicationContext,
                            it.productId,
                            it.amount,
                            this@RechargeCenterActivity.viewModel.anchorId,
                            this@RechargeCenterActivity.viewModel.roomId
                        )
                        this@RechargeCenterActivity.viewModel.goToPay(launcher, currencyPayParams, ::onPaySuccess)
                    })
                adapter.register(
                    RechargeConnectBinder.ConnectItem::class.java,
                    RechargeConnectBinder {
                        //充值会话包
                        val callPackagePayParams =
                            LJSuperPayManage.PayParamsFactory.getCallPackagePayParams(
                                applicationContext,
                                it.productId,
                                it.amount,
                                it.duration,
                                it.effectDuration,
                                this@RechargeCenterActivity.viewModel.anchorId,
                                this@RechargeCenterActivity.viewModel.roomId
                            )
                        this@RechargeCenterActivity.viewModel.goToPay(launcher, callPackagePayParams, ::onPaySuccess)
                    })
                // Unlike the currency and call-package handlers, these params carry the anchor id
                // but no room id.
                adapter.register(
                    RechargeGraphicsBinder.RechargeItem::class.java,
                    RechargeGraphicsBinder {
                        //充值图文视频会话
                        val graphicsPayParams = LJSuperPayManage.PayParamsFactory.getGraphicsPayParams(
                            applicationContext,
                            it.productId,
                            it.name,
                            it.amount,
                            it.duration,
                            this@RechargeCenterActivity.viewModel.anchorId
                        )
                        this@RechargeCenterActivity.viewModel.goToPay(launcher, graphicsPayParams, ::onPaySuccess)
                    })
                adapter.register(
                    RechargeProductData.Banner::class.java,
                    RechargeBannerBinder {
                        SuperIntentManage.openUrl(this@RechargeCenterActivity, it.url)
                    })
                setAdapter(adapter)
            }
        }
    }


    /**
     * Copies the launch extras into the view model. Any of them may be null when the screen is
     * started without going through `startUI`.
     */
    override fun initView() {
        val anchorId = intent.getStringExtra("extra_key_anchor_id")
        val roomId = intent.getStringExtra("extra_key_room_id")
        val type = intent.getStringExtra("extra_key_type")
        viewModel.initParams(anchorId, roomId, type)
        viewModel.bindDefaultDialog(this)
    }

    /**
     * Loads only while the view model is still in its initial state, so a view model kept across
     * recreation is not reloaded.
     */
    override fun onBindingReady() {
        if (viewModel.isNoneState()) {
            viewModel.loadData()
        }
    }

    override fun setupViewBinding(): RechargeCenterActivityBinding {
        return RechargeCenterActivityBinding.inflate(layoutInflater)
    }

    /**
     * Renders the remaining call time so that the number and the unit text can have different
     * styles.
     */
    class ConnectBalanceBinder :
        BaseBindingAdapter2<ConnectBalance, RechargeBalanceItemBinding>() {
        override fun onBindViewHolder(
            binding: RechargeBalanceItemBinding?,
            item: ConnectBalance,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)
            val span = SpannableStringBuilder()
            item.surplusDurationFormat?.run {
                // number without the unit, then the unit in its own color and size
                span.append(this.replace("分钟", ""))
                span.append(
                    SpanTextUtils.getColorAndSizeText(
                        "分钟",
                        getColorForResExt(R.color.lj_service_color_231816),
                        DensityUtils.getDp(16)
                    )
                )
            }
            binding?.tvSurplusDuration?.text = span
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): RechargeBalanceItemBinding {
            return RechargeBalanceItemBinding.inflate(parent.layoutInflaterExt, parent, false)
        }
    }

    /**
     * Sets `RESULT_OK` with the product type and the order model and then finishes. The launcher
     * callback registered in `startUI` receives this result.
     */
    fun onPaySuccess(type: String?, data: PayOrderModel?) {
        val intent = Intent()
        intent.putExtra("extra_key_type", type)
        intent.putExtra("extra_key_order_id", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
