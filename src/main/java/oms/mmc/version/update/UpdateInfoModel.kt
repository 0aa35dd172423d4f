/*
 * Holds the update-check response and turns its integer codes and sizes into flags and display
 * dimensions with fallbacks.
 */
package oms.mmc.version.update

import java.io.Serializable

data class UpdateInfoModel(
        val isUpdate: Int,
        val isMyself: Int,
        val guideType: Int,
        val appVerion: String,
        val appTitle: String,
        val appContent: String,
        val appUrl: String,
        val appBundle: String,
        val type: Int,
        val background_url: String,
        val width: Int,
        val height: Int,
        var appPackageHash: String
) : Serializable {

    val isForceUpdate: Boolean
        get() = guideType == 2

    val isHasUpdate: Boolean
        get() = isUpdate == 1

    /**
     * Non-positive sizes fall back to fixed defaults, e.g. height 0 gives 411 and width -1 gives
     * 305.
     */
    val heightWidthDefault: Int
        get() = if (height <= 0) 411 else height

    val widthWidthDefault: Int
        get() = if (width <= 0) 305 else width
}
