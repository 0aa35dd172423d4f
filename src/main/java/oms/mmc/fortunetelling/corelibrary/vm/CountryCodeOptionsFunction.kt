/*
 * Builds country calling code picker entries by pairing each label from one string array resource
 * with the integer at the same index in a parallel int array resource.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.lib_im.bean.PickerTypeData

internal object CountryCodeOptionsFunction : () -> MutableList<PickerTypeData> {
    override fun invoke(): MutableList<PickerTypeData> {
        val codes = R.array.talvavan_login_country_num_array.getIntArrayForResExt()
        return R.array.talvavan_login_country_show_array.getStringArrayForResExt().run {
            mutableListOf<PickerTypeData>().apply {
                for ((i, item) in this@run.withIndex()) {
                    // If the code array is shorter, a label gets an empty code, so label index 5
                    // with only 5 codes gets "". Codes past the last label are unused.
                    add(PickerTypeData(item, "${codes.getOrNull(i) ?: ""}"))
                }
            }
        }
    }
}
