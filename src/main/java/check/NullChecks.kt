package check

/**
 * Null checks that the wish tree's requests call before putting an optional parameter.
 */
object NullChecks {

    /** True when the value is present. */
    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null
}
