package toolbox;

import app.http.ResponseListener;

/** The listener of a request whose result is the response text (app.request2.StringCallbackRequest). */
public interface StringListener<T> extends ResponseListener<T> {
}
