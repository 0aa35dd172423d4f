package oms.mmc.liba_power.tarot.bean

/** The closing row of the fate list. */
class TarotListBottomBean
