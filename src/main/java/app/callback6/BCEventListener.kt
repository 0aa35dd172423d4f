/*
 * Callbacks for the show, click and dismiss events, each receiving the BCData involved.
 */
package app.callback6

import oms.mmc.repository.dto.model.BCData

interface BCEventListener {
    fun onShow(data: BCData)

    fun onClick(data: BCData)

    fun onDismiss(data: BCData)
}
