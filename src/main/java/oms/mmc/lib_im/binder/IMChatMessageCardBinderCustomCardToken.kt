/*
 * Named Gson TypeToken subclass for deserializing IMCustomCardBean.
 */
package oms.mmc.lib_im.binder

import com.google.gson.reflect.TypeToken
import oms.mmc.lib_im.bean.IMCustomCardBean

class IMChatMessageCardBinderCustomCardToken :
    TypeToken<IMCustomCardBean>()
