/*
 * Captures BaseDataBean<IMCustomReportBean> as a Gson type for the chat report converter.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMCustomReportBean

class ChatReportTypeToken : TypeToken<BaseDataBean<IMCustomReportBean>>()
