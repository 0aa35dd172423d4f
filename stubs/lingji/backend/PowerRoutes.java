// Part of the replacement for the app's back end (BackendServer): the endpoints of the power module's readings, asks, tarot, dreams and star-sign matches.
package lingji.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/** The endpoints of the power module's readings, asks, tarot, dreams and star-sign matches, answered from the data they keep here. */
public final class PowerRoutes implements BackendServer.Routes {

    private final BackendServer server;

    PowerRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        return null;
    }
}
