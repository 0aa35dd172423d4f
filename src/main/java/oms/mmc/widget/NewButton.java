/*
 * Button that hands badge drawing and badge settings to a HotController, created in each
 * constructor and given the XML attributes when there are any.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Canvas;
import oms.mmc.fortunetelling.baselibrary.widget.ralbevex.HotController;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that draws a "new" badge through HotController on top of its normal drawing.
 */
public class NewButton extends Button implements DrawableItem {

	/**
	 * Created in each constructor, so draw can use it without a null check.
	 */
	public HotController controller;

	public NewButton(Context context) {
		super(context);
		controller = new HotController(context);
	}

	public NewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		controller = new HotController(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		// The badge is drawn after the button itself, so it appears on top.
		super.draw(canvas);
		controller.draw(canvas, this);
	}

	@Override
	public HotController getNewController() {
		return controller;
	}

	@Override
	public void setNewDrawable(Drawable newDrawable) {
		controller.setNewDrawable(newDrawable);
		// Each setter invalidates the button, so the badge change shows on the next draw.
		invalidate();
	}

	@Override
	public void setNewDrawableResource(int newDrawable) {
		controller.setNewDrawable(newDrawable);
		invalidate();
	}

	@Override
	public void setNewGravity(int gravity) {
		controller.setGravity(gravity);
		invalidate();
	}

	@Override
	public void setNewKey(String key) {
		controller.setNewKey(key);
		invalidate();
	}
}
