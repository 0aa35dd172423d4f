/*
 * Holds one category entry; is_open is a nullable String rather than a Boolean.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskQuestionTypeData(val cate_name: String? = null, val cate_sign: String? = null, val is_open: String? = null) : Serializable
