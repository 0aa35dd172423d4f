/*
 * Draws text laid out as one StaticLayout whose width is the text's desired width, placed by the
 * inherited matrix. Changing the size or the text rebuilds the layout, so width and height stay
 * current.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextDraw extends MatrixDraw {

	private TextPaint textPaint;
	private StaticLayout staticLayout;

	public TextDraw(String str) {
		textPaint = new TextPaint();
		setText(str);
	}

	public float getWidth() {
		return staticLayout.getWidth();
	}

	public float getHeight() {
		return staticLayout.getHeight();
	}

	public float getEPositionX() {
		// The layout's top-left corner, mapped through the matrix.
		float[] point = new float[] { 0, 0 };
		getPositionWithPoint(point);
		return point[0];
	}

	public void setEPositionX(float ex) {
		// Targets the centre so the left edge lands at ex when the text is neither rotated nor
		// scaled: with width 100 and ex 20, the centre goes to 70.
		setCPositionX((getWidth() / 2) + ex);
	}

	public float getEPositionY() {
		float[] point = new float[] { 0, 0 };
		getPositionWithPoint(point);
		return point[1];
	}

	public void setEPositionY(float ey) {
		setCPositionY((getHeight() / 2) + ey);
	}

	public CharSequence getText() {
		return staticLayout.getText();
	}

	public void setText(CharSequence text) {
		staticLayout = new StaticLayout(text, textPaint,
				(int) StaticLayout.getDesiredWidth(text, textPaint),
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
	}

	public void setTextSize(float textSize) {
		textPaint.setTextSize(textSize);
		// Rebuilding the layout with the new size refreshes getWidth and getHeight.
		setText(getText());
	}

	@Override
	protected void draw(Canvas canvas) {
		// save and restore keep this matrix from affecting elements drawn after this one.
		canvas.save();
		canvas.concat(getMatrix());
		staticLayout.draw(canvas);
		canvas.restore();
	}

}
