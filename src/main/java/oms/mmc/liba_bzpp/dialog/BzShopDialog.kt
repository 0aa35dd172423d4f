/*
 * A bottom sheet that shows one shop item and collects a name, phone, region and street address
 * before passing them to a pay callback. The region is not typed in: tapping the area view calls
 * mShowAreaCallback, and the caller reports the choice through setArea, which stores province,
 * city and district for the pay checks. setData stores the goods and fills the item views; the pay
 * button refuses to proceed while no goods are stored.
 */
package oms.mmc.liba_bzpp.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import image.ImageLoader
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.roundExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzShopGoods

/**
 * mPayCallback gets the dialog, goods_id, province, city, district, address, phone, name and
 * remark in that order; when it is null the pay button still runs its checks but sends nothing.
 */
class BzShopDialog(
    val mContext: Context,
    val mShowAreaCallback: (BottomSheetDialog) -> Unit,
    val mPayCallback: ((BottomSheetDialog, String?, String?, String?, String?, String?, String?, String?, String?) -> Unit)? = null
) : BottomSheetDialog(mContext, R.style.BottomDialogStyle) {

    private var goods: BzShopGoods? = null

    /**
     * province
     */
    private var province: String? = null

    /**
     * city
     */
    private var city: String? = null

    /**
     * district
     */
    private var district: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set first so that every findViewById below finds the views it wires up.
        setContentView(R.layout.lj_bzpp_dialog_shop)
        super.onCreate(savedInstanceState)

        // Checks run in a fixed order (goods, name, phone, region, address) and the first failure
        // shows a single toast and stops; the remark is never checked and may be empty.
        findViewById<View>(R.id.vTvPay).dealClickExt {
            val g = goods
            if (g == null) {
                showToastExt(R.string.dramevex_data_error)
                return@dealClickExt
            }

            val name = this.findViewById<EditText>(R.id.vEtName)?.text?.toString()?.trim()
            if (name.isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_name)
            } else {
                val phone = this.findViewById<EditText>(R.id.vEtPhone)?.text?.toString()?.trim()
                if (phone.isNullOrEmpty()) {
                    showToastExt(R.string.lj_service_hint_check_phone)
                } else {
                    // All three region parts must be non-empty, so a setArea call with any null or
                    // empty part keeps the pay step blocked.
                    if (province.isNullOrEmpty() || city.isNullOrEmpty() || district.isNullOrEmpty()) {
                        showToastExt(R.string.lj_service_hint_input_area)
                    } else {
                        val address = this.findViewById<EditText>(R.id.vEtAddress)?.text?.toString()?.trim()
                        if (address.isNullOrEmpty()) {
                            showToastExt(R.string.lj_service_hint_input_address)
                        } else {
                            // The checks above test the trimmed text, matching the values passed
                            // on, so a field of only spaces does not pass validation.
                            goods?.let {
                                // The fields are read again here, giving the same trimmed strings
                                // that passed the checks above.
                                mPayCallback?.invoke(
                                    this@BzShopDialog,
                                    it.goods_id,
                                    province,
                                    city,
                                    district,
                                    findViewById<EditText>(R.id.vEtAddress)?.text?.toString()?.trim(),
                                    findViewById<EditText>(R.id.vEtPhone)?.text?.toString()?.trim(),
                                    findViewById<EditText>(R.id.vEtName)?.text?.toString()?.trim(),
                                    findViewById<EditText>(R.id.vEtRemark)?.text?.toString()?.trim()
                                )
                            }
                        }
                    }
                }
            }
        }

        findViewById<View>(R.id.vTvArea).dealClickExt {
            mShowAreaCallback.invoke(this)
        }

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
    }

    fun setArea(p: String?, c: String?, d: String?) {
        province = p
        city = c
        district = d
        // A null part shows as the text "null": setArea("A", null, "C") displays "A null C", while
        // the pay check still rejects it.
        findViewById<TextView>(R.id.vTvArea)?.text = "$p $c $d"
    }

    /**
     * Passing null clears the stored goods but leaves the views showing the previous item, and pay
     * then shows the data error toast.
     */
    fun setData(g: BzShopGoods?) {
        this.goods = g
        g?.let {
            findViewById<TextView>(R.id.vTvGoodTitle)?.text = it.title
            findViewById<TextView>(R.id.vTvGoodName)?.text = it.sku_name
            findViewById<TextView>(R.id.vTvGoodConfig)?.text = it.sku

            findViewById<ImageView>(R.id.vIvGoodIcon)?.let { img ->
                img.roundExt(5f)
                ImageLoader.getInstance().loadUrlImageToRound(mContext as Activity, it.img, img, 0)
            }

            // With an empty or null price the price view keeps whatever text it already had.
            if (!it.price.isNullOrEmpty()) {
                findViewById<TextView>(R.id.vTvGoodPrice)?.text = "结缘金 ¥" + it.price
            }
        }
    }
}
