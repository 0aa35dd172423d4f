/*
 * Verifies the app's own signing certificate by hashing it and comparing the result with built-in
 * expected fingerprints. getCertificateSHA1Fingerprint reads the first signer from PackageManager
 * and parses it as an X.509 certificate. It digests the encoded certificate with the requested
 * algorithm and formats the bytes through bytesToHex. check compares that string with the constant
 * for the same algorithm, and checkSign runs check with SHA1, then either invokes the callback or
 * shows a toast and finishes the Activity. Any exception while reading yields an empty string,
 * which equals none of the expected values.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

object AppSignChecker {
    /**
     * These values double as the MessageDigest algorithm names passed to getInstance.
     */
    const val SIGN_SUPPORT_TYPE_MD5 = "MD5"
    const val SIGN_SUPPORT_TYPE_SHA1 = "SHA1"
    const val SIGN_SUPPORT_TYPE_SHA256 = "SHA-256"

    /**
     * Stored in the exact format bytesToHex produces: uppercase two-digit hex pairs joined by
     * colons.
     */
    private const val EXPECTED_MD5_FINGERPRINT = "29:01:C7:E1:DC:99:9F:3B:0D:9E:5E:E1:95:9A:99:F8"
    private const val EXPECTED_SHA1_FINGERPRINT =
        "C8:61:14:36:60:C3:42:8F:EC:1A:B6:04:79:C8:B2:44:EB:FA:67:10"
    private const val EXPECTED_SHA256_FINGERPRINT =
        "99:95:91:C2:1D:AF:A1:38:EB:52:E8:5F:97:6E:D4:13:DE:94:3E:18:D0:CA:22:E7:ED:35:3D:C6:E9:29:D0:D8"


    /**
     * 校验签名
     *
     * @return 结果
     */
    @JvmStatic
    fun check(context: Context, type: String): Boolean {
        // Despite the helper's name, it digests with whatever algorithm type names.
        val sign = getCertificateSHA1Fingerprint(context, type)
        // Each branch needs both a supported type and that type's expected value, so a type the
        // helper can digest but that has no constant here, such as "MD2", always gives false.
        return (TextUtils.equals(type, SIGN_SUPPORT_TYPE_MD5) && sign == EXPECTED_MD5_FINGERPRINT) || (TextUtils.equals(
            type,
            SIGN_SUPPORT_TYPE_SHA1
        ) && sign == EXPECTED_SHA1_FINGERPRINT) || (TextUtils.equals(
            type,
            SIGN_SUPPORT_TYPE_SHA256
        ) && sign == EXPECTED_SHA256_FINGERPRINT)
    }


    @JvmStatic
    fun checkSign(context: Context, successCallback: () -> Unit) {
        // Only the SHA1 fingerprint decides the outcome here.
        if (check(context, SIGN_SUPPORT_TYPE_SHA1)){
            successCallback()
        }else{
            // On mismatch the callback is never called, and the screen is finished only when
            // context really is an Activity.
            showToastExt(R.string.lj_service_sign_error_exit)
            (context as? Activity)?.finish()
        }
    }


    /**
     * 获取签名
     *
     * @param type    MD5, SHA1, SHA-256, MD2
     * @return sign 签名
     */
    @JvmStatic
    fun getCertificateSHA1Fingerprint(context: Context, type: String): String {
        val pm = context.packageManager
        val pn = context.packageName
        var sign = ""
        try {
            // On SDK_INT above 28 the signers come from signingInfo; on 28 and below, from the
            // signatures array.
            val signs = if (Build.VERSION.SDK_INT > 28) {
                context.packageManager.getPackageInfo(
                    context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo.apkContentsSigners
            } else {
                pm.getPackageInfo(
                    pn, PackageManager.GET_SIGNATURES
                ).signatures
            }
            // Only the first signer is hashed; an empty array throws, the generic catch handles
            // it, and sign stays empty.
            var cert = signs[0].toByteArray()
            val input: InputStream = ByteArrayInputStream(cert)
            val cf = CertificateFactory.getInstance("X509")
            val c = cf.generateCertificate(input)
            // A certificate that is not an X509Certificate leaves sign empty.
            val cert1 = c as? X509Certificate
            val md: MessageDigest = MessageDigest.getInstance(type)
            if (cert1 != null) {
                // The digest covers the whole encoded certificate, not only its public key.
                val publicKey: ByteArray = md.digest(cert1.encoded)
                sign = bytesToHex(publicKey)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sign.trim()
    }


    /**
     * 字节转换成16进制
     *
     * @param bytes 字节
     * @return 16进制字符串
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // toHexString sign-extends negative bytes, e.g. -1 gives "ffffffff", cut below to
            // "ff"; 10 gives "a", padded to "0a".
            var planetMsg = Integer.toHexString(bytes[i].toInt())
            val len = planetMsg.length
            if (len == 1) {
                planetMsg = "0$planetMsg"
            }
            if (len > 2) {
                planetMsg = planetMsg.substring(len - 2, len)
            }
            planetMsg = planetMsg.uppercase()
            sb.append(planetMsg)
            // Colons go between pairs only, so {10, -1} becomes "0A:FF".
            if (i < bytes.size - 1) {
                sb.append(':')
            }
        }
        return sb.toString()
    }
}
