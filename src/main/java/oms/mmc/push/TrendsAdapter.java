package oms.mmc.push;

import java.util.HashMap;

/**
 * 推送运营服务的业务实现：由 TrendsService 按 "class_name" 创建，拿到服务本身（setTrendsComponent）
 * 和启动参数（putData："intent"、"startId"），在 onStart/onDestroy 中做事。
 */
public abstract class TrendsAdapter<T> {

    private final HashMap<String, Object> data = new HashMap<>();
    private T component;

    public void setTrendsComponent(T component) {
        this.component = component;
    }

    public T getTrendsComponent() {
        return component;
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <V> V getData(String key) {
        return (V) data.get(key);
    }

    public abstract void onStart();

    public void onDestroy() {
    }
}
