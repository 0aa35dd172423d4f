package oms.mmc.fortunetelling.baselibrary.dao;

/**
 * One entry of the local data cache: the cached text under its key, and whether it is up to date.
 */
public class CacheRecord {
    public String key;
    public String value;
    public boolean updated;
}
