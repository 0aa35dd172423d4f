/*
 * Holds a (String) -> Unit callback whose body ignores its argument.
 */
package oms.mmc.fortunetelling.baselibrary.http

val RequestToolBornCallback:(String)->Unit = {

}
