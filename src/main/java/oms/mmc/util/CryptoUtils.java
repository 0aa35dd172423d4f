/*
 * Encrypts and decrypts strings with a Java Cipher transformation (AES in CBC mode with PKCS5
 * padding unless told otherwise), carrying ciphertext as Base64 text. Every decrypt overload ends
 * in the four-argument decrypt, which may first run urlDecodeCiphertext, and then in the
 * three-argument decrypt that does the cipher work. Every encrypt overload ends in the
 * three-argument encrypt. The class holds no mutable state, and both cipher methods turn any
 * failure into a printed stack trace and a null result.
 */
package oms.mmc.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密工具类
 */
public class CryptoUtils {

    /**
     * The one charset used for key bytes, IV bytes, plaintext and decrypted output, so both
     * directions agree byte for byte.
     */
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * NO_WRAP means no line breaks are expected or written; input that is not valid Base64 throws,
     * and the decrypt caller catches that and returns null.
     */
    public static byte[] base64Decode(String src) {
        return Base64.decode(src, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Default key for every overload that takes no key; its bytes also serve as the IV.
     */
    public static final String DEC_KEY = "abcdefghijklmnop";

    public static String decrypt(String enStr) {
        return decrypt("AES/CBC/PKCS5Padding", DEC_KEY, enStr, false);
    }

    public static String decryptWithKey(String key, String enStr) {
        return decrypt("AES/CBC/PKCS5Padding", key, enStr, false);
    }

    public static String decryptWithKey(String key, String enStr, boolean varyAttempt) {
        return decrypt("AES/CBC/PKCS5Padding", key, enStr, varyAttempt);
    }

    public static String encrypt(String deStr) {
        return encrypt("AES/CBC/PKCS5Padding", DEC_KEY, deStr);
    }

    public static String encryptWithKey(String key, String deStr) {
        return encrypt("AES/CBC/PKCS5Padding", key, deStr);
    }

    public static String urlDecode(String val) {
        return urlDecode(val, "UTF-8");
    }

    /**
     * A '%' not followed by two hex digits is first rewritten to "%25", and every '+' to "%2B", so
     * URLDecoder neither throws on a broken escape nor turns plus into space. For example "a%zz+b"
     * becomes "a%25zz%2Bb" and decodes back to "a%zz+b". Null or empty input gives "", and an
     * unknown charset name returns the input unchanged.
     */
    public static String urlDecode(String val, String enc) {
        if (val == null || val.isEmpty()) return "";
        try {
            String tmp = val.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
            return URLDecoder.decode(tmp, enc);
        } catch (UnsupportedEncodingException ignore) {
            return val;
        }
    }

    public static String decrypt(String enStr, boolean varyAttempt) {
        return decrypt("AES/CBC/PKCS5Padding", DEC_KEY, enStr, varyAttempt);
    }

    public static String decrypt(String method, String enStr, boolean varyAttempt) {
        return decrypt(method, DEC_KEY, enStr, varyAttempt);
    }

    public static String decrypt(String method, String enStr) {
        return decrypt(method, DEC_KEY, enStr, false);
    }

    // varyAttempt 为 true 时先还原经过 URL 解码的密文
    public static String decrypt(String method, String key, String enStr, boolean varyAttempt) {
        // With varyAttempt true, the text is first fully URL-decoded and its lost '+' signs are
        // restored before the Base64 step.
        return decrypt(method, key, varyAttempt ? urlDecodeCiphertext(enStr) : enStr);
    }

    /**
     * Here enPath is the transformation and deStr is the Base64 ciphertext. The key's UTF-8 bytes
     * are both the AES key and the CBC IV, and a CBC IV must be 16 bytes, so only a 16-byte key
     * passes init; any other length throws and yields null.
     */
    public static String decrypt(String enPath, String key, String deStr) {
        try {
            byte[] encrypted1 = base64Decode(deStr);
            byte[] bytes = key.getBytes(UTF8);
            SecretKeySpec skeySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance(enPath);
            IvParameterSpec iv = new IvParameterSpec(key.getBytes(UTF8));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // doFinal also strips the PKCS5 padding, so a wrong key or corrupted ciphertext mostly
            // fails here with a padding exception and ends as null.
            byte[] originalBytes = cipher.doFinal(encrypted1);
            return new String(originalBytes, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encrypt(String enPath, String deStr) {
        return encrypt(enPath, DEC_KEY, deStr);
    }

    /**
     * Mirrors decrypt with the same key-as-IV rule. The Base64 output decrypts back only with the
     * same key and transformation, and a null deStr throws inside the try and returns null.
     */
    public static String encrypt(String enPath, String key, String deStr) {
        try {
            byte[] bytes = key.getBytes(UTF8);
            SecretKeySpec skeySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance(enPath);
            IvParameterSpec iv = new IvParameterSpec(key.getBytes(UTF8));

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(deStr.getBytes(UTF8));
            return base64Encode(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When Base64 text passes through URL decoding, its '+' signs turn into spaces. After every
     * layer of percent-encoding is undone, spaces are turned back into '+' only if the result then
     * looks like Base64 or still URL-encoded. Example: "ab c=" becomes "ab+c=", which matches the
     * Base64 pattern, so that is returned.
     */
    public static String urlDecodeCiphertext(String input) {
        String out = urlDecodeRepeatedly(input);
        if (isPossiblyMangledUrlDecodedString(out)) {
            out = out.replace(" ", "+");
        }
        return out;
    }

    /**
     * Recurses once per layer of encoding until no '%' is left. For example "%252B" becomes "%2B",
     * then "+". Each pass also turns '+' into a space, which urlDecodeCiphertext repairs
     * afterwards.
     */
    public static String urlDecodeRepeatedly(String input) {
        try {
            if (input.contains("%")) {
                String decodedInput = URLDecoder.decode(input, "UTF-8");
                return urlDecodeRepeatedly(decodedInput);
            }
        } catch (UnsupportedEncodingException ex) {
        }
        return input;
    }

    /**
     * Text without a space is never treated as mangled. Otherwise every space is swapped for '+'
     * and the result is tested.
     */
    public static boolean isPossiblyMangledUrlDecodedString(String input) {
        if (input.contains(" ")) {
            String encodedButPlainSpaces = input.replace(" ", "+");
            return isBase64(encodedButPlainSpaces) || looksUrlEncoded(encodedButPlainSpaces);
        }
        return false;
    }


    /**
     * Counts "%XX" hex triplets and needs more than length/10 of them, using integer division. A
     * 12-character string needs at least 2. The loop stops two short of the end so charAt(i + 2)
     * stays in range.
     */
    public static boolean looksUrlEncoded(String input) {
        if (input.length() < 3) {
            return false;
        }
        int matches = 0;
        for (int i = 0; i < input.length() - 2; i++) {
            if (input.charAt(i) == '%'
                    && isHexChar(input.charAt(i + 1))
                    && isHexChar(input.charAt(i + 2))) {
                matches++;
            }
        }
        int requiredMatches = (input.length() / 10);
        return matches > requiredMatches;
    }

    public static boolean isHexChar(char c) {
        return ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F'));
    }

    /**
     * Accepts one or more Base64 alphabet characters followed by up to two '='. The length is not
     * checked against a multiple of four, and the empty string fails.
     */
    public static boolean isBase64(String encodedString) {
        String regex = "^[A-Za-z0-9+/]+={0,2}$";
        return encodedString.matches(regex);
    }

}
