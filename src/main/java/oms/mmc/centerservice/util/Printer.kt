/*
 * Logging contract with a default tag: the String overloads wrap the text in a lambda and delegate
 * to the abstract lambda forms.
 */
package oms.mmc.centerservice.util

internal interface Printer {
    fun printlnE(tag: String = "App-Logger", log: String) {
        printlnE(tag, printLogger = { log })
    }

    fun printlnE(tag: String = "App-Logger", printLogger: () -> String)

    fun printlnI(tag: String = "App-Logger", log: String) {
        printlnI(tag, printLogger = { log })
    }

    fun printlnI(tag: String = "App-Logger", printLogger: () -> String)
}
