// Part of the replacement for the app's back end (BackendServer): the endpoints of BaZi, ZiWei, fortune signs and the holy-item shop.
package lingji.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/** The endpoints of BaZi, ZiWei, fortune signs and the holy-item shop, answered from the data they keep here. */
public final class ChartRoutes implements BackendServer.Routes {

    private final BackendServer server;

    ChartRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        return null;
    }
}
