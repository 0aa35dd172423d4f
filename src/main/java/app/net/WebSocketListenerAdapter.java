/*
 * Overrides all six WebSocketListener callbacks that OkHttp invokes: open, text message, binary
 * message, closing, closed and failure. Each override passes its arguments straight to the base
 * class, so the adapter behaves like a plain WebSocketListener. A subclass can override only the
 * events it needs.
 */
package app.net;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketListenerAdapter extends WebSocketListener {
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    /**
     * OkHttp calls this in place of onClosed when the connection fails, and response may be null
     * here.
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }
}
