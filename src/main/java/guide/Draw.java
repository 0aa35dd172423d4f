/*
 * Base for anything drawn on a canvas: subclasses supply draw, and each instance has a string id,
 * empty by default, plus a key-value map created on first use.
 */
package guide;

import android.graphics.Canvas;

import java.util.HashMap;

/**
 * 그리기와 관련된 class 는 이곳에 구현한다.
 * */
public abstract class Draw {

    public String id = "";

    public HashMap<String, Object> data;

    public abstract void draw(Canvas canvas);

    public final HashMap<String, Object> getDataMap() {
        if (data == null) {
            data = new HashMap<>();
        }
        return data;
    }

    /**
     * The cast is unchecked, so a stored value of another type fails only where the caller assigns
     * it.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        return (T) getDataMap().get(key);
    }

    public String getId() {
        return id;
    }

    public void putData(String key, Object value) {
        getDataMap().put(key, value);
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A stored null counts as a missing key and yields the default.
     */
    public <T> T getData(String key, T defaultValue) {
        if (getData(key) != null) {
            return getData(key);
        }
        return defaultValue;
    }
}
