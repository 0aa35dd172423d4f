package oms.mmc.bean

import java.io.Serializable

/**
 * Each section is nullable, so a result may carry any subset of app, calravio, news, shop and
 * teacher.
 */
data class MainSearchResultBean(
        val app: MainSearchResultApp? = null,
        val calravio: MainSearchResultCalravio? = null,
        val news: MainSearchResultNews? = null,
        val shop: MainSearchResultShop? = null,
        val teacher: MainSearchResultTeacher? = null

) : Serializable
