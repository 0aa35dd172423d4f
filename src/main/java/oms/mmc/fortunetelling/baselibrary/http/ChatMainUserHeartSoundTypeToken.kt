package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * 获取心声的类型token
 */
class ChatMainUserHeartSoundTypeToken: TypeToken<MMCBaseBean<MutableList<UserHeartSoundBean>>>()
