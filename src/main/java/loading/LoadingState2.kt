/*
 * A mutable loading flag with its coroutine Job, cancel permission and message.
 */
package loading

import kotlinx.coroutines.Job

class LoadingState2(var isShow: Boolean = false, var job: Job? = null,
                    var cancelEnable: Boolean = true, var message: String? = null)
