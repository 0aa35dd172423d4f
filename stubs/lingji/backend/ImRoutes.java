// Part of the replacement for the app's back end (BackendServer): the endpoints of IM, the teacher workbench and the chat room.
package lingji.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/** The endpoints of IM, the teacher workbench and the chat room, answered from the data they keep here. */
public final class ImRoutes implements BackendServer.Routes {

    private final BackendServer server;

    ImRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        return null;
    }
}
