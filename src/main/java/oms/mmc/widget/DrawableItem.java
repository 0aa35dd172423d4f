/*
 * Declares a drawable item: callers set its key, drawable (an object or a resource id) and
 * gravity, draw it onto a Canvas and get its HotController.
 */
package oms.mmc.widget;

import android.graphics.Canvas;
import oms.mmc.fortunetelling.baselibrary.widget.ralbevex.HotController;
import android.graphics.drawable.Drawable;

public interface DrawableItem {
	public void setNewKey(String key);

	public void setNewDrawable(Drawable drawable);

	public void setNewDrawableResource(int resid);

	public void setNewGravity(int gravity);

	public void draw(Canvas canvas);

	public HotController getNewController();
}
