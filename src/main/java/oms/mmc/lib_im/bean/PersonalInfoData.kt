/*
 * Holds a profile's text fields, label names and authentication entries, and derives display
 * values from them: whether an introduction exists, one space-joined label string, and a flat list
 * of every authentication entry's urls.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class PersonalInfoData(val id: String? = null, val user_id: String? = null, val nickname: String? = null,
                            val avatar: String? = null, val introduction: String? = null, val label: String? = null,
                            val label_name: List<String>? = null,
                            val authentication: List<Authentication>? = null) : Serializable {
    fun hasIntro(): Boolean {
        return !introduction.isNullOrEmpty()
    }

    fun getLabels(): String {
        // Null or empty names give an empty string; otherwise the result starts with one space and
        // each name adds a space before it, so ["a", "b"] gives "  a b" with two leading spaces.
        return if (label_name.isNullOrEmpty()) "" else {
            var value = " "
            label_name.forEach {
                value += " $it"
            }
            value
        }
    }

    fun getAuthenticationPictures(): List<String>? {
        // No entries gives null, but entries whose url lists are all null give an empty list.
        return if (authentication.isNullOrEmpty()) null else {
            val pictures = mutableListOf<String>()
            authentication.forEach {
                it.url?.let {
                    pictures.addAll(it)
                }
            }
            pictures
        }
    }
}
