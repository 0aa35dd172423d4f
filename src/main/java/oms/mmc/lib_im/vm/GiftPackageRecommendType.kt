/*
 * Gson TypeToken subclass that holds BaseDataBean<RecommendPackageListData<GiftPackage>> at
 * runtime so Gson can deserialize the nested generic reply.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.GiftPackage
import oms.mmc.lib_im.bean.RecommendPackageListData

internal class GiftPackageRecommendType : TypeToken<BaseDataBean<RecommendPackageListData<GiftPackage>>>()
