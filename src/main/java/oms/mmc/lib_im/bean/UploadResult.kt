/*
 * Holds an upload's url and res_id; both nullable and Java-serializable.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UploadResult(
    val url:String ?=null,
    val res_id:String ?=null
):Serializable
