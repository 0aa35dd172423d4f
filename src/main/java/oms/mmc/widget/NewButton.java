package oms.mmc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that draws a "new" badge through NewController on top of its normal drawing.
 */
public class NewButton extends Button implements DrawableItem {

	public NewController controller;

	public NewButton(Context context) {
		super(context);
		controller = new NewController(context);
	}

	public NewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		controller = new NewController(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The badge is drawn after super.draw so it appears above the button content.
		controller.draw(canvas, this);
	}

	@Override
	public NewController getNewController() {
		return controller;
	}

	@Override
	public void setNewDrawable(Drawable newDrawable) {
		controller.setNewDrawable(newDrawable);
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
