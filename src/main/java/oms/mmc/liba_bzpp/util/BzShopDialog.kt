/*
 * Collects a delivery name, phone, region, address and remark for one goods item, and passes them
 * with the goods id to an optional pay callback. The host supplies the goods through setData and
 * the province, city and area through setArea. Those values sit in private fields that the pay
 * click reads. A tap on the area view calls mShowAreaCallback with this instance, and calling
 * setArea on it fills in the region. The pay click checks every field in a fixed order before it
 * invokes mPayCallback.
 */
package oms.mmc.liba_bzpp.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import i.l.a.a.f.a
import kotlinx.android.synthetic.main.lj_bzpp_dialog_shop.*
import o.a.b
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setRoundExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzShopGoods

class BzShopDialog : a {

    val mContext: Context
    val mShowAreaCallback: (a) -> Unit
    /**
     * The callback gets this instance first, then the goods id, province, city, area, address,
     * phone, name and remark, in that order.
     */
    val mPayCallback: ((a, goods_id: String?, province: String?, city: String?, area: String?, address: String?, contact_phone: String?, contact_name: String?, remark: String?) -> Unit)?

    private var mGoodBean: BzShopGoods? = null
    /**
     * The three region parts stay null until setArea runs, and the pay click rejects any one of
     * them that is null or empty.
     */
    private var mProvider: String? = null
    private var mCity: String? = null
    private var mArea: String? = null

    constructor(
        mContext: Context,
        mShowAreaCallback: (a) -> Unit,
        mPayCallback: ((a, goods_id: String?, province: String?, city: String?, area: String?, address: String?, contact_phone: String?, contact_name: String?, remark: String?) -> Unit)? = null
    ) : super(
        mContext, R.style.BottomDialogStyle
    ) {
        this.mContext = mContext
        this.mShowAreaCallback = mShowAreaCallback
        this.mPayCallback = mPayCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.lj_bzpp_dialog_shop)
        super.onCreate(savedInstanceState)

        // The checks run from top to bottom, and only the first one that fails shows a toast. The
        // three region checks share one message.
        vTvPay.dealClickExt {
            if (mGoodBean == null) {
                showToastExt(R.string.dramevex_data_error)
            } else if (vEtName?.text?.trim().isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_name)
            } else if (vEtPhone?.text?.trim().isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_check_phone)
            } else if (mProvider.isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_area)
            } else if (mCity.isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_area)
            } else if (mArea.isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_area)
            } else if (vEtAddress?.text?.trim().isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_address)
            } else {
                // If no pay callback was given, passing validation does nothing. Text fields are
                // trimmed, and so are the checks above, so whitespace-only input does not pass.
                mGoodBean?.let { good ->
                    mPayCallback?.invoke(
                            this,
                            good.goods_id,
                            mProvider,
                            mCity,
                            mArea,
                            vEtAddress?.text?.toString()?.trim(),
                            vEtPhone?.text?.toString()?.trim(),
                            vEtName?.text?.toString()?.trim(),
                            vEtRemark?.text?.toString()?.trim()
                    )
                }
            }
        }
        vTvArea.dealClickExt {
            // This instance goes to the host, and only setArea on it fills in the region fields
            // that the pay click needs.
            mShowAreaCallback.invoke(this)
        }
        vIvClose.dealClickExt {
            dismiss()
        }
    }

    //region 数据设置，UI相关
    fun setArea(provider: String?, city: String?, area: String?) {
        this.mProvider = provider
        this.mCity = city
        this.mArea = area
        // For example, setArea("A", "B", "C") stores all three values and shows "A B C".
        vTvArea?.text = "${this.mProvider} ${this.mCity} ${this.mArea}"
    }

    fun setData(goods: BzShopGoods?) {
        // A null goods clears mGoodBean, so the pay click will fail, but the views keep whatever
        // they showed before.
        this.mGoodBean = goods
        goods?.let { good ->
            vTvGoodTitle?.text = good.title
            vTvGoodName?.text = good.sku_name
            vTvGoodConfig?.text = good.sku
            // mContext must be an Activity here, or the cast throws.
            vIvGoodIcon?.apply {
                //设置圆角
                setRoundExt(5f)
                //加载图片
                b.getInstance().loadUrlImageToRound(mContext as Activity, good.img, this, 0)
            }
            //判断是否显示价格
            if (!good.price.isNullOrEmpty()) {
                //显示价格
                vTvGoodPrice?.text = "结缘金 ¥" + good.price
            }
        }
    }
    //endregion
}
