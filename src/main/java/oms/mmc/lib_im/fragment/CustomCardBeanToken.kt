/*
 * Supplies Gson with the IMCustomCardBean type for parsing card JSON.
 */
package oms.mmc.lib_im.fragment

import com.google.gson.reflect.TypeToken
import oms.mmc.lib_im.bean.IMCustomCardBean

class CustomCardBeanToken : TypeToken<IMCustomCardBean>()
