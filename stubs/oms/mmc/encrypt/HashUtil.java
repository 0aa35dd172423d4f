package oms.mmc.encrypt;

/**
 * Stand-in for the MMC SDK's HashUtil (not served): the hex MD5 of a text, used as a cache file
 * name (for example of an avatar's address).
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String text) {
        return util.HashUtils.md5(text);
    }
}
