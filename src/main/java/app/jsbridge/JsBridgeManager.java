/*
 * Stores a WebJsBridge on a shared instance reached through getInstance; the public constructor
 * still allows separate instances with their own reference.
 */
package app.jsbridge;

import oms.mmc.web.WebJsBridge;

public class JsBridgeManager {
    public WebJsBridge jsCallJava;
    public static class InstanceHolder {
        public static JsBridgeManager INSTANCE = new JsBridgeManager();

        public static JsBridgeManager get() {
            return INSTANCE;
        }
    }

    public WebJsBridge getJsCallJava() {
        return jsCallJava;
    }

    /**
     * The value may be null; getJsCallJava returns whatever was last set.
     */
    public JsBridgeManager setJsCallJava(WebJsBridge jsCallJava) {
        this.jsCallJava = jsCallJava;
        return this;
    }

    public JsBridgeManager() {

    }

    public static JsBridgeManager getInstance() {
        return InstanceHolder.get();
    }
}
