/*
 * Starts a coroutine body, or an already created continuation, by intercepting it (typically with
 * a dispatcher) and resuming it with Unit in cancellable mode. If creating, intercepting or
 * resuming throws, the exception is first passed to the completion as a failure and then rethrown
 * to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes the completion with the failure, then rethrows it to the caller
private fun Continuation<*>.resumeWithException(exception: Throwable) {
    resumeWith(Result.failure(exception))
    throw exception
}

internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    try {
        // 1. 以 suspend 修饰的 Lambda 表达式即协程体，拿到当前协程的传播子，即协程代码块的表达式，也就是协程体本身，是一个 Continuation 对象
        createCoroutineUnintercepted(completion)
            // 2. 调用 intercepted 方法后，会根据调用方传递过来的协程拦截器将当前协程拦截并转换为拦截生成的代理类，并返回拦截器生成的传播子，大多数情况下，协程拦截器都是加入的调度器的配合
            .intercepted()
            // resumeCancellableWith 最终会触发返回的传播子
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

/**
 * Works like the receiver-less form, but the body runs with receiver as this, and onCancellation
 * is handed to the cancellable resume.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

/**
 * The continuation already exists, so only interception and resume happen here. Failures go to
 * fatalCompletion rather than to this continuation.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
    try {
        // intercepted() 协程拦截器调用，如调度器，处理并返回对应拦截器的传播子
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWithException(e)
    }
