/*
 * Callback that receives the province, city and district names a user picked in the area picker.
 */
package oms.mmc.fortunetelling.baselibrary.util

interface AreaChooseListener{
    fun onChooseAreaResult(province: String, city: String, area: String)
}
