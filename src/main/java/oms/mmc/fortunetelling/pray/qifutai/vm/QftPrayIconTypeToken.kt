package oms.mmc.fortunetelling.pray.qifutai.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaMainIconBean

/**
 * 获取拜拜IconBean的Token
 */
class QftPrayIconTypeToken : TypeToken<BuddhaMainIconBean>()
