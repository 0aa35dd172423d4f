package oms.mmc.pay;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One order upload waiting to be sent again (a Google Play result the server has not taken yet):
 * url, method ("post"/"get") and form parameters. OrderTaskManager stores it as a file named by its
 * key, the order id, so one order is queued once.
 */
public class OrderTask implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String url;
    private final String method;
    private final HashMap<String, String> params;

    public OrderTask(String url, String method, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The order id, or (without one) a key made from url and parameters. */
    public String getKey() {
        String orderId = params.get("order_id");
        if (orderId != null && !orderId.isEmpty()) {
            return orderId;
        }
        return Integer.toHexString((url + params).hashCode());
    }
}
