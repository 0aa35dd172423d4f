package oms.mmc.app.chat_room.bean

/**
 * Master experience response.
 */
data class MasterExperienceBean(val data: ExperienceData? = null)
