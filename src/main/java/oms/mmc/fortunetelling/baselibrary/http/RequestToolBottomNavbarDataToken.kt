package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Gson token for a bare, nullable ToolBornBean with no Response wrapper.
 */
class RequestToolBottomNavbarDataToken:TypeToken<ToolBornBean?>()
