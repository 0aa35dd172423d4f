/*
 * Wraps a DataCallback so each dispatched value reaches it through a Runnable handed to
 * MainThreadExecutor's shared instance. The newest Runnable is kept in task so that cancel can
 * withdraw it. A null callback makes dispatch do nothing.
 */
package app.async;

import app.threading.MainThreadExecutor;

public class CallbackRunner<T> implements CancelableDispatcher<T> {

    public DataCallback<T> callback;
    public Runnable task;

    public CallbackRunner(DataCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        MainThreadExecutor.getInstance().cancel(task);
        task = null;
    }

    @Override
    public void dispatch(final T t) {
        if (callback == null) {return;}

        task = new Runnable() {
            @Override
            public void run() {
                try {
                    callback.callback(t);
                    // Only the latest runnable clears task. An older one, replaced by a later
                    // dispatch, leaves the newer pending task alone. An exception from the
                    // callback skips this step.
                    if (task == this) {cancel();}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        MainThreadExecutor.getInstance().execute(task);
    }
}
