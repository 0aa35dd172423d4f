/*
 * Builds and shows a bottom-sheet dialog after a paid order succeeds, driven by an online JSON
 * config. createDialog returns a dialog only when the order's module is whitelisted and the
 * config's isShow is true. It passes the config and order id through fragment arguments, which
 * onBindingCreate reads back into the binding. initViews then uses that binding data to open
 * either a WeChat mini-program page or a generic action. The dialog closes after any tap on the
 * take button or the image.
 */
package oms.mmc.centerservice.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import analytics2.OnlineParamManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import binding.ServicePaySuccessDialogBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.PayOrderModel
import org.json.JSONObject
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.OnLinePaySuccessDialogConfig
import oms.mmc.centerservice.ext.doOnceForLifecycleOnStart
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.isNotNullOrEmpty
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants

class ServicePaySuccessDialog : BaseBindingDialog<ServicePaySuccessDialogBinding>() {

    companion object {
        /**
         *  服务付费支付成功金刚位
         */
        fun createDialog(context: Context?, model: PayOrderModel?): ServicePaySuccessDialog? {
            // A null context or model, a context that is not a FragmentActivity, or a missing
            // payModule each yield null, so callers must treat null as no dialog.
            if (context == null) {
                return null
            }
            if (model == null) {
                return null
            }
            if (context !is FragmentActivity) {
                return null
            }
            val moduleModel = model.payModule ?: return null

            // The module name must match one of these entries or MODULE_AI exactly, so any other
            // name ends here with null.
            val fitModules = listOf(
                "wishingtree",  // 许愿树
                "mingdeng",
                "bazi",// 八字
                "fubi",
                "fudai",  //福袋
                "hehun",  // 合婚
                "tools",   // 工具类
                "elrevan",   // 紫微
                "callerel"
            ).plus(PayConstants.ModuleNames.MODULE_AI)

            if (moduleModel.name !in fitModules) {
                return null
            }

            // An absent or empty value, or JSON that Gson cannot parse, leaves config null, which
            // falls to the else branch below.
            val configStr = OnlineParamManager.getInstance().getKey("pay_success_dialog", null)
            var config =
                if (configStr.isNullOrEmpty()) null else try {
                    Gson().fromJson<OnLinePaySuccessDialogConfig?>(
                        configStr,
                        object : TypeToken<OnLinePaySuccessDialogConfig>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            // isShow must be exactly true, so a null config, a null isShow and false all give no
            // dialog.
            if (config?.isShow == true) {
                return ServicePaySuccessDialog().apply {
                    arguments = Bundle().apply {
                        // These keys must match the ones read in onBindingCreate, or the dialog
                        // binds no data.
                        putParcelable("extra_key_data", config)
                        putString("extra_key_order_id", model.orderId)
                    }
                    setCancelEnable(true)
                    setCanceledOnTouchOutside(false)
                }
            } else {
                return null
            }
        }

        /**
         * Returns true once showNow has been handed to doOnceForLifecycleOnStart, not once the
         * dialog is visible, and false only when the context is not a FragmentActivity.
         */
        fun show(context: Context?, dialog: ServicePaySuccessDialog): Boolean {
            if (context !is FragmentActivity) {
                return false
            }
            context.doOnceForLifecycleOnStart {
                dialog.showNow((context as FragmentActivity).supportFragmentManager)
            }
            return true
        }
    }

    /**
     * With empty extras, view models created through this fragment's default factory get no
     * arguments or application from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DrameVexDialog_Bottom)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Zero decor padding plus match-parent width lets the content span the screen edge to edge
        // while anchored to the bottom.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            // Assigning the edited attributes back to the window is what makes the size and
            // gravity changes take effect.
            dialog.window!!.attributes = this
        }

        dialog.setCanceledOnTouchOutside(true)//外部点击取消
        return dialog
    }

    override fun initViews(binding: ServicePaySuccessDialogBinding) {
        //取消
        binding.btnCancel.doubleClickExt {
            dismissAllowingStateLoss()
        }
        //领取
        binding.btnTake.doubleClickExt {
            EventTracker.clickAfterTeacherCard()
            try {

                // action is a JSON string whose "actioncontent" field is itself a JSON string.
                // Inside it, "modulename" must equal the mini-app action constant and "data" must
                // contain packagesE/web/index. A missing key makes getString throw, which lands in
                // the catch block.
                val action = binding.data?.action?.let { JSONObject(it) }
                val openContentStr = action?.getString("actioncontent")
                val openWikContent = openContentStr?.let { JSONObject(it) }

                val miniAppId = openWikContent?.getString("modulename")
                val miniAppPath = openWikContent?.getString("data")

                // 打开微信小程序
                if (ActionConstants.ACTION_OPEN_WECHAT_MINI_APP == miniAppId && miniAppPath?.contains(
                        "packagesE/web/index"
                    ) == true
                ) {
                    // A null plugin service or a failed open gives false, so control falls through
                    // to the generic action opener.
                    val openSuccess = ARouteServices.aRouteServiceForPluginsMain?.openWeChatWebIndex(
                        it.context,
                        miniAppPath,
                        binding.orderId
                    ) ?: false
                    if (openSuccess) {
                        // Returning from the lambda still runs the finally block, so the dialog is
                        // dismissed here too.
                        return@doubleClickExt
                    }
                }

                SuperIntentManage.openToAction(it.context, binding.data?.action)

            } catch (e: Throwable) {
                e.printStackTrace()

                // Any parse or open error still tries the generic action, so the tap is not lost.
                SuperIntentManage.openToAction(it.context, binding.data?.action)
            } finally {
                // The dialog is dismissed on every path, and the allowing-state-loss variant does
                // not fail after the host's state has been saved.
                dismissAllowingStateLoss()
            }
        }

        //图片
        binding.ivImage.doubleClickExt {
            // A tap on the image reuses the take button's listener and so behaves exactly like it.
            binding.btnTake.callOnClick()
        }
    }

    override fun onBindingCreate(binding: ServicePaySuccessDialogBinding) {
        val data: OnLinePaySuccessDialogConfig? =
            arguments?.let {
                // From API 33 the typed getParcelable is used. Older versions use the deprecated
                // call with a safe cast, so a stored value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "extra_key_data",
                        OnLinePaySuccessDialogConfig::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("extra_key_data") as? OnLinePaySuccessDialogConfig
                }
            }
        binding.orderId = arguments?.getString("extra_key_order_id")
        val ratio = data?.dimensionRatio
        // The ratio is applied only when it is non-empty. The unchecked cast requires ivImage to
        // sit directly in a ConstraintLayout.
        if (ratio.isNotNullOrEmpty()) {
            //调整图片宽高比
            binding.ivImage.layoutParams = (binding.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = ratio
            }
        }
        binding.data = data
    }

}
