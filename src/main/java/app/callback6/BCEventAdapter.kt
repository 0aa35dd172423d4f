/*
 * Implements every listener callback as a no-op, so subclasses override only the events they need.
 */
package app.callback6

import oms.mmc.repository.dto.model.BCData

open class BCEventAdapter : BCEventListener {
    override fun onShow(data: BCData) {}

    override fun onClick(data: BCData) {}

    override fun onDismiss(data: BCData) {}
}
