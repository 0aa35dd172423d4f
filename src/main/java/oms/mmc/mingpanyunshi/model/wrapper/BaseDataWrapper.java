/*
 * Implements the key-value store on a HashMap and adds one reserved key that holds an array of
 * beans.
 */
package oms.mmc.mingpanyunshi.model.wrapper;

import java.util.HashMap;

public class BaseDataWrapper extends AbsDataWrapper {
    protected final String KEY_RESULT_BEAN = "result_bean";
    protected final HashMap<String, Object> dataMap = new HashMap();

    public BaseDataWrapper() {
    }

    public Object[] getBeans() {
        return ((Object[])this.dataMap.get("result_bean"));
    }

    public Object getData(String key) {
        return this.dataMap.get(key);
    }

    /**
     * Stores the varargs array itself under the reserved key and returns this for chaining;
     * getBeans returns null until this has been called.
     */
    public BaseDataWrapper putBeans(Object... beans) {
        this.dataMap.put("result_bean", beans);
        return this;
    }

    public void putData(String key, Object data) {
        this.dataMap.put(key, data);
    }
}
