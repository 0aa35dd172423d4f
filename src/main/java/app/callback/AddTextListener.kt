/*
 * Callback interface with a single method receiving a text string.
 */
package app.callback

interface AddTextListener {
    fun onAddTextClick(text: String)
}
