package com.velviria.pagerCard.bean

/**
 * A card of a card list: its icon (may be none) and its name.
 */
data class PagerCardBean(val icon: String? = null, val name: String? = null)
