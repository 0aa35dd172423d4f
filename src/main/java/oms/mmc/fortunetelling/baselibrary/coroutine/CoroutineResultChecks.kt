package oms.mmc.fortunetelling.baselibrary.coroutine

import androidx.core.util.Consumer

/*
 * The call form of the result checks, for callers that pass the result as the first argument
 * (`val e = onCheckSuccess(result, consumer); e?.let { onCheckError(it, errorConsumer()) }`).
 */

/**
 * Hands a Success's value to the consumer. Returns the failure (the call's, or the one the consumer
 * threw) for the caller's error branch, or null when the value was taken.
 */
fun <T> onCheckSuccess(result: CoroutineResult<T>, consumer: Consumer<T>): CoroutineResult<T>? =
    result.onCheckSuccess(consumer).takeIf { it is CoroutineResult.Failure }

/** Hands a failed result's exception to the consumer; a Success (or no result) does nothing. */
fun <T> onCheckError(result: CoroutineResult<T>?, consumer: Consumer<Throwable>) = result.onCheckError(consumer)

/** The value of a Success; a Failure rethrows its exception (call form of [CoroutineResult.getData]). */
fun <T> getData(result: CoroutineResult<T>): T = result.getData()

/** The value of a Success, or null (call form of [CoroutineResult.getDataOrNull]). */
fun <T> getDataOrNull(result: CoroutineResult<T>): T? = result.getDataOrNull()
