/*
 * Wraps a plain (T) -> Unit callback as a FlowCollector, forwarding each emitted value.
 */
package oms.mmc.centerservice.ext

import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectAdapter<T>(val collect: (T) -> Unit) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collect(value)
    }
}
