/*
 * Forwards log calls to a lazily created ConsolePrinter only while LogUtil.Debug is true, so
 * message lambdas are not evaluated otherwise.
 */
package oms.mmc.centerservice.util

import oms.mmc.util.LogUtil

internal object LoggerUtils : Printer {
    private val printer by lazy {
        ConsolePrinter()
    }

    override fun printlnE(tag: String, printLogger: () -> String) {
        if (LogUtil.Debug) {
            printer.printlnE(tag) { printLogger() }
        }
    }

    override fun printlnI(tag: String, printLogger: () -> String) {
        if (LogUtil.Debug) {
            printer.printlnI(tag) { printLogger() }
        }
    }
}
