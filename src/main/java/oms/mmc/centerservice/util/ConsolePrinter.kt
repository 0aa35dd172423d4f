/*
 * Prints error lines to standard error and info lines to standard output, formatted as
 * tag:message.
 */
package oms.mmc.centerservice.util

internal class ConsolePrinter : Printer {
    override fun printlnE(tag: String, printLogger: () -> String) {
        System.err.println("$tag:${printLogger()}")
    }

    override fun printlnI(tag: String, printLogger: () -> String) {
        System.out.println("$tag:${printLogger()}")
    }
}
