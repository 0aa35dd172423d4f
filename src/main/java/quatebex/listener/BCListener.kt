/*
 * Callbacks that receive a BCData item when it is clicked, shown or dismissed.
 */
package quatebex.listener

import oms.mmc.repository.dto.model.BCData

interface BCListener {

    fun onClick(data: BCData)

    fun onShow(data: BCData)

    fun onDismiss(data: BCData)

}
