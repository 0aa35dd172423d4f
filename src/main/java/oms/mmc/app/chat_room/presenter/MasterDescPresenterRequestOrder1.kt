/*
 * Asks for a pay order for one teacher and service on the presenter's IO coroutine, waits for the
 * result, then passes any order data to the presenter's view.
 */
package oms.mmc.app.chat_room.presenter

import oms.mmc.app.chat_room.bean.OrderBean
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean

class MasterDescPresenterRequestOrder1(private val presenter: MasterDescPresenter,
                                       private val teacherId: String,
                                       private val teacherServiceId: String) {


    /**
     * Suspends until the IO request finishes, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        val result = presenter.doIOAsyncAndAwait {

            ChatModeOms.requestPayOrder(teacherId, teacherServiceId)
        }

        // The nullable cast lets a missing bean pass as null instead of throwing.
        val orderBean = (result as CoroutineResultBean<*>).bean as OrderBean?
        // The view always gets a callback; null signals that no order data came back
        if (orderBean?.data != null) {
            // If mView is null, no callback is made.
            presenter.mView?.requestOrderSuccess(orderBean?.data)
        } else {
            presenter.mView?.requestOrderSuccess(null)
        }
    }

}
