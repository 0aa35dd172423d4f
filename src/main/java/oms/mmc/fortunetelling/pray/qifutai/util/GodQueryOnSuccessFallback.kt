package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God

/**
 * Reads every stored God as the fallback on the success path.
 */
private val GodQueryOnSuccessFallback : () -> List<God> = ::queryAllGod
