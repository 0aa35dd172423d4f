package oms.mmc.liba_power.tarot.bean

/** A divider row in the fate list. */
class DividerBean
