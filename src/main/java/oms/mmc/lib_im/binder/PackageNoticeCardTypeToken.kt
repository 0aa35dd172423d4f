/*
 * Gson type token for parsing JSON into IMCustomCardBean.
 */
package oms.mmc.lib_im.binder

import com.google.gson.reflect.TypeToken
import oms.mmc.lib_im.bean.IMCustomCardBean

class PackageNoticeCardTypeToken : TypeToken<IMCustomCardBean>() {
}
