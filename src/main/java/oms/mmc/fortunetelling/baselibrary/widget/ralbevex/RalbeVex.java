/*
 * A Button that paints a HotController badge over itself and hands each setter to the controller;
 * without attributes the controller uses its default key.
 */
package oms.mmc.fortunetelling.baselibrary.widget.ralbevex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import ralbevex.RalbeVexView;

public class RalbeVex extends Button implements RalbeVexView {

    public HotController controller;

    public RalbeVex(Context context) {
        super(context);
        controller = new HotController(context);
    }

    public RalbeVex(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new HotController(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing the badge after the button places it on top of the button's content.
        super.draw(canvas);
        controller.draw(canvas, this);
    }

    @Override
    public HotController getNewController() {
        return controller;
    }

    @Override
    public void setNewDrawable(Drawable globalDrawable) {
        controller.setNewDrawable(globalDrawable);
        // Each setter invalidates the button so the next draw pass shows the controller's new
        // state.
        invalidate();
    }

    @Override
    public void setNewDrawableResource(int resId) {
        controller.setNewDrawable(resId);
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
