package oms.mmc.fortunetelling.baselibrary.ext

/**
 * What a permission is for: its name as a title and the reason the app asks for it.
 */
data class PermissionExplain(val title: String, val description: String)
