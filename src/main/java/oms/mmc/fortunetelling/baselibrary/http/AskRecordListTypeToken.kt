/*
 * A Gson TypeToken that keeps the full generic type Response<AskRecordBean> at runtime for
 * deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.centerservice.bean.AskRecordBean as AskRecordList
import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response

class AskRecordListTypeToken : TypeToken<Response<AskRecordList>>()
