package oms.mmc.app.chat_room.utils

import java.util.Date
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

/** The date as the chat room shows post times ("yyyy-MM-dd HH:mm"). */
fun Date.getFormatString(): String = DateUtil.format(this)
