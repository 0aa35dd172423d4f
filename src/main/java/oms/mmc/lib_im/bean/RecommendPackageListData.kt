/*
 * Generic Gson-mapped list wrapper with title, desc and mark text, where the caller chooses item
 * type T.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

data class RecommendPackageListData<T>(

    @SerializedName("title")
    val title: String?,//标题
    @SerializedName("desc")
    val desc: String?,//描述
    @SerializedName("mark")
    val mark: String?,//标签
    @SerializedName("list")
    val list: List<T>?
)
