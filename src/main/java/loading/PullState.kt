/*
 * Mutable list state: pull and refresh flags, a more-data flag, a LoadingState, a message and a
 * code defaulting to 1004.
 */
package loading

import oms.mmc.centerservice.status.LoadingState

data class PullState(
   var isPull: Boolean = false,
   var isRefresh: Boolean = true,
   var hasMore: Boolean = false,
   var loadingState: LoadingState = LoadingState.NONE,
   var message: String? = null,
   var code: Int = 1004
)
