/*
 * A read-only top-level String callback whose lambda ignores its argument.
 */
package oms.mmc.fortunetelling.baselibrary.http

val tenYearDaYunPlugCallback: ((String) -> Unit) = {}
