package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * 敲敲打打
 */
class RequestToolKnockDataToken:TypeToken<ArrayList<KnockBean>>()
