/*
 * Passes one Boolean saying whether an entered password was correct.
 */
package app.belmenia

interface PassWordCorrectListener {
    fun isCorrect(isCorrect: Boolean)
}
