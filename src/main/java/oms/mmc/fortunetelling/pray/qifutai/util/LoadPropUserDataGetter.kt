package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

/**
 * Reads all of the user's props from the local database.
 */
object LoadPropUserDataGetter : kotlin.Function0<MutableList<UserGongPing>> {

    override fun invoke(): MutableList<UserGongPing> {
        // Runs synchronously on the caller's thread; whichever executor invokes this getter
        // decides where the database read happens.
        return QifutaiDbUtil.queryAllUserGongPing()
    }
}
