/*
 * Keeps one shared WebJsBridge reference; the static INSTANCE is created when the nested
 * InstanceHolder class is first used, for example through getInstance.
 */
package app.jsbridge;

import oms.mmc.web.WebJsBridge;

public class JsBridgeHolder {
    public WebJsBridge jsCallJava;
    public static class InstanceHolder {
        public static JsBridgeHolder INSTANCE = new JsBridgeHolder();

        public static JsBridgeHolder get() {
            return INSTANCE;
        }
    }

    public WebJsBridge getJsCallJava() {
        return jsCallJava;
    }

    /**
     * Returns this so the setter can be chained after getInstance().
     */
    public JsBridgeHolder setJsCallJava(WebJsBridge jsCallJava) {
        this.jsCallJava = jsCallJava;
        return this;
    }

    public JsBridgeHolder() {

    }

    public static JsBridgeHolder getInstance() {
        return JsBridgeHolder.InstanceHolder.get();
    }
}
