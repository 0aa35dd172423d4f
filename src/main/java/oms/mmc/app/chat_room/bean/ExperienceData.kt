package oms.mmc.app.chat_room.bean

/**
 * A master's service experience; a null experience hides the section.
 */
data class ExperienceData(val experience: String? = null)
