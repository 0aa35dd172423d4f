package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response

/**
 * 星座口令，幸运花，专属物
 */
class RequestToolBirthdayPasswordToken:TypeToken<Response<ToolPasswordBean>>()
