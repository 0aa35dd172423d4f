package oms.mmc.fortunetelling.baselibrary.widget

/**
 * Clicks on BaseTopView's three places: the start (back) button and the two end buttons.
 */
interface TopViewListener {
    fun onClickStartPosition()

    fun onClickEndOnePosition() {}

    fun onClickEndTwoPosition() {}
}
