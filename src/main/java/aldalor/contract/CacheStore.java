/*
 * Contract for storing string data under a key and reading it back.
 */
package aldalor.contract;

import aldalor.db.TableDataModel;

public interface CacheStore extends TableDataModel {

    void insertCache(String key, String data);

    String getCacheFromDb(String key);

    @Override
    boolean tableHasData();
}
