/*
 * Supplies the country names for selection, read from a string array resource through
 * getStringArrayForResExt on every invoke.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.corelibrary.R

internal object CountryOptionsFunction : () -> Array<String> {
    override fun invoke(): Array<String> {
        return R.array.talvavan_login_country_array.getStringArrayForResExt()
    }
}
