/*
 * Gson TypeToken subclass that preserves BaseDataBean<RecommendPackageListData<RechargePackage>>
 * at runtime so the nested generic reply can be parsed.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.RechargePackage
import oms.mmc.lib_im.bean.RecommendPackageListData

internal class RechargePackageRecommendType : TypeToken<BaseDataBean<RecommendPackageListData<RechargePackage>>>()
