package oms.mmc.fortunetelling.baselibrary.account.callback;

/**
 * Answer of an account request (profile update, avatar upload): called once, on the main thread
 * for requests that go to the server.
 */
public interface RequestCallback<T> {
    void onResult(T result);
}
