/*
 * Object implementing (String) -> Unit whose invoke runs no code on the string.
 */
package oms.mmc.fortunetelling.baselibrary.http

object CharacterCallback: (String) -> Unit {
    override fun invoke(t: String) {

    }
}
