/*
 * Wraps a nullable UserQuestion list, which defaults to null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserQuestionData(val data: List<UserQuestion>? = null) : Serializable
