/*
 * On each call, casts ownerProducer's result to ViewModelStoreOwner and returns its
 * ViewModelStore; a non-owner throws ClassCastException.
 */
package oms.mmc.lib_im.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class IMChatFragmentStoreProvider2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
