package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeQFHOTRecommendBean

/*
* 热门推荐数据的解析类型
* */
private class HomeQFHotRecommendTypeToken : TypeToken<BaseDataBean<HomeQFHOTRecommendBean>>()
