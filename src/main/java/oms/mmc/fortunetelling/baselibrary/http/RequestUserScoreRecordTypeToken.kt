/*
 * Gives Gson the full generic type, a nullable list of nullable UserScoreRecord items, which
 * survives erasure.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.corelibrary.bean.UserScoreRecordListBean as UserScoreRecord
import com.google.gson.reflect.TypeToken

class RequestUserScoreRecordTypeToken :
    TypeToken<List<UserScoreRecord?>?>()
