/*
 * Decides whether a back press on a paid bazi analysis screen may proceed, or whether it should be
 * intercepted once by a retention dialog. The caller invokes clickPay when the user taps pay,
 * which arms a one-time flag, and then routes each back press through isCanBack. When the flag is
 * armed, isCanBack clears it, maps the request type to a title and hands off to showBackDialog.
 * showBackDialog picks one of three offers from the remote value lj_bz_back_show_type and returns
 * false so that the back press is consumed. Any other config value returns true and lets the back
 * press through.
 */
package oms.mmc.liba_bzpp.manage

import android.app.Activity
import android.content.Context
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.bean.PayPriceProductBeanItem
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.liba_bzpp.dialog.BzCouponTimeDialog
import oms.mmc.liba_bzpp.dialog.BzPayShareDialog

/**
 * State belongs to one instance, so a new instance starts with no pending retention dialog, while
 * mType is shared across instances through MmkvStore.
 */
class BzBackContract {
    var isClickPay = false
    var isNeedShowBack = false
    /**
     * With nothing stored, the value starts at 0, so the first showBackDialog call moves it to 1.
     */
    var mType = MmkvStore.getIntData("typeOnline", 0) //在1到3之间轮换并持久化

    /**
     * A return of true means the back press may go ahead. False means a dialog was shown instead.
     * Every guard that fails returns true, so missing inputs never block leaving the screen.
     */
    fun isCanBack(context: Context?, launcher: StartActivityLauncher?, skipBack: Boolean?, requestPayType: String, ljPayCallback: LJSuperPayManage.PayListener?, contactWrapper: ContactWrapper?,
                  monthFortuneLunarYear: Int? = null, monthFortuneLunarMonth: Int? = null, yearFortuneYear: Int? = null): Boolean {
        if(requestPayType.isEmpty() || launcher == null) {
            return true
        }

        // Example records ignore skipBack and are only intercepted when
        // BzDealManage.getBzPayType1() is 1. For other contacts, a null or false skipBack falls
        // through to the dialog check.
        if(!LJUserManage.isExampleRecord(contactWrapper?.contactId)) {
            skipBack?.let {
                if(it) return true
            }
        } else {
            if(BzDealManage.getBzPayType1() != 1) {
                return true
            }
        }

        // This check comes after the record checks, because only the dialog path needs a context.
        if(context == null) {
            return true
        }

        //点击过支付后，首次返回时弹出挽留弹窗
        if(isNeedShowBack) {
            // The flag is cleared before the dialog is built, so a second back press exits even if
            // the dialog is still open.
            isNeedShowBack = false//只执行一次
            return showBackDialog(context, launcher, requestPayType, ljPayCallback, contactWrapper,
                when(requestPayType) {
                    BzDealManage.REQUEST_PAY_TYPE_BZHL->{
                        "八字感情分析"
                    }
                    BzDealManage.REQUEST_PAY_TYPE_BZCY->{
                        "八字财运分析"
                    }
                    BzDealManage.REQUEST_PAY_TYPE_BZSY->{
                        "八字事业分析"
                    }
                    BzDealManage.REQUEST_PAY_TYPE_BZJK->{
                        "八字健康养生"
                    }
                    BzDealManage.REQUEST_PAY_TYPE_SNDY->{
                        "八字大运分析"
                    }
                    BzDealManage.REQUEST_PAY_TYPE_BZLN->{
                        "八字流年运势"
                    }
                    BzDealManage.REQUEST_PAY_TYPE_BZLY->{
                        "八字流月运势"
                    }
                    else -> {
                        "八字分析"
                    }
                }, monthFortuneLunarYear, monthFortuneLunarMonth, yearFortuneYear)
        }

        return true
    }

    /**
     * Only the first call arms the dialog. Because isClickPay is never reset, a later pay tap
     * cannot re-arm it after isCanBack has consumed it.
     */
    fun clickPay() {
        if(!isClickPay) {//只执行一次
            isClickPay = true
            isNeedShowBack = true
        }
    }

    /**
     * The context must be an Activity for branches 2 and 3, since they cast it before starting
     * payment.
     */
    fun showBackDialog(context: Context, launcher: StartActivityLauncher, requestPayType: String,
                       ljPayCallback: LJSuperPayManage.PayListener?, contactWrapper: ContactWrapper?,
                       fromTitle: String, monthFortuneLunarYear: Int?, monthFortuneLunarMonth: Int?, yearFortuneYear: Int?): Boolean {
        val backShowType = OnlineDataManager.getIntValue("lj_bz_back_show_type", 0)
        val couponPrice = BzDealManage.getBzDialogCouponPrice()
        // The rotation is 1, 2, 3, 1. For example, a stored 3 becomes 4 and wraps to 1. The new
        // value is saved before any dialog is shown.
        mType += 1
        if(mType > 3) {
            mType = 1
        }
        MmkvStore.saveData("typeOnline", mType)

        when(backShowType) {
            1-> {
                //弹出抵用券
                BzCouponTimeDialog(context, couponPrice, "天降限时礼券", fromTitle) { price, popupView ->
                    popupView.dismissWith {
                        // The price chosen in the dialog is passed on as text, and the pay dialog
                        // opens only after the popup's dismiss animation completes.
                        BzDealManage.showNewPayDialogContract(context, launcher, requestPayType, contactWrapper, price.toString(),
                            null, ljPayCallback, monthFortuneLunarYear, monthFortuneLunarMonth, yearFortuneYear)
                    }
                }.showNow()
                return false
            }
            2-> {
                //分享一折
                val fromNewTitle = "${fromTitle}一折"

                // Confirming the share dialog starts payment directly with a share-discount pay
                // type that matches the request type.
                BzPayShareDialog(context, fromNewTitle) {
                    val payType = when(requestPayType) {
                        BzDealManage.REQUEST_PAY_TYPE_BZHL->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_HL
                        }
                        BzDealManage.REQUEST_PAY_TYPE_BZCY->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_CY
                        }
                        BzDealManage.REQUEST_PAY_TYPE_BZSY->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_SY
                        }
                        BzDealManage.REQUEST_PAY_TYPE_BZJK->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_JK
                        }
                        BzDealManage.REQUEST_PAY_TYPE_SNDY->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_DY
                        }
                        BzDealManage.REQUEST_PAY_TYPE_BZLN->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_LN
                        }
                        BzDealManage.REQUEST_PAY_TYPE_BZLY->{
                            PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SHARE_LY
                        }
                        else -> {
                            ""
                        }
                    }
                    LJSuperPayManage.BaziPay.goPayNewBz(context as Activity, launcher, payType, contactWrapper?.contactId, ljPayCallback,
                        "${fromTitle}分享优惠", monthFortuneLunarYear, monthFortuneLunarMonth, yearFortuneYear)
                }.showNow()
                return false
            }
            3-> {
                //限时特价
                val priceProductBean: PayPriceProductBeanItem? = if (InstallTimeManage.isInstallNDayTime(1)) {
                    PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_SALE_BACK_SINGLE_UNIFY)
                } else {
                    PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_SALE_BACK_SINGLE_UNIFY_OLD)
                }

                // A missing product, a missing sale field or an unparseable sale string all give
                // 0.0, and the dialog is then shown with that price.
                val backPrice = priceProductBean?.sale?.toDoubleOrNull() ?: 0.0
                BzCouponTimeDialog(context, backPrice, "天降限时特价", fromTitle) { price, popupView ->
                    popupView.dismissWith {
                        val payType = when(requestPayType) {
                            BzDealManage.REQUEST_PAY_TYPE_BZHL->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_HL
                            }
                            BzDealManage.REQUEST_PAY_TYPE_BZCY->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_CY
                            }
                            BzDealManage.REQUEST_PAY_TYPE_BZSY->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_SY
                            }
                            BzDealManage.REQUEST_PAY_TYPE_BZJK->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_JK
                            }
                            BzDealManage.REQUEST_PAY_TYPE_SNDY->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_DY
                            }
                            BzDealManage.REQUEST_PAY_TYPE_BZLN->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_LN
                            }
                            BzDealManage.REQUEST_PAY_TYPE_BZLY->{
                                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_BACK_SINGLE_LY
                            }
                            else -> {
                                ""
                            }
                        }
                        // Unlike branch 1, this path pays with the fixed single-purchase pay type
                        // and not with the price returned by the dialog.
                        LJSuperPayManage.BaziPay.goPayNewBz(context as Activity, launcher, payType, contactWrapper?.contactId, ljPayCallback,
                            "${fromTitle}限时特价", monthFortuneLunarYear, monthFortuneLunarMonth, yearFortuneYear)
                    }
                }.showNow()

                return false
            }
        }

        // Reached for any backShowType other than 1, 2 or 3, including the default 0. The rotation
        // of mType has still advanced by then.
        return true
    }

}
