/*
 * Gson TypeToken subclass that keeps the full generic type
 * BaseDataBean<RecommendPackageListData<AdjustPackage>> at runtime for deserialization.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.AdjustPackage
import oms.mmc.lib_im.bean.RecommendPackageListData

internal class AdjustPackageRecommendType : TypeToken<BaseDataBean<RecommendPackageListData<AdjustPackage>>>()
