package oms.mmc.order;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

/**
 * One local order record kept by OrderProvider: a new order id, the fingerprint of what was bought
 * (the product's action code), the app it belongs to and the order's string values. It is stored
 * serialized, so its fields stay plain.
 */
public class OrderMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String orderId;
    private final String fingerPrint;
    private final String appId;
    private final HashMap<String, String> values = new HashMap<>();

    public OrderMap(String orderId, String fingerPrint, String appId) {
        this.orderId = orderId;
        this.fingerPrint = fingerPrint;
        this.appId = appId;
    }

    /** A new order with a fresh order id. */
    public static OrderMap newInstance(String fingerPrint, String appId) {
        return new OrderMap(UUID.randomUUID().toString().replace("-", ""), fingerPrint, appId);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public String getAppId() {
        return appId;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key);
    }
}
