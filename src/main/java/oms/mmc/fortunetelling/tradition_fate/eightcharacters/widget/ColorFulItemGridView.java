/*
 * Grid view that repaints its children's backgrounds after every layout pass. Each child gets a
 * selector whose normal state is a drawable in the child's own color and whose pressed state is
 * one shared drawable in the pressed color. The first six children take fixed colors from
 * resources, and any further child gets a random color.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import java.util.Random;

import oms.mmc.dramevex.plug.R;

import common.lib.plug.core.app.util.DrawableUtil;

public class ColorFulItemGridView extends GridView{

    /**
     * Context saved by the constructor and passed to applyItemBackgrounds from onLayout.
     */
    public Context context;
    public ColorFulItemGridView(Context context){
        this(context, null);
    }

    public ColorFulItemGridView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ColorFulItemGridView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public final void applyItemBackgrounds(Context context) {
        int dividerColor = context.getResources().getColor(R.color.eightcharacters_pressed_color);
        GradientDrawable pressedDrawable = DrawableUtil.createDrawable(dividerColor, dividerColor, 3);

        // i counts the children currently attached, so when a scrolled grid recycles its views a
        // color follows the on-screen slot, not the adapter position.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int color = 0;
            switch (i){
                case 0: {
                    color = context.getResources().getColor(R.color.eightcharacters_item_one);
                    break;
                }
                case 1: {
                    color = context.getResources().getColor(R.color.eightcharacters_item_two);
                    break;
                }
                case 2: {
                    color = context.getResources().getColor(R.color.eightcharacters_item_three);
                    break;
                }
                case 3: {
                    color = context.getResources().getColor(R.color.eightcharacters_item_four);
                    break;
                }
                case 4: {
                    color = context.getResources().getColor(R.color.eightcharacters_item_five);
                    break;
                }
                case 5: {
                    color = context.getResources().getColor(R.color.eightcharacters_item_six);
                    break;
                }
                default: {
                    // Each channel is nextInt(208)+32, so it lies in 32..239; for example, nextInt
                    // returning 0 gives 32 and returning 207 gives 239. A new color is drawn on
                    // every layout, so these children can change color from one layout to the
                    // next.
                    Random random = new Random();
                    color = Color.rgb(random.nextInt(240-32)+32, random.nextInt(240-32)+32, random.nextInt(240-32)+32);
                    break;
                }
            }


            GradientDrawable normalDrawable = DrawableUtil.createDrawable(color, color, 3);
            v.setBackgroundDrawable(DrawableUtil.createSelector(normalDrawable, pressedDrawable));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemBackgrounds(context);
    }
}
