package oms.mmc.fortunetelling.baselibrary.coroutine

import androidx.core.util.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * The outcome of a request run off the main thread: its value, or the failure it threw.
 */
sealed class CoroutineResult<out T> {
    class Success<out T>(val value: T) : CoroutineResult<T>()
    class Failure(val exception: Throwable) : CoroutineResult<Nothing>()
}

/** Runs the block on the IO dispatcher; a throw becomes a Failure, cancellation still propagates. */
suspend fun <T> withIOResult(block: suspend CoroutineScope.() -> T): CoroutineResult<T> =
    withContext(Dispatchers.IO) {
        try {
            CoroutineResult.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CoroutineResult.Failure(e)
        }
    }

/** Starts the block on the IO dispatcher in this scope; await the result later. */
fun <T> CoroutineScope.asyncIOResult(block: suspend CoroutineScope.() -> T): Deferred<CoroutineResult<T>> =
    async { withIOResult(block) }

/** The value of a Success; a Failure rethrows its exception. */
fun <T> CoroutineResult<T>.getData(): T = when (this) {
    is CoroutineResult.Success -> value
    is CoroutineResult.Failure -> throw exception
}

fun <T> CoroutineResult<T>.getDataOrNull(): T? = (this as? CoroutineResult.Success)?.value

suspend fun <T> Deferred<CoroutineResult<T>>.awaitData(): T = await().getData()

suspend fun <T> Deferred<CoroutineResult<T>>.awaitDataOrNull(): T? = try {
    await().getDataOrNull()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}

/**
 * Hands a Success's value to the consumer. A consumer that throws (a failed data check) turns the
 * result into that Failure, which onCheckError then receives.
 */
fun <T> CoroutineResult<T>.onCheckSuccess(consumer: Consumer<T>): CoroutineResult<T> = when (this) {
    is CoroutineResult.Success -> try {
        consumer.accept(value)
        this
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CoroutineResult.Failure(e)
    }
    is CoroutineResult.Failure -> this
}

/** Hands a Failure's exception to the consumer; a Success (or no result) does nothing. */
fun <T> CoroutineResult<T>?.onCheckError(consumer: Consumer<Throwable>) {
    if (this is CoroutineResult.Failure) {
        consumer.accept(exception)
    }
}
