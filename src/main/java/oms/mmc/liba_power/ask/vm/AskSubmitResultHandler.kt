/*
 * Runs after a question is submitted. It hides loading and rejects a result that has no quick_id.
 * Otherwise it builds pay params for one product tagged with that quick_id and launches super pay
 * through vm.payLauncher. The quick_id is also handed to AskPaySuccessCallback, which later opens
 * the question's detail page.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import app.dramevex.FortunePayFragment
import oms.mmc.centerservice.bean.AskAiQuestionSubmitResult
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R

/**
 * 提交问题到服务器之后的回调
 */
internal class AskSubmitResultHandler(
    private val vm: AskMainVM,
    private val activity: AppCompatActivity
) : (AskAiQuestionSubmitResult) -> Unit {
    override fun invoke(value: AskAiQuestionSubmitResult) {
        vm.hideLoading()
        val quickId = value.quick_id
        // A null or empty quick_id shows the generic service error toast and returns before any
        // payment starts.
        if (quickId.isNullOrEmpty()) {
            getStringForResExt(oms.mmc.liba_power.R.string.lj_service_normal_error)
                .showToastExt()
            return
        }

        // 支付
        val appId: String = FortunePayFragment.APP_ID_V3
        val moduleName: String = PayConstants.ModuleNames.MODULE_ASK
        val recordModel =
            RecordModel()
        val product = PayParams.Products()
        // The product id comes from the vm's current liveMainData; it is null if that data has not
        // loaded yet.
        product.id = vm.liveMainData.value?.product_id
        val gson = JsonObject()
        // This ties the order to the question: for quick_id "abc", parameters becomes
        // {"quick_id":"abc"}.
        gson.addProperty("quick_id", quickId)
        product.parameters = gson
        val beans: MutableList<PayParams.Products> = ArrayList()
        beans.add(product)
        val payParams = PayParams.genPayParams(
            activity,
            appId,
            moduleName,
            "user",
            recordModel,
            beans
        )
        // The coupon rule, coupon flag and coupon app id must be set here, before goToSuperPay
        // receives payParams.
        payParams.couponRule = PayConstants.CouponIds.COUPON_ID_WENWEN
        // 支持优惠券
        payParams.setUseCoupon(true)
        payParams.couponAppId = "4"
        LJSuperPayManage.goToSuperPay(
            activity,
            vm.payLauncher,
            payParams,
            AskPaySuccessCallback(activity, quickId, vm)
        )
    }
}
