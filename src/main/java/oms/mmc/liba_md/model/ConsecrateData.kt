/*
 * Holds one lamp's offering details as a Java-serializable data class; every field defaults to
 * null or false, so any can be omitted.
 */
package oms.mmc.liba_md.model

import com.talvavan.mingdeng.model.MyLampModel
import java.io.Serializable

/**
 * Serializing an instance also serializes each limit_offering_data element, so OfferingDataBean
 * must be Serializable too.
 */
data class ConsecrateData(
        var listId: String? = null,
        var end_time: String? = null,
        var lampId: String? = null,
        var lampName: String? = null,
        var lampImage: String? = null,
        var fudeNum: String? = null,
        var is_limit_offering: Boolean = false,
        var limit_offering_data: List<MyLampModel.OfferingDataBean>? = null
) : Serializable
