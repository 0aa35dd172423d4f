/*
 * Holds an integer start location and a length, neither of which can change.
 */
package app.pool

class TextRange(val location: Int, val length: Int)
