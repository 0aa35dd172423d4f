/*
 * Resolves a ViewModelStore by calling the owner producer and casting its result to
 * ViewModelStoreOwner, so a null or non-owner result makes the cast throw.
 */
package oms.mmc.bcpage.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 通过Owner获取ViewModelStore
 */
class BaseBCPageFragmentViewModelStore(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
