/*
 * Captures the generic type BaseDataBean<IMCustomReportBean> as a Gson TypeToken.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMCustomReportBean

class SendChatReportTypeToken : TypeToken<BaseDataBean<IMCustomReportBean>>()
