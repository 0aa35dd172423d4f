package oms.mmc.lib_im

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * IM 常量
 */
object IMConstants {

    /**
     * 通话状态，按通话进程排序：状态的先后由 ordinal 比较
     */
    enum class ConnectState {
        NONE,
        DIALING,
        RING,
        ENTER_ROOM,
        WAIT_REMOTE_ENTER_ROOM,
        CALLING,
    }

    /**
     * IM 连接状态
     */
    enum class IMConnectState {
        CONNECTING,
        SUCCESS,
        DISCONNECT,
    }

    /**
     * 计费方式
     */
    @Parcelize
    enum class BillingType : Parcelable {
        UNKNOWN,
        COIN,
        PACKAGE;

        /** The settle_type the room and order requests send: the position in this list (coin 1, package 2). */
        val settleType: String
            get() = ordinal.toString()
    }
}
