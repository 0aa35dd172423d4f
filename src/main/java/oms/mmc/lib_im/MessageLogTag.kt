package oms.mmc.lib_im

/** Prefixes of the IM log lines, so the chat's message traffic can be picked out of the log. */
object MessageLogTag {
    const val LOG_TAG_MESSAGE = "[IM-Message] "
}
