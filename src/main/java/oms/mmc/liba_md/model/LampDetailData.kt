/*
 * Holds the detail of one lamp as a single immutable-looking record, mostly nullable strings plus
 * nested lists of adverts, labels and pay entries and one wish object. Because it is Serializable,
 * Java serialization of an instance also writes those nested lists and the wish, so their types
 * must be serializable too or writing fails.
 */
package oms.mmc.liba_md.model

import com.talvavan.mingdeng.model.MyLampModel
import java.io.Serializable

/**
 * Only the last two properties are var and have defaults, so callers may omit them and set them
 * later. Being data-class properties, they still count in equals and hashCode, so changing them
 * alters both.
 */
data class LampDetailData(val advert: List<LampDetailAdvert>?,
                          val background_image: String?,
                          val buy_desc: String?,
                          val buy_profile: String?,
                          val buy_status: String?,
                          val is_show_candle: String?,
                          val category: String?,
                          val desc: String?,
                          val detail_image: String?,
                          val effect: String?,
                          val end_time: String?,
                          val flag: String?,
                          val good_day: String?,
                          val good_time: String?,
                          val image: String?,
                          val is_default: String?,
                          val is_offering: Boolean?,
                          val label: List<LampDetailLabel>?,
                          val lamp_id: String?,
                          val light_effect_image: String?,
                          val name: String?,
                          val offering_fude: String?,
                          val pays: List<LampDetailPay>?,
                          val profile: String?,
                          val target: String?,
                          val thumb: String?,
                          val wish: LampDetailWish?,
                          var is_limit_offering: Boolean = false,
                          var limit_offering_data: List<MyLampModel.OfferingDataBean>? = null) : Serializable
