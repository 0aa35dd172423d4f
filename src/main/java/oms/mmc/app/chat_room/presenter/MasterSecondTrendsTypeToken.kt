/*
 * Gson TypeToken that carries the MasterTrendsBean type for JSON body conversion.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.MasterTrendsBean

class MasterSecondTrendsTypeToken : TypeToken<MasterTrendsBean>()
