/*
 * Extension and top-level helpers used across the library: tolerant Gson and JSON parsing,
 * dp/sp/px conversion from the application's display metrics, null-safe list and array access,
 * string joining and splitting, price trimming, URL query building and HTML spans. Many helpers
 * catch their own exceptions and fall back to null or an empty value, so callers check the result
 * rather than handle errors. jsonConvertBeanThrow instead lets parse failures reach the caller.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.ArrayList
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.FortuneTextReplacer
import org.json.JSONObject

/**
 * 功能介绍：扩展类
 */


/**
 * json 转对象，解析失败返回 null
 */
inline fun <reified T> String?.jsonConvertBeanExt(): T?{
    // A null or empty string returns null, and parse errors are swallowed into null. The reified T
    // lets TypeToken keep generic arguments such as List<Foo>.
    this?.let {
        if(it.isEmpty()){
            return null
        }
        try {
            val type = object : TypeToken<T>(){}.type
            return Gson().fromJson(it,type)
        }catch (e:Exception){

        }
    }
    return null
}
inline fun <reified T> jsonConvertBeanExt(jsonElement: JsonElement?): T? {
    if(jsonElement == null) return null
    // A JSON string primitive is parsed from its text content, so JSON nested inside a string gets
    // unwrapped. Any other element is serialized with toString and parsed again as T.
    if(jsonElement is JsonPrimitive && jsonElement.isString){
        val data = jsonElement.asString
        data?.let {
            if(it.isEmpty()){
                return null
            }
            try {
                val type = object : TypeToken<T>(){}.type
                return Gson().fromJson(it,type)
            }catch (e:Exception){

            }
        }
        return null
    }
    val data = jsonElement.toString()
    data?.let {
        if(it.isEmpty()){
            return null
        }
        try {
            val type = object : TypeToken<T>(){}.type
            return Gson().fromJson(it,type)
        }catch (e:Exception){

        }
    }

    return  null;
}


/**
 * json 转对象，解析失败直接抛出异常
 */
inline fun <reified T> String?.jsonConvertBeanThrow(): T{
    // Unlike jsonConvertBeanExt, any Gson parse exception propagates to the caller.
    val type = object : TypeToken<T>(){}.type
    return Gson().fromJson(this,type)
}

/**
 * 价格去0
 */
fun String?.priceRemove0Ext():String{
    // Trailing zeros after a dot are stripped one per recursive call, and a dangling dot is then
    // dropped: "2.00" becomes "2.0", then "2.", then "2"; "1.50" becomes "1.5".
    if(this.isNullOrEmpty()){
        return ""
    }
    var price = this
    // Strings without a dot, such as "100", keep their zeros.
    if(price!!.contains(".")){
        if(price.endsWith("0")){
            price = price.substring(0,price.length-1)
            return  price.priceRemove0Ext()
        }else if(price.endsWith(".")){
            price = price.substring(0,price.length-1)
        }

    }

    return price
}

fun Float.dp2pxExt():Int{
    /*像素密度*/
    val density = BaseLingJiApplication.getApp().resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10f at density 2.75 gives 27.5 +
    // 0.5, which becomes 28.
    return (this * density + 0.5f).toInt()
}

fun Float.px2dpExt():Int{
    /*像素密度*/
    val density = BaseLingJiApplication.getApp().resources.displayMetrics.density
    return (this / density + 0.5f).toInt()
}

fun Float.sp2pxExt():Int{
    /*像素密度*/
    val density = BaseLingJiApplication.getApp().resources.displayMetrics.scaledDensity
    return (this * density + 0.5f).toInt()
}

fun Float.px2spExt():Int{
    /*像素密度*/
    val density = BaseLingJiApplication.getApp().resources.displayMetrics.scaledDensity
    return (this / density + 0.5f).toInt()
}

fun <T1, T2, R> safeNoNullExt(
    t1: T1?,
    t2: T2?,
    block: (T1, T2) -> R,
): R? {
    // The block runs only when every argument is non-null; otherwise null is returned without
    // calling it.
    return if ((t1 == null || t2 == null)) {
        null
    } else {
        block(t1,t2)
    }
};
fun <T1, T2, T3, R> safeNoNullExt(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    block: (T1, T2, T3) -> R,
): R? {
    return if ((t1 == null || t2 == null || t3 == null)) {
        null
    } else {
        block(t1,t2,t3)
    }
};
fun <T1, T2, T3, T4, R> safeNoNullExt(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    t4: T4?,
    block: (T1, T2, T3, T4) -> R,
): R? {
    return if ((t1 == null || t2 == null || t3 == null || t4 == null)) {
        null
    } else {
        block(t1,t2,t3,t4)
    }
};

fun String?.paramsToJsonParamsExt(): JsonObject? {
    val params = this
    // Null, empty or unparseable text gives null.
    if(params == null || params.isEmpty()){
        return null
    }
    try {
        return Gson().fromJson(params,JsonObject::class.java)
    }catch (e:Exception){
        e.printStackTrace()
    }
    return null
}

/**
 * The colour of a "#RRGGBB"/"#AARRGGBB" string, null for an empty or unreadable one.
 */
@JvmName("parseColorOfExt")
fun parseColorExt(colorStr: String?): Int? = colorStr.parseColorExt()

fun String?.parseColorExt(): Int? {
    val colorStr = this
    // Color.parseColor throws on unknown formats; that is caught here and gives null.
    if(colorStr == null || colorStr.isEmpty()){
        return null
    }
    try {
        return Color.parseColor(colorStr)
    }catch (e:Exception){
        e.printStackTrace()
    }
    return null
}



fun Array<kotlin.String>?.arrayJointToStringExt(jointFormat:String,startStr : String = "") :String{
        val strList = this
        val stringBuffer = StringBuffer()
        // Every element gets startStr in front. The separator is skipped after the last element
        // and after empty ones: ["a","","b"] with "," gives "a,b".
        strList?.forEachIndexed { index, url ->
            stringBuffer.append(startStr)
            stringBuffer.append(url)
            // 最后一个不拼接辅助线
            if(index != strList.size - 1 && url.isNotEmpty()){
                stringBuffer.append(jointFormat)
            }
        }
        return stringBuffer.toString()
}

fun List<kotlin.String>?.listJointToStringExt(jointFormat:String,startStr : String = "" ) :String{
    val listStr = this
    val stringBuffer = StringBuffer()
    listStr?.forEachIndexed { index, url ->
        stringBuffer.append(startStr)
        stringBuffer.append(url)
        // Same joining rule as the array version, including no separator after empty elements.
        if(index != listStr.size - 1 && url.isNotEmpty()){
            stringBuffer.append(jointFormat)
        }
    }
    return stringBuffer.toString()
}

/**
 * The same joining called with the list as the first argument.
 */
@JvmName("listJointToString")
fun listJointToStringExt(list: List<kotlin.String>?, jointFormat: String, startStr: String = ""): String =
    list.listJointToStringExt(jointFormat, startStr)

fun List<Int>?.listIntJointToStringExt(jointFormat: String, startStr: String = "" ) :String{
    val listStr = this
    val stringBuffer = StringBuffer()
    listStr?.forEachIndexed { index, url ->
        stringBuffer.append(startStr)
        stringBuffer.append(url)
        // Int elements have no empty case, so every pair is separated: [1,2,3] with "," gives
        // "1,2,3".
        if(index != listStr.size - 1){
            stringBuffer.append(jointFormat)
        }
    }
    return stringBuffer.toString()
}

/**
 * Returns other, which may itself be null, for a null or empty receiver.
 */
fun String?.changeTextEmptyToOtherExt(other:String?) =
if(this.isNullOrEmpty())other else this



fun String?.getDataForJsonExt(str:String?): String?{
    try {
        val hashMapJson = this
        if(hashMapJson.isNullOrEmpty()){
            return null
        }
        var  json = JSONObject(hashMapJson)
        // getString throws when the key is missing; the catch turns that into null.
        return json.getString(str)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

inline fun <reified T> List<*>?.findListItemTypeForPositionExt():Int?{
    // Index of the first element that is a T; null when none matches or the list is null.
    this?.forEachIndexed { index, item ->
        if (item is T) {
            return index
        }
    }
    return null
}

inline fun <reified T> List<*>?.findListItemTypeForItemExt(callback:(T?,Int?) -> Unit) {
    // The callback runs exactly once: with the first T and its index, or with (null, null) when
    // none matches.
    this?.forEachIndexed { index, item ->
        if (item is T) {
            callback(item, index)
            return
        }
    }
    callback(null,null)
}

/**
 * 获取item
 */
fun <T> List<T>?.getListItemExt(position:Int?):T?{
    try {
        val list = this
        // Null or out-of-range positions, in either direction, give null instead of an exception.
        if (position != null && list != null && list.isNotEmpty() && list.size > position && position >= 0) {
            return list[position]
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * The same item lookup called with the list as the first argument.
 */
@JvmName("getListItemOf")
fun <T> getListItemExt(list: List<T>?, position: Int?): T? = list.getListItemExt(position)

fun IntArray?.getIntArrayItemExt(position:Int):Int?{
    val list = this;
    // Null when the array is null or position is not below its size.
    if(list != null && list.size > position){
        return  list[position]
    }
    return null
}
fun <T> Array<T>?.getArrayItemExt(position:Int):T?{
    if (this == null || this.size == 0) return null
    val arrayList = this
    if( arrayList.size > position){
        return  arrayList[position]
    }
    return null
}

fun Collection<*>?.isNotNullOrEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

fun <T> List<T>?.listSubToIndexListExt(index:Int):List<T>?{
    // Returns a one-element subList view holding the item at index, or null when index is outside
    // the list.
    return if(index >= 0 && (this?.size?:0) > index)this?.subList(index,index+1) else null
}


/**
 * 从随机位置开始连续取count个元素，超出末尾时从头部补齐
 */
fun <T> randomSubmitListExt(list:List<T>? = null, count:Int):List<T>?{
    // A null list comes back as null, and a list no longer than count comes back unchanged.
    var listData = list;
    if(listData == null){
        return listData
    }
    if(listData.size > count){
        var tempList = ArrayList<T>()
        val r = (Math.random()*listData.size).toInt()
        // When the run passes the end, it wraps to the front. With size 5, count 3 and r 3, it
        // takes items 3..4 and then item 0. With r 1, it takes items 1..3 directly.
        if(r+count > listData.size - 1){
            tempList.addAll(listData.subList(r,listData.size ))
            tempList.addAll(listData.subList(0,count - (listData.size - r)))
        }else{
            tempList.addAll(listData.subList(r,r+count ))
        }
        listData = tempList
    }
    return listData
}


fun Serializable.toJsonExt(): String =
    GsonBuilder().create().toJson(this)

fun String?.safeCheckRuleStr():String?{
    if(this != null){
        return FortuneTextReplacer.changeStr(this)
    }
    return null
}

fun String?.isManExt() = "male" == this

fun String?.htmlMontageParamsExt(keyMap:Map<String,String>):String{
    // Strings not starting with "http" are returned as they are, and null becomes "".
    if(this == null || !this.startsWith("http")){
        return if(this==null)"" else this;
    }
    val stringBuffer = StringBuffer()
    stringBuffer.append(this)

    if(keyMap.isNotEmpty()){
        // A URL that already has a query gets "&key=value" for each entry. Otherwise "?" starts
        // the query and the pairs are joined with "&".
        if(this.contains("?")){
            keyMap.entries.forEach {
                stringBuffer.append("&")
                    .append(it.key)
                    .append("=")
                    .append(it.value)
            }
        }else{
            var index = 0;
            stringBuffer.append("?")
            keyMap.entries.forEach {
                // The post-increment puts "&" before every pair except the first.
                if(index++ > 0){
                    stringBuffer.append("&")
                }
                stringBuffer.append(it.key)
                    .append("=")
                    .append(it.value)
            }
        }
    }
    return stringBuffer.toString()
}
fun String?.stringToHtmlSpannedExt():Spanned? {
    val htmlStr = this
    try {
        if (htmlStr.isNullOrEmpty()) return null

        // API 24 and later need an explicit mode, and FROM_HTML_MODE_LEGACY keeps the older
        // parsing. Earlier versions use the single-argument call.
        if(Build.VERSION.SDK_INT >= 24){
            return Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY)
        }
        return Html.fromHtml(htmlStr)
    }catch (e:Exception){
        e.printStackTrace()
    }
    return null


}


fun String?.stringToListExt(jointFormat:String):List<String>{
    val strData = this
    val tempList = ArrayList<String>()
    try {
        // "a,b" with "," gives [a, b]. A null or empty string gives an empty list rather than
        // [""].
        if(strData != null && strData.isNotEmpty()){
            tempList.addAll(strData?.split(jointFormat)?:ArrayList<String>())
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return tempList
}
