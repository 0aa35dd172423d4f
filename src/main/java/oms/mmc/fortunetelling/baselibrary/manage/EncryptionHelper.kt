/*
 * Decrypts server responses and packs request parameters into a single encrypted "ciphertext"
 * field. analysisNormalData reads the "data" field from a JSON response and passes it to
 * decryptData. decryptData decodes it with BytesEncoder, decrypts it with AES/CBC without padding
 * and trims the result. On the request side, getCipherText and encryptionForHttpRequest collect
 * non-empty parameters into a JSON object and encrypt its text with CryptoUtils. Each method
 * prints caught exceptions and returns its input unchanged, except getCipherText, which returns
 * null.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import codec.BytesEncoder
import com.lzy.okgo.model.HttpParams
import com.velviria.base.http.HttpRequest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import oms.mmc.util.CryptoUtils
import org.json.JSONObject

/**
 * 加密帮助者
 *
 */
object EncryptionHelper {

    /**
     * 解析common接口返回数据
     *
     * @param data
     */
    fun analysisNormalData(data: String?): String? {
        // Starts as the raw input, so a body that isn't JSON or has no "data" key comes back
        // unchanged.
        var result = data
        if (data != null) {
            try {
                val res = JSONObject(data)
                val ciphertext = res.getString("data")
                val des = decryptData(ciphertext)
                // decryptData returns its own input when it throws, so in that case result becomes
                // the inner "data" value and not the whole body.
                if (des != null) result = des
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 对返回数据进行解密
     *
     * @param data 密文
     */
    fun decryptData(
        data: String?,
        pwd: String = "abcdefghijklmnop",
        iv: String = "abcdefghijklmnop"
    ): String? {
        var result = data
        try {
            val byteMi: ByteArray = BytesEncoder.decode(data)
            // With NoPadding the decoded bytes must be a multiple of 16 bytes or doFinal throws;
            // any filler bytes that remain are removed by the trim below.
            val cipher: Cipher = Cipher.getInstance("AES/CBC/NoPadding")
            // Key and IV bytes use the platform default charset; AES requires a 16, 24 or 32 byte
            // key and a 16 byte IV, otherwise init throws.
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(pwd.toByteArray(), "AES"),
                IvParameterSpec(iv.toByteArray())
            )
            val decryptedData: ByteArray = cipher.doFinal(byteMi)
            val bt: String = String(decryptedData)
            var start = 0
            var end = bt.toCharArray().size - 1
            // Strips leading and trailing characters up to and including ' '
            var startFound = false
            while (start <= end) {
                val c = if (!startFound) bt.toCharArray()[start] else bt.toCharArray()[end]
                val f = c <= ' '
                if (!startFound) {
                    if (!f) startFound = true else start++
                } else {
                    if (!f) break
                    end--
                }
            }
            // If every character is at most ' ', start ends at end + 1 and the result is an empty
            // string.
            result = bt.substring(start, end + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 加密请求body参数
     *
     * @param params 参数对象
     */
    fun encryptionForHttpParams(params: HttpParams?, isOn: Boolean = true): HttpParams? {
        if (params == null) return null
        if (isOn) {
            try {
                // The new object holds only the ciphertext, so on success the original fields are
                // not sent.
                val httpParams = HttpParams()
                val ciphertext = getCipherText(params)
                // When encryption yields nothing, the unencrypted params are sent as they are.
                if (ciphertext == null || ciphertext.isEmpty()) return params
                httpParams.put("ciphertext", ciphertext)
                return httpParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return params
    }

    /**
     * Changes the given request in place and returns that same instance.
     */
    fun encryptionForHttpRequest(httpRequest: HttpRequest, isOn: Boolean = true): HttpRequest {
        if (isOn) {
            try {
                val params = httpRequest.params
                val str = JSONObject()
                // If params is null, this throws inside the try and the request stays unencrypted;
                // null or empty values are left out of the JSON.
                for ((key, value) in params!!.entries) {
                    if (value?.isNotEmpty() == true) {
                        str.put(key, value)
                    }
                }
                val text = CryptoUtils.encrypt(str.toString())
                if (text == null || text.isEmpty()) return httpRequest

                // The parameters are cleared only after encryption succeeds, so a failed
                // encryption leaves them intact.
                httpRequest.params.clear()
                httpRequest.params.put("ciphertext", text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return httpRequest
    }

    /**
     * 获取对应的加密串
     */
    fun getCipherText(params: HttpParams?): String? {
        if (params != null) {
            try {
                val str = JSONObject()
                val urlParamsMap = params.urlParamsMap
                // Each key maps to a list of values; only the first value is sent, and keys with
                // an empty list are skipped.
                for ((key, value) in urlParamsMap) {
                    if (value.isNotEmpty()) {
                        str.put(key, value[0])
                    }
                }
                val text = CryptoUtils.encrypt(str.toString())
                if (text == null || text.isEmpty()) return null
                return text
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
