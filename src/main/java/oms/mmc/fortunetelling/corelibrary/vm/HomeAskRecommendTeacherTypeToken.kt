package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

/**
 * 获取列表返回值类型
 */
class HomeAskRecommendTeacherTypeToken :
	TypeToken<BaseDataBean<List<HomeAskRecommendTeacherBean>>>()
