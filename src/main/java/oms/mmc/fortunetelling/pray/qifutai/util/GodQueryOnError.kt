package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God

/**
 * Reads every stored God so that cached data can be used after a request error.
 */
private val GodQueryOnError : () -> List<God> = ::queryAllGod
