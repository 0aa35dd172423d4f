package oms.mmc.fortunetelling.baselibrary.http

/**
 * 星座口令，幸运花，专属物
 */
val RequestToolBirthdayPasswordCallback:(String)->Unit = {

}
