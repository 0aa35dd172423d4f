/*
 * Gson TypeToken subclass that preserves BaseDataBean<RecommendPackageListData<ConnectPackage>> at
 * runtime so the nested generic reply can be parsed.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConnectPackage
import oms.mmc.lib_im.bean.RecommendPackageListData

internal class ConnectPackageRecommendType : TypeToken<BaseDataBean<RecommendPackageListData<ConnectPackage>>>()
