package oms.mmc.fortunetelling.baselibrary.core.base;

import com.velviria.base.http.error.HttpError;

/**
 * Marker of an abstract service that ServerManager binds to its implementation class.
 */
public interface IServer {

    /**
     * The request lifecycle every service callback reports: started, succeeded, failed in transport
     * (the http library's error), or answered with an error message (or with none).
     */
    interface BaseRequestCallback {
        void onRequestStart();

        void onRequestSuccess();

        void onRequestError(HttpError error);

        void onRequestReturnErrorMsg(String errorMsg);

        void onRequestReturnNullErrorMsg();
    }
}
