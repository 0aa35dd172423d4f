package oms.mmc.encryption;

import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（PKCS#1 填充）
 */
public class RSA {

    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
