package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God

/**
 * Reads every stored God once a successful response has been handled.
 */
private val GodQueryOnSuccess : () -> List<God> = ::queryAllGod
