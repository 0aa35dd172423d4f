package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response

/**
 * Gson type token for a Response wrapping ToolBornBean.
 */
class RequestToolBornToken:TypeToken<Response<ToolBornBean>>()
