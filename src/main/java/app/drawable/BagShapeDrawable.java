/*
 * Draws a downward-pointing arrow: a vertical stem at the top centre that opens into a chevron
 * whose tip is the bottom-centre point. The outline is kept in fields and rebuilt only when the
 * bounds size changes, then filled with the inherited paint on every draw.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import ui.drawable.ColoredDrawable;

public class BagShapeDrawable extends ColoredDrawable {
	
	/**
	 * Starting at 0 means bounds of 0 by 0 never trigger a rebuild, so the path stays empty.
	 */
	public int lastWidth=0;
	public int lastHeight=0;
	public Path path=new Path();
	
	@Override
	public void draw(Canvas canvas){
		 Rect rect=getBounds();
		 int width=rect.width();
		 int height=rect.height();
		 // rebuild the outline only when the bounds change
		 if(lastWidth!=width||lastHeight!=height){
			 // The right side is integer arithmetic done before the float assignment, so a width
			 // of 225 gives 30 and a width of 100 gives 13.
			 float notchWidth=30*width/225;//凹口宽度
			 path.reset();
			 float notchHeight = notchWidth*0.70710677f;
			 float h=notchWidth/0.70710677f;
			 // Coordinates start at 0,0 rather than at the bounds' left and top.
			 path.moveTo(width/2.0f, height);
			 path.lineTo(0, height/2.0f);
			 path.lineTo(notchHeight, height/2.0f-notchHeight);
			 path.lineTo(width/2.0f-notchWidth/2.0f, height-h-notchWidth/2.0f);
			 path.lineTo(width/2.0f-notchWidth/2.0f, 0);
			 path.lineTo(width/2.0f+notchWidth/2.0f, 0);
			 path.lineTo(width/2.0f+notchWidth/2.0f,height-h-notchWidth/2.0f);
			 path.lineTo(width-notchHeight, height/2.0f-notchHeight);
			 path.lineTo(width, height/2.0f);
			 path.close();
			 lastWidth=width;
			 lastHeight=height;
		 }
		 canvas.drawPath(path, paint);
	}
}
