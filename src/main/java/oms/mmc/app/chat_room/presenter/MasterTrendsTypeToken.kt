/*
 * Gson TypeToken that gives the request converter MasterTrendsBean's runtime type.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.MasterTrendsBean

class MasterTrendsTypeToken : TypeToken<MasterTrendsBean>()
