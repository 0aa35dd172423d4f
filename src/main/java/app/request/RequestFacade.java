/*
 * Static entry point for the request library: each with overload creates a new RequestBinder and
 * binds it to a tag, a framework or AndroidX fragment, an activity, or nothing, returning a
 * RequestSetup for configuring the call. Both cancel methods forward to the RequestManager
 * singleton, and the no-argument form passes a null tag.
 */
package app.request;

import android.app.Activity;
import android.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import logging.Logger;

import request.RequestBinder;
import request.RequestManager;
import request.RequestSetup;

public class RequestFacade {

    public static void debug(boolean isDebug) {
        // Only toggles the Logger debug setting; the binders created by the with overloads are
        // unaffected.
        Logger.debug(isDebug);
    }

    public static RequestSetup with() {
        return new RequestBinder().bind();
    }

    public static RequestSetup with(String tag) {
        return new RequestBinder().bind(tag);
    }

    public static RequestSetup with(Fragment fragment) {
        return new RequestBinder().bind(fragment);
    }

    public static RequestSetup with(androidx.fragment.app.Fragment fragment) {
        return new RequestBinder().bind(fragment);
    }

    public static RequestSetup with(Activity activity) {
        return new RequestBinder().bind(activity);
    }

    public static RequestSetup with(FragmentActivity fragmentActivity) {
        return new RequestBinder().bind(fragmentActivity);
    }

    public static void cancel(String tag) {
        RequestManager.getInstance().cancel(tag);
    }

    public static void cancel() {
        RequestManager.getInstance().cancel(null);
    }
}
