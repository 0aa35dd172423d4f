package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.adlib.util.e
import i.q.a.i.a

/**
 * No error override, so failures go to the base class e.
 */
internal class PushUserInfoCallback : e<String>() {

    //占位用，目前无意义~
    override fun onSuccess(response: a<String>?) {
    }

}
