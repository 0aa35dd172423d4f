package app.util3

/**
 * Returns the difference of [a] and [b] reduced to the range `0 until modulus`.
 */
public fun moduloDifference(a: Int, b: Int, modulus: Int): Int =
    positiveModulo(positiveModulo(a, modulus) - positiveModulo(b, modulus), modulus)

/**
 * Returns the difference of [a] and [b] reduced to the range `0 until modulus`.
 */
public fun moduloDifference(a: Long, b: Long, modulus: Long): Long =
    positiveModulo(positiveModulo(a, modulus) - positiveModulo(b, modulus), modulus)

/**
 * Returns [value] modulo [modulus], shifted into the non-negative range for a positive [modulus].
 */
internal fun positiveModulo(value: Int, modulus: Int): Int {
    val result = value % modulus
    // Kotlin's % keeps the dividend's sign, so -1 % 3 is -1; adding the modulus gives 2. A zero
    // modulus throws ArithmeticException.
    return if (result < 0) result + modulus else result
}

/**
 * Returns [value] modulo [modulus], shifted into the non-negative range for a positive [modulus].
 */
internal fun positiveModulo(value: Long, modulus: Long): Long {
    val result = value % modulus
    return if (result < 0) result + modulus else result
}

/**
 * Returns the last element reached by the progression from [start] towards [end] with the given [step].
 * If the progression runs away from [end], [end] itself is returned.
 *
 * @throws IllegalArgumentException if [step] is zero.
 */
public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Drops the overshoot past the last reachable value. For example, start 1, end 9, step 3 gives
    // 9 - ((0 - 1) mod 3 = 2) = 7, from the sequence 1, 4, 7.
    step > 0 -> if (start >= end) end else end - moduloDifference(end, start, step)
    // Mirror of the positive case: the gap is measured from start down to end, with the step's
    // magnitude as the modulus.
    step < 0 -> if (start <= end) end else end + moduloDifference(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Returns the last element reached by the progression from [start] towards [end] with the given [step].
 * If the progression runs away from [end], [end] itself is returned.
 *
 * @throws IllegalArgumentException if [step] is zero.
 */
public fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - moduloDifference(end, start, step)
    step < 0 -> if (start <= end) end else end + moduloDifference(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}
