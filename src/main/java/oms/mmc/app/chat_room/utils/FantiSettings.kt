package oms.mmc.app.chat_room.utils

import android.content.Context
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

/**
 * Settings kept for the message entry's red dot: when the user last opened the messages, and
 * whether unread messages are waiting. Stored in the app's preferences.
 */
class FantiSettings private constructor() {

    private val prefs by lazy { BaseLingJiApplication.getApp().getSharedPreferences("fanti_settings", Context.MODE_PRIVATE) }

    var lastCheckMessageRedPointTime: Long
        get() = prefs.getLong("last_check_message_red_point_time", 0L)
        set(value) = prefs.edit().putLong("last_check_message_red_point_time", value).apply()

    var lastMessageData: Boolean
        get() = prefs.getBoolean("last_message_data", false)
        set(value) = prefs.edit().putBoolean("last_message_data", value).apply()

    companion object {
        private val instance by lazy { FantiSettings() }

        @JvmStatic
        fun getSettings(): FantiSettings = instance
    }
}
