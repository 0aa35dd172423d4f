/*
 * Draws one string with a shared white, anti-aliased, size-20 fill-and-stroke paint, sizing itself
 * from the paint's text bounds of that string.
 */
package jason.animat.frame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class TextPainter extends Painter<String> {
    public static Paint defaultPaint;
    private String drawText;
    static {
        defaultPaint=new Paint();
        defaultPaint.setTextSize(20f);
        defaultPaint.setColor(Color.WHITE);
        defaultPaint.setAntiAlias(true);
        defaultPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
    public TextPainter(String text, float x, float y, Context context,boolean isCentreCoord) {
        super(text, x, y, context,isCentreCoord);
    }
    @Override
    protected void init(String text) {
        drawText=text;
        setMyPaint(defaultPaint);
        // Must follow the assignment of drawText, since measuring reads it; the size is the tight
        // bounds box, not the advance width.
        reSetSize();
    }
    @Override
    public void reSetSize(){
        Rect rect=new Rect();
        getMyPaint().getTextBounds(drawText,0,drawText.length(),rect);
        setWidth(rect.width());
        setHeight(rect.height());
    }
    @Override
    public void onDraw() {
        // Canvas.drawText treats y as the text baseline.
        getDefaultCanvas().drawText(drawText,getX(),getY(),getMyPaint());
    }
}
