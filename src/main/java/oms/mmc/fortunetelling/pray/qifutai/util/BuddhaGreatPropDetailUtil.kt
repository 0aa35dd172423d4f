package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

/**
 * Turns the user's prop list into a map keyed by the prop's offer id; a later entry with the same
 * id replaces an earlier one, and entries without an id are skipped.
 */
object BuddhaGreatPropDetailUtil {
    fun list2Map(list: List<UserGongPing>?): Map<Int, UserGongPing> {
        val map = LinkedHashMap<Int, UserGongPing>()
        list?.forEach { p -> p.offerid?.let { map[it] = p } }
        return map
    }
}
