/*
 * Gson TypeToken that keeps the generic type Response<ToolBornBean> available at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.liba_power.bean.ToolBornBean

import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response

class RequestToolBornToken:TypeToken<Response<ToolBornBean>>()
