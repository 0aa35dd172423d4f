/*
 * Pairs a fragment with an optional title and typed extra data, both null by default.
 */
package oms.mmc.fortunetelling.baselibrary.baserainadapter

import androidx.fragment.app.Fragment
import java.io.Serializable

data class BaseFragmentAdapterBean<T>(
    val fragment: Fragment,
    val title: String? = null,
    val extendData: T? = null
) : Serializable
