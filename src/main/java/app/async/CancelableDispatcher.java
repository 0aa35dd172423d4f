/*
 * Contract for passing a value onward, with a way to cancel it.
 */
package app.async;

/**
 * 可以取消的数据分发
 */
public interface CancelableDispatcher<T> {
    void dispatch(T t);

    void cancel();
}
