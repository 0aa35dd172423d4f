/*
 * Holds two read-only Int values, stateDrawable and text, set at construction.
 */
package app.model

class StateTextItem(val stateDrawable: Int, val text: Int)
