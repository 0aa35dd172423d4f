package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

/**
 * Looks up the user's god by its god id in the local database.
 */
class OfferPropGiftUserGodGetter(private val godId: Int): kotlin.Function0<UserGod?> {

    override fun invoke(): UserGod? {
        // Returns null when no stored god has this id.
        return QifutaiDbUtil.queryUserGodByGodId(godId)
    }

}
