/*
 * Base for anything the DrawManager paints: subclasses implement draw(Canvas), an id (empty by
 * default) lets DrawManager.getDraw find the element, and a lazily created map carries per-element
 * data.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;

import java.util.HashMap;

public abstract class ElementDraw {
	private String id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	protected abstract void draw(Canvas canvas);

	private HashMap<String, Object> dataMap;

	@SuppressWarnings("unchecked")
	public <T> T getData(String key) {
		return (T)getDataMap().get(key);
	}

	public void putData(String key, Object value) {
		getDataMap().put(key, value);
	}

	private HashMap<String, Object> getDataMap() {
		if (dataMap == null) {
			dataMap = new HashMap<String, Object>();
		}
		return dataMap;
	}
}
