/*
 * Routes each of the four upload events to the Oppo or XiaoMi dispatcher according to the build's
 * channel. Oppo is checked first, so it wins if both checks pass. On any other channel every call
 * does nothing.
 */
package oms.mmc.centerservice.toufang

import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo

object ChannelAdDispatch : AdDispatch {
    override fun uploadActive() {
        // ChannelInfo is consulted on every call. Each target dispatcher also repeats its own
        // channel check before queuing.
        if (ChannelInfo.isOppoChannel()) {
            OppoAdDispatch.uploadActive()
        } else if (ChannelInfo.isXiaoMiChannel()) {
            XiaoMiAdDispatch.uploadActive()
        }
    }

    override fun uploadPaid() {
        if (ChannelInfo.isOppoChannel()) {
            OppoAdDispatch.uploadPaid()
        } else if (ChannelInfo.isXiaoMiChannel()) {
            XiaoMiAdDispatch.uploadPaid()
        }
    }

    override fun uploadDaysStay() {
        if (ChannelInfo.isOppoChannel()) {
            OppoAdDispatch.uploadDaysStay()
        } else if (ChannelInfo.isXiaoMiChannel()) {
            XiaoMiAdDispatch.uploadDaysStay()
        }
    }

    override fun uploadRegister() {
        if (ChannelInfo.isOppoChannel()) {
            OppoAdDispatch.uploadRegister()
        } else if (ChannelInfo.isXiaoMiChannel()) {
            XiaoMiAdDispatch.uploadRegister()
        }
    }
}
