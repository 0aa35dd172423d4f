// Part of the replacement for the app's back end (BackendServer): the endpoints of search, received goods, VIP and the order look-ups.
package lingji.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/** The endpoints of search, received goods, VIP and the order look-ups, answered from the data they keep here. */
public final class ShopRoutes implements BackendServer.Routes {

    private final BackendServer server;

    ShopRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        return null;
    }
}
