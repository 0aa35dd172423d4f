package oms.mmc.fortunetelling.baselibrary.http

/**
 * 美妆美发
 */
val RequestToolChangeBeautCallback:(String)->Unit = {

}
