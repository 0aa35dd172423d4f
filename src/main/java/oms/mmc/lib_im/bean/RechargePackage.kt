/*
 * Gson-mapped recharge package extending CollapsedData that can render its amount as a styled
 * price: a ¥ sign followed by the amount text, sized through SpanTextUtils.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder

import com.google.gson.annotations.SerializedName

import util.DensityUtils

import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

data class RechargePackage(
    @SerializedName("id")
    val id: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_format")
    val nameFormat: String?,
    @SerializedName("currency")//币种
    val currency: String?,
    @SerializedName("sub_module_code")//套餐分类code
    val subModuleCode: String?

) : CollapsedData() {
    fun formatPrice(): CharSequence? {
        // A null or empty amount is returned unchanged, so callers get null or an empty string
        // instead of a lone currency sign.
        return if (amount.isNullOrEmpty()) {
            amount
        } else {
            SpannableStringBuilder()
                .append("\u00a5")
                .append(SpanTextUtils.getSizeText(SpanTextUtils.formatPrice(amount) ?: "", DensityUtils.getDp(19)))
        }
    }
}
