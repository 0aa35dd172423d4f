/*
 * Gson type token that keeps the full generic type BaseDataBean<AskTeacherBean> for parsing.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskTeacherBean

class AskTeacherDetailTypeToken : TypeToken<BaseDataBean<AskTeacherBean>>()
