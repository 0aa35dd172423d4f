/*
 * Callback interface whose single method receives a type code, an index and a message string.
 */
package app.callback

interface ClickListener{
    fun onClick(type: Int, index: Int, contentMsg: String)
}
