/*
 * Pairs a teacher profile with a type and extra text, all required non-null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherLeisureTips(val teacherIntro: TeacherIntro, val type: String, val extra: String) : Serializable
