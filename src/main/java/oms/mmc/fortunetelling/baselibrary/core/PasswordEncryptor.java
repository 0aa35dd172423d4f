package oms.mmc.fortunetelling.baselibrary.core;

import app.hash.Md5Utils;

/**
 * The account server's password form: the MD5 digest (hex) of the typed password, the same digest
 * the app's other password screens send ({@link Md5Utils#md5}).
 */
public final class PasswordEncryptor {

    private PasswordEncryptor() {
    }

    public static String encrypt(String password) {
        return Md5Utils.md5(password);
    }
}
