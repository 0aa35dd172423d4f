/*
 * Models a gift package read by Gson and builds its display price. formatPrice turns giftPrice
 * into styled text with a yuan sign before a 19-dp number; isCustomizeGift tests the type code.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder
import util.DensityUtils
import com.google.gson.annotations.SerializedName
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

/**
 * 礼包
 */
data class GiftPackage(
        @SerializedName("id")
        val id: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("sort")
        val sort: String?,
        @SerializedName("gift_name")
        val giftName: String?,
        @SerializedName("gift_price")
        val giftPrice: String?,
        @SerializedName("animation_type")
        val animationType: String?,
        @SerializedName("animation_url")
        val animationUrl: String?,
        @SerializedName("gift_type")
        val giftType: String?
) {
    fun formatPrice(): CharSequence? {
        // A null or empty giftPrice is returned unchanged, with no sign added.
        return if (giftPrice.isNullOrEmpty()){
            giftPrice
        }else{
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append("¥")
            // Only the number is enlarged; if SpanTextUtils.formatPrice yields null, the empty
            // fallback leaves just the sign.
            stringBuilder.append(
                    SpanTextUtils.getSizeText(
                            SpanTextUtils.formatPrice(giftPrice)?:"",
                            DensityUtils.getDp(19)
                    )
            )
            stringBuilder
        }
    }

    /**
     * 是否是定制礼物
     */
    fun isCustomizeGift(): Boolean {
        // Compares the raw string, so null or any other code means not customized.
        return "2" == giftType
    }
}
