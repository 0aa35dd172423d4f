/*
 * Builds web page parameters, reads typed values from a Bundle and starts activities through a
 * chained builder. sendToActivity creates an IntentBuilder, which prepares the Intent at once and
 * nests a Bundle under "intentValueKey". put adds typed values to that Bundle, and go starts the
 * activity, for a result when a request code was given. get reads a Bundle value by matching the
 * runtime type of the supplied default.
 */
package oms.mmc.fortunetelling.baselibrary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import app.dramevex.FortunePayFragment
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.util.LogUtil
import oms.mmc.web.WebIntentParams
import java.io.Serializable
import java.util.ArrayList

object IntentNavigator {
    fun openXiliWeb(context: Context?, url: String, title: String? = "") {
    }

    fun openWebActivity(context: Context?, url: String, title: String? = "") {
    }

    /**
     * Channel, app code, pay version and product id are fixed; only url and title vary per call.
     */
    fun getCommonWebIntentParams(url: String, title: String?): WebIntentParams {
        val params = WebIntentParams()
        params.setChannel("cn_lingjimiaosuan")
        params.setIsgm(false)
        params.setAppSpell("ljms")
        params.setOnlinePayVersion("200")
        params.setUrl(url)
        params.setProductId(FortunePayFragment.APP_ID_V3)
        params.setWxV3(true)
        params.setUseAndroidM(true)
        params.setTitle(title)
        return params
    }

    /**
     * The first branch matching the runtime type of o wins. Int, String and Long come before
     * Serializable because on the JVM they are Serializable too, and those three pass o as the
     * fallback. A null bundle returns o unchanged.
     */
    fun <T> get(bundle: Bundle?, key: String, o: T): T {
        bundle ?: return o
        when (o) {
            is Int -> return bundle.getInt(key, o) as T
            is String -> return bundle.getString(key, o) as T
            is Long -> return bundle.getLong(key, o) as T
            is Serializable -> return bundle.getSerializable(key) as T
            is ArrayList<*> -> if (o.size > 0) {
                if (o[0] is String) return bundle.getStringArrayList(key) as T
                if (o[0] is Int) return bundle.getIntegerArrayList(key) as T
            }

            is IntArray -> return bundle.getIntArray(key) as T
            is Array<*> -> {
                try {
                    return bundle.getStringArray(key) as T
                } catch (e: Exception) {
                    LogUtil.e("日志", "转换错误:" + e.localizedMessage)
                }
            }

            is LongArray -> return bundle.getLongArray(key) as T
            is Byte -> return bundle.getByte(key, o) as T
            is ByteArray -> return bundle.getByteArray(key) as T
            is IBinder -> return bundle.getBinder(key) as T

            is Char -> return bundle.getChar(key, o) as T
            is CharArray -> return bundle.getCharArray(key) as T
            is Short -> return bundle.getShort(key, o) as T
            is ShortArray -> return bundle.getShortArray(key) as T
        }
        // Reached when o is null, matches no branch, or a list or array branch does not return.
        return o
    }

    /**
     * A value of -1 means unset for both flags and requestCode; see prepareIntent and go.
     */
    fun sendToActivity(
        context: Context?,
        clazz: Class<*>,
        flags: Int = -1,
        requestCode: Int = -1
    ): IntentBuilder {
        return IntentBuilder(context, clazz, flags, requestCode)
    }

    fun sendToActivity(
        context: Context?,
        clzzName: String,
        flags: Int = -1,
        requestCode: Int = -1
    ): IntentBuilder {
        return IntentBuilder(context, clzzName, flags, requestCode)
    }

    /**
     * A null url is ignored; otherwise the url is wrapped as a skip action and opened.
     */
    fun sendToWeb(context: Context, url: String?) {
        if (null != url)
            SuperIntentManage.openToAction(context, SuperIntentManage.createSkipUrlAction(url))
    }

    /**
     * Holds the target, the prepared Intent and its extras Bundle; the Intent is built in the
     * constructor, so put and go operate on it afterwards.
     */
    class IntentBuilder {
        private var context: Context? = null

        private var targetClass: Class<*>? = null
        private var className: String? = null
        private var intent: Intent? = null
        private var flags = 0
        private var requestCode = 0
        private var extras: Bundle? = null

        /**
         * flags and requestCode are stored as given, with -1 meaning unset, before prepareIntent
         * reads them.
         */
        constructor(context: Context?, clazz: Class<*>, flags: Int = -1, requestCode: Int) {
            this.targetClass = clazz
            this.flags = flags
            this.context = context
            this.requestCode = requestCode
            prepareIntent()
        }

        constructor(context: Context?, clazzName: String, flags: Int = -1, requestCode: Int) {
            this.className = clazzName
            this.flags = flags
            this.context = context
            this.requestCode = requestCode
            prepareIntent()
        }

        /**
         * A null context falls back to the application context, which also triggers the NEW_TASK
         * rule below.
         */
        private fun prepareIntent() {
            if (context == null) {
                context = BaseLingJiApplication.getContext()
            }
            // A class reference takes precedence; with only a name the component is set via
            // setClassName, and with neither the Intent has no target component.
            intent = if (targetClass != null) {
                Intent(context, targetClass)
            } else {
                val intent = Intent()
                val className = className
                if (className != null) {
                    intent.setClassName(context!!, className)
                }
                intent
            }
            // Flags are set only when given, and with the application context NEW_TASK is always set,
            // replacing (not combined with) any given flags, which starting an activity from a
            // non-Activity context requires.
            if (flags != -1) {
                intent!!.flags = flags
            }
            if (context == BaseLingJiApplication.getContext()) {
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The receiving screen finds extras inside the nested Bundle under "intentValueKey",
            // not at the Intent's top level.
            extras = Bundle()
            intent!!.putExtra("intentValueKey", extras)
        }

        /**
         * Dispatches on the runtime type, first match wins; Int and String are checked before
         * Serializable. A null value or an unmatched type is skipped without error. Returns this
         * so calls can be chained before go.
         */
        fun put(key: String, value: Any?): IntentBuilder {
            when (value) {
                is Int -> extras!!.putInt(key, value)
                is String -> extras!!.putString(key, value)
                is Serializable -> extras!!.putSerializable(key, value)
                is Parcelable -> extras!!.putParcelable(key, value)
                is ArrayList<*> -> if (value.size > 0) {
                    if (value[0] is String) {
                        extras!!.putStringArrayList(key, value as ArrayList<String?>?)
                    } else if (value[0] is Int) {
                        extras!!.putIntegerArrayList(key, value as ArrayList<Int?>?)
                    }
                }

                is IntArray -> extras!!.putIntArray(key, value)
                is Array<*> -> {
                    try {
                        extras!!.putStringArray(key, value as Array<String?>?)
                    } catch (e: Exception) {
                        LogUtil.e("日志", "转换错误:" + e.localizedMessage)
                    }
                }

                is Long -> extras!!.putLong(key, value)
                is LongArray -> extras!!.putLongArray(key, value)
                is Byte -> extras!!.putByte(key, value)
                is ByteArray -> extras!!.putByteArray(key, value)
                is IBinder -> extras!!.putBinder(key, value)

                is Char -> extras!!.putChar(key, value)
                is CharArray -> extras!!.putCharArray(key, value)
                is Short -> extras!!.putShort(key, value)
                is ShortArray -> extras!!.putShortArray(key, value)
            }
            return this
        }

        /**
         * With a request code set, the activity starts only when the context is an Activity,
         * otherwise nothing happens; without one, startActivity is called on whatever context is
         * held.
         */
        fun go() {
            if (requestCode != -1) {
                if (context is Activity) (context as Activity).startActivityForResult(
                    intent,
                    requestCode
                )
            } else {
                context?.startActivity(intent)
            }
        }
    }
}
