package oms.mmc.centerservice.manage.pay

/**
 * The ids that the pay calls send to the pay server and read back from it: module names, pay
 * points, services, coupons, price products and pay types. The server knows each id by the same
 * value.
 */
object PayConstants {

    /** Pay module names (PayParams.moduleName): which product line an order belongs to. */
    object ModuleNames {
        val MODULE_AI = "ai"
        val MODULE_ASK = "ask"
        val MODULE_CALL_PACKAGE = "call_package"
        val MODULE_GIFT = "gift"
        val MODULE_LIANXIAN = "lianxian"
        val MODULE_TAROT = "tarot"
        val MODULE_TUWEN = "tuwen"
        val MODULE_XZPP = "xzpp"
    }

    /** Pay point ids: the purchasable items that an order lists. */
    object PointIds {
        val POINT_ASK_AI = "ask_ai"
        val POINT_LIVE_UNLOCK_CHAT = "live_unlock_chat"
        val POINT_ROOKIE_CAUSE = "rookie_cause"
        val POINT_ROOKIE_GEREN = "rookie_geren"
        val POINT_ROOKIE_LOVE = "rookie_love"
        val POINT_ROOKIE_MARRIGE = "rookie_marrige"
        val POINT_ROOKIE_MONEY = "rookie_money"
        val POINT_ROOKIE_MONTH = "rookie_month"
        val POINT_ROOKIE_YEAR = "rookie_year"
        val POINT_UNBIND_ROOKIE_CAUSE = "unbind_rookie_cause"
        val POINT_UNBIND_ROOKIE_GEREN = "unbind_rookie_geren"
        val POINT_UNBIND_ROOKIE_LOVE = "unbind_rookie_love"
        val POINT_UNBIND_ROOKIE_MONEY = "unbind_rookie_money"
        val POINT_UNBIND_ROOKIE_MONTH = "unbind_rookie_month"
        val POINT_UNBIND_ROOKIE_YEAR = "unbind_rookie_year"
        val POINT_VIP = "vip"
        val POINT_VIP_SALE_CARD = "vip_sale_card"
    }

    /** Service names: what a paid order unlocks (ServiceModel.name). */
    object ServiceIds {
        val SERVICE_LIVE_UNlOCK_CHAT = "live_unlock_chat"
        val SERVICE_ROOKIE_CAUSE = "rookie_cause"
        val SERVICE_ROOKIE_GEREN = "rookie_geren"
        val SERVICE_ROOKIE_LOVE = "rookie_love"
        val SERVICE_ROOKIE_MARRIAGE = "rookie_marriage"
        val SERVICE_ROOKIE_MONEY = "rookie_money"
        val SERVICE_ROOKIE_MONTH = "rookie_month"
        val SERVICE_ROOKIE_YEAR = "rookie_year"
        val SERVICE_TOOL_BIRTHDAY_FLOWER = "tool_birthday_flower"
        val SERVICE_TOOL_BIRTHDAY_PASSWORD = "tool_birthday_password"
        val SERVICE_TOOL_BIRTHDAY_TOTEM = "tool_birthday_totem"
        val SERVICE_TOOL_CHANGE_BEAUT = "tool_change_beaut"
        val SERVICE_TOOL_LOVE_TEST = "tool_love_test"
        val SERVICE_TOOL_MATCH_BLOOD = "tool_match_blood"
        val SERVICE_TOOL_MBTI_TEST = "tool_mbti_test"
        val SERVICE_TOOL_TOTEM_EXPAIN = "tool_totem_expain"
    }

    /** Coupon rule ids that a payment may use. */
    object CouponIds {
        val COUPON_ID_BZ_CAIYUN = "bz_caiyun"
        val COUPON_ID_BZ_DAYUN = "bz_dayun"
        val COUPON_ID_BZ_HEHUN = "bz_hehun"
        val COUPON_ID_BZ_HUNLIAN = "bz_hunlian"
        val COUPON_ID_BZ_JIANKANG = "bz_jiankang"
        val COUPON_ID_BZ_LIUNIAN = "bz_liunian"
        val COUPON_ID_BZ_LIUYUE = "bz_liuyue"
        val COUPON_ID_BZ_QUANPANFENXI = "bz_quanpanfenxi"
        val COUPON_ID_BZ_SHIYE = "bz_shiye"
        val COUPON_ID_ROOKIE_CAUSE = "rookie_cause"
        val COUPON_ID_ROOKIE_GEREN = "rookie_geren"
        val COUPON_ID_ROOKIE_LOVE = "rookie_love"
        val COUPON_ID_ROOKIE_MARRIGE = "rookie_marrige"
        val COUPON_ID_ROOKIE_MONEY = "rookie_money"
        val COUPON_ID_ROOKIE_MONTH = "rookie_month"
        val COUPON_ID_ROOKIE_YEAR = "rookie_year"
        val COUPON_ID_SALE_CARD = "sale_card"
        val COUPON_ID_VIP = "vip"
        val COUPON_ID_WENWEN = "wenwen"
    }

    /** Price product ids: the price list entry that a payment is charged at. */
    object PayProductIds {
        val PRODUCT_ID_LJ_VIP_DIAL_SALE = "lj_vip_dial_sale"
        val PRODUCT_ID_LJ_VIP_RENEW_SALE = "lj_vip_renew_sale"
        val PRODUCT_ID_LJ_VIP_UPDATE_SALE = "lj_vip_update_sale"
        val PRODUCT_ID_SALE_BACK_SHARE_UNIFY = "sale_back_share_unify"
        val PRODUCT_ID_SALE_BACK_SINGLE_UNIFY = "sale_back_single_unify"
        val PRODUCT_ID_SALE_BACK_SINGLE_UNIFY_OLD = "sale_back_single_unify_old"
        val PRODUCT_ID_UNBIND_SALE_LIBAO_CAIYUN = "unbind_sale_libao_caiyun"
        val PRODUCT_ID_UNBIND_SALE_LIBAO_HUNLIAN = "unbind_sale_libao_hunlian"
        val PRODUCT_ID_UNBIND_SALE_LIBAO_SHIYE = "unbind_sale_libao_shiye"
        val PRODUCT_ID_VIP_BZ_6LIUYUE = "vip_bz_6liuyue"
        val PRODUCT_ID_VIP_BZ_CAIYUN = "vip_bz_caiyun"
        val PRODUCT_ID_VIP_BZ_CAIYUN_VIP = "vip_bz_caiyun_vip"
        val PRODUCT_ID_VIP_BZ_DAYUN = "vip_bz_dayun"
        val PRODUCT_ID_VIP_BZ_DAYUN_10N_VIP = "vip_bz_dayun_10n_vip"
        val PRODUCT_ID_VIP_BZ_DAYUN_5N_VIP = "vip_bz_dayun_5n_vip"
        val PRODUCT_ID_VIP_BZ_DAYUN_VIP = "vip_bz_dayun_vip"
        val PRODUCT_ID_VIP_BZ_HUNLIAN = "vip_bz_hunlian"
        val PRODUCT_ID_VIP_BZ_HUNLIAN_VIP = "vip_bz_hunlian_vip"
        val PRODUCT_ID_VIP_BZ_JIANKANG = "vip_bz_jiankang"
        val PRODUCT_ID_VIP_BZ_JIANKANG_VIP = "vip_bz_jiankang_vip"
        val PRODUCT_ID_VIP_BZ_LIUNIAN = "vip_bz_liunian"
        val PRODUCT_ID_VIP_BZ_LIUNIAN_12LIUYUE = "vip_bz_liunian_12liuyue"
        val PRODUCT_ID_VIP_BZ_LIUNIAN_MONTH = "vip_bz_liunian_month"
        val PRODUCT_ID_VIP_BZ_LIUYUE = "vip_bz_liuyue"
        val PRODUCT_ID_VIP_BZ_LIUYUE_12YUE = "vip_bz_liuyue_12yue"
        val PRODUCT_ID_VIP_BZ_QUANPANFENXI = "vip_bz_quanpanfenxi"
        val PRODUCT_ID_VIP_BZ_QUANPANFENXI2 = "vip_bz_quanpanfenxi2"
        val PRODUCT_ID_VIP_BZ_QUANPANFENXI_VIP = "vip_bz_quanpanfenxi_vip"
        val PRODUCT_ID_VIP_BZ_QUANPAN_LIUNIAN_MONTH = "vip_bz_quanpan_liunian_month"
        val PRODUCT_ID_VIP_BZ_SHIYE = "vip_bz_shiye"
        val PRODUCT_ID_VIP_BZ_SHIYE_VIP = "vip_bz_shiye_vip"
        val PRODUCT_ID_VIP_ROOKIE_CAUSE = "vip_rookie_cause"
        val PRODUCT_ID_VIP_ROOKIE_GEREN = "vip_rookie_geren"
        val PRODUCT_ID_VIP_ROOKIE_LOVE = "vip_rookie_love"
        val PRODUCT_ID_VIP_ROOKIE_MARRIGE = "vip_rookie_marrige"
        val PRODUCT_ID_VIP_ROOKIE_MONEY = "vip_rookie_money"
        val PRODUCT_ID_VIP_ROOKIE_MONTH = "vip_rookie_month"
        val PRODUCT_ID_VIP_ROOKIE_YEAR = "vip_rookie_year"
    }

    /** Price product types. */
    object ProductTypes {
        val PRODUCT_TYPE_SALE = "sale"
        val PRODUCT_TYPE_VIP = "vip"
    }

    /** Pay types: which BaZi/rookie report a payment buys. */
    object PayTypes {
        val BZ_PAY_TYPE_CUS_BACK_SHARE_CY = "bz_pay_type_cus_back_share_cy"
        val BZ_PAY_TYPE_CUS_BACK_SHARE_DY = "bz_pay_type_cus_back_share_dy"
        val BZ_PAY_TYPE_CUS_BACK_SHARE_HL = "bz_pay_type_cus_back_share_hl"
        val BZ_PAY_TYPE_CUS_BACK_SHARE_JK = "bz_pay_type_cus_back_share_jk"
        val BZ_PAY_TYPE_CUS_BACK_SHARE_LN = "bz_pay_type_cus_back_share_ln"
        val BZ_PAY_TYPE_CUS_BACK_SHARE_LY = "bz_pay_type_cus_back_share_ly"
        val BZ_PAY_TYPE_CUS_BACK_SHARE_SY = "bz_pay_type_cus_back_share_sy"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_CY = "bz_pay_type_cus_back_single_cy"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_DY = "bz_pay_type_cus_back_single_dy"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_HL = "bz_pay_type_cus_back_single_hl"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_JK = "bz_pay_type_cus_back_single_jk"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_LN = "bz_pay_type_cus_back_single_ln"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_LY = "bz_pay_type_cus_back_single_ly"
        val BZ_PAY_TYPE_CUS_BACK_SINGLE_SY = "bz_pay_type_cus_back_single_sy"
        val BZ_PAY_TYPE_CUS_BYYS_2 = "bz_pay_type_cus_byys_2"
        val BZ_PAY_TYPE_CUS_CYQX_1 = "bz_pay_type_cus_cyqx_1"
        val BZ_PAY_TYPE_CUS_CYQX_2 = "bz_pay_type_cus_cyqx_2"
        val BZ_PAY_TYPE_CUS_DY_10N_1 = "bz_pay_type_cus_dy_10n_1"
        val BZ_PAY_TYPE_CUS_DY_10N_2 = "bz_pay_type_cus_dy_10n_2"
        val BZ_PAY_TYPE_CUS_DY_5N_1 = "bz_pay_type_cus_dy_5n_1"
        val BZ_PAY_TYPE_CUS_DY_5N_2 = "bz_pay_type_cus_dy_5n_2"
        val BZ_PAY_TYPE_CUS_DY_80N_1 = "bz_pay_type_cus_dy_80n_1"
        val BZ_PAY_TYPE_CUS_GRCY_1 = "bz_pay_type_cus_grcy_1"
        val BZ_PAY_TYPE_CUS_GRSY_1 = "bz_pay_type_cus_grsy_1"
        val BZ_PAY_TYPE_CUS_GRYS_1 = "bz_pay_type_cus_grys_1"
        val BZ_PAY_TYPE_CUS_HLJY_1 = "bz_pay_type_cus_hljy_1"
        val BZ_PAY_TYPE_CUS_HLQX_1 = "bz_pay_type_cus_hlqx_1"
        val BZ_PAY_TYPE_CUS_HLQX_2 = "bz_pay_type_cus_hlqx_2"
        val BZ_PAY_TYPE_CUS_JKQX_1 = "bz_pay_type_cus_jkqx_1"
        val BZ_PAY_TYPE_CUS_JKQX_2 = "bz_pay_type_cus_jkqx_2"
        val BZ_PAY_TYPE_CUS_LIBAO_CY = "bz_pay_type_cus_libao_cy"
        val BZ_PAY_TYPE_CUS_LIBAO_HL = "bz_pay_type_cus_libao_hl"
        val BZ_PAY_TYPE_CUS_LIBAO_SY = "bz_pay_type_cus_libao_sy"
        val BZ_PAY_TYPE_CUS_LJ_12Y_2 = "bz_pay_type_cus_lj_12y_2"
        val BZ_PAY_TYPE_CUS_LNYS_1 = "bz_pay_type_cus_lnys_1"
        val BZ_PAY_TYPE_CUS_LNYS_WL12_1 = "bz_pay_type_cus_lnys_wl12_1"
        val BZ_PAY_TYPE_CUS_MYYC_1 = "bz_pay_type_cus_myyc_1"
        val BZ_PAY_TYPE_CUS_NY_12Y_1 = "bz_pay_type_cus_ny_12y_1"
        val BZ_PAY_TYPE_CUS_NY_DY_1 = "bz_pay_type_cus_ny_dy_1"
        val BZ_PAY_TYPE_CUS_QNYY_1 = "bz_pay_type_cus_qnyy_1"
        val BZ_PAY_TYPE_CUS_QNYY_2 = "bz_pay_type_cus_qnyy_2"
        val BZ_PAY_TYPE_CUS_QPFX_2 = "bz_pay_type_cus_qpfx_2"
        val BZ_PAY_TYPE_CUS_QPGJ_1 = "bz_pay_type_cus_qpgj_1"
        val BZ_PAY_TYPE_CUS_QPGJ_2 = "bz_pay_type_cus_qpgj_2"
        val BZ_PAY_TYPE_CUS_SCQP_1 = "bz_pay_type_cus_scqp_1"
        val BZ_PAY_TYPE_CUS_SCQP_NYY_1 = "bz_pay_type_cus_scqp_nyy_1"
        val BZ_PAY_TYPE_CUS_SNDY_1 = "bz_pay_type_cus_sndy_1"
        val BZ_PAY_TYPE_CUS_SNDY_2 = "bz_pay_type_cus_sndy_2"
        val BZ_PAY_TYPE_CUS_SYQX_1 = "bz_pay_type_cus_syqx_1"
        val BZ_PAY_TYPE_CUS_SYQX_2 = "bz_pay_type_cus_syqx_2"
        val BZ_PAY_TYPE_CUS_WL6Y_1 = "bz_pay_type_cus_wl6y_1"
        val BZ_PAY_TYPE_CUS_WL6Y_2 = "bz_pay_type_cus_wl6y_2"
        val ROOKIE_PAY_TYPE_CAUSE = "rookie_pay_type_cause"
        val ROOKIE_PAY_TYPE_GEREN = "rookie_pay_type_geren"
        val ROOKIE_PAY_TYPE_LOVE = "rookie_pay_type_love"
        val ROOKIE_PAY_TYPE_MONEY = "rookie_pay_type_money"
        val ROOKIE_PAY_TYPE_MONTH = "rookie_pay_type_month"
        val ROOKIE_PAY_TYPE_YEAR = "rookie_pay_type_year"
    }
    private val pointServices = mapOf(
        PointIds.POINT_ROOKIE_CAUSE to ServiceIds.SERVICE_ROOKIE_CAUSE,
        PointIds.POINT_UNBIND_ROOKIE_CAUSE to ServiceIds.SERVICE_ROOKIE_CAUSE,
        PointIds.POINT_ROOKIE_GEREN to ServiceIds.SERVICE_ROOKIE_GEREN,
        PointIds.POINT_UNBIND_ROOKIE_GEREN to ServiceIds.SERVICE_ROOKIE_GEREN,
        PointIds.POINT_ROOKIE_LOVE to ServiceIds.SERVICE_ROOKIE_LOVE,
        PointIds.POINT_UNBIND_ROOKIE_LOVE to ServiceIds.SERVICE_ROOKIE_LOVE,
        PointIds.POINT_ROOKIE_MONEY to ServiceIds.SERVICE_ROOKIE_MONEY,
        PointIds.POINT_UNBIND_ROOKIE_MONEY to ServiceIds.SERVICE_ROOKIE_MONEY,
        PointIds.POINT_ROOKIE_MONTH to ServiceIds.SERVICE_ROOKIE_MONTH,
        PointIds.POINT_UNBIND_ROOKIE_MONTH to ServiceIds.SERVICE_ROOKIE_MONTH,
        PointIds.POINT_ROOKIE_YEAR to ServiceIds.SERVICE_ROOKIE_YEAR,
        PointIds.POINT_UNBIND_ROOKIE_YEAR to ServiceIds.SERVICE_ROOKIE_YEAR,
        PointIds.POINT_ROOKIE_MARRIGE to ServiceIds.SERVICE_ROOKIE_MARRIAGE,
        PointIds.POINT_LIVE_UNLOCK_CHAT to ServiceIds.SERVICE_LIVE_UNlOCK_CHAT,
    )

    /**
     * The service that a bought pay point unlocks, or null for a point that unlocks no service
     * kept in the order cache.
     */
    @JvmStatic
    fun getServiceForPointId(pointId: String?): String? = pointServices[pointId]
}
