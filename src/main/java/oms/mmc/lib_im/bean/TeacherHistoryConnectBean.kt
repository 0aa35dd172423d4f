/*
 * Specializes BaseDataBean with TeacherHistoryData as its type argument.
 */
package oms.mmc.lib_im.bean

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class TeacherHistoryConnectBean : BaseDataBean<TeacherHistoryData>()
