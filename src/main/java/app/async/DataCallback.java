/*
 * Receiver of values: callback takes one value, and noData takes none.
 */
package app.async;

/**
 * 数据回调
 */
public interface DataCallback<T> {
    void callback(T t);

    void noData();
}
