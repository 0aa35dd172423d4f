/*
 * Declares an abstract key-value store in which subclasses map string keys to arbitrary objects.
 */
package oms.mmc.mingpanyunshi.model.wrapper;

public abstract class AbsDataWrapper {
    public abstract Object getData(String key);

    public abstract void putData(String key, Object data);
}
