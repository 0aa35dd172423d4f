/*
 * Function object that returns a new, empty ArrayList<Any> on every call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

object ItemListInit : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        return arrayListOf()
    }
}
