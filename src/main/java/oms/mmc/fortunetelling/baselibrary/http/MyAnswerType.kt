/*
 * Gson TypeToken capturing List<MyAnswerList?>?, the imported alias, for JSON parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.MyAnswer as MyAnswerList
import com.google.gson.reflect.TypeToken

class MyAnswerType : TypeToken<List<MyAnswerList?>?>()
