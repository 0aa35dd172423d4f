package oms.mmc.fortunetelling.baselibrary.http;

/**
 * Holds no members; final so it cannot be subclassed.
 */
public final class HttpHelper {
}
