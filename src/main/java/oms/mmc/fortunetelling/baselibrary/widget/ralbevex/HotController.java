/*
 * Paints an optional badge drawable over a host view until a per-key boolean in the new_controller
 * SharedPreferences marks it done. The constructors load the preferences first, then set the key,
 * drawable and gravity, either from XML attributes or with a fixed default key. The host calls
 * draw after its own drawing, and setStatus or saveNewKey stores the flag so the badge stops
 * showing.
 */
package oms.mmc.fortunetelling.baselibrary.widget.ralbevex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.util.CommonUtils;

public class HotController {
    public Drawable drawable;
    public SharedPreferences prefs;
    public Resources resources;
    public boolean done = true;
    public String key = null;
    public int gravity = Gravity.RIGHT | Gravity.BOTTOM;

    public HotController(Context context, AttributeSet attrs) {
        // This must come first because setNewKey reads the flag through prefs.
        loadPreferences(context);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.OMSMMCNewWidget);
        String key = a.getString(R.styleable.OMSMMCNewWidget_key);
        Drawable drawable = a
                .getDrawable(R.styleable.OMSMMCNewWidget_src);
        int gravity = a.getInt(R.styleable.OMSMMCNewWidget_gravity, this.gravity);

        new StringBuilder().append("----->gravity=").append(gravity);

        // Without a key attribute, done keeps the value read in loadPreferences.
        if (!CommonUtils.isEmpty(key)) {
            setNewKey(key);
        }

        setNewDrawable(drawable);
        setGravity(gravity);

        a.recycle();
    }

    public HotController(Context context) {
        loadPreferences(context);
        setNewKey("default_new_key");
    }

    /**
     * 直接调用此方法，使其不显示【new】标识
     *
     * @param key 键
     */
    public static void saveNewKey(Context context, String key) {
        // Writes to the same file that loadPreferences reads, so a controller created later with
        // this key starts with done true and draws nothing.
        context.getSharedPreferences("new_controller", Context.MODE_PRIVATE)
                .edit().putBoolean(key, true).commit();
    }

    public final void loadPreferences(Context context) {
        prefs = context.getSharedPreferences("new_controller", Context.MODE_PRIVATE);
        done = prefs.getBoolean(key, false);
        resources = context.getResources();
    }

    public void draw(Canvas canvas, View view) {
        if (done || null == drawable)
            return;

        final int vpad = 0;
        final int hpad = 0;

        int left, top, right, bottom;

        final int dh = drawable.getIntrinsicHeight();
        final int dw = drawable.getIntrinsicWidth();

        boolean l = (gravity & Gravity.LEFT) == Gravity.LEFT;
        boolean t = (gravity & Gravity.TOP) == Gravity.TOP;
        boolean vc = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
        boolean hc = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        // 水平方向起点
        if (l) {
            left = hpad;
            right = left + dw;
        } else {
            // Unless LEFT is set, the badge sits right of centre; with a 200 px wide view and a 20
            // px drawable, left is 100 + 30 = 130 and right is 100 + 50 = 150.
            left = view.getWidth() / 2 + dw * 3 / 2 - hpad;
            right = view.getWidth() / 2 + dw * 5 / 2 - hpad;
        }

        // 垂直方向起点
        if (t) {
            top = vpad + dh / 3;
            bottom = top + dh;
        } else {
            // Without TOP, the badge sits flush with the lower edge, so a height of 60 and dh of
            // 20 give top 40 and bottom 60; TOP starts it a third of dh down.
            top = view.getHeight() - (dh + vpad);
            bottom = top + dh;
        }

        // Centring replaces the edge positions above; because of the else-if, horizontal centring
        // applies only when vertical centring is not set.
        if (vc) {
            top = view.getHeight() / 2 - dh / 2;
            bottom = top + dh;
        } else if (hc) {
            left = view.getWidth() / 2 - dw / 2;
            right = left + dw;
        }

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setNewDrawable(Drawable globalDrawable) {
        this.drawable = globalDrawable;
    }

    public void setNewKey(String key) {
        this.key = key;
        this.done = prefs.getBoolean(key, false);
    }

    public void setStatus(boolean b) {
        // Returns early only when done is already set and b is true; otherwise done becomes true
        // in memory and b is committed under the current key.
        if (done && b)
            return;

        done = true;
        prefs.edit().putBoolean(key, b).commit();
    }

    public void setNewDrawable(int resId) {
        // An id of -1 clears the drawable, so draw returns without painting.
        if (resId == -1) {
            this.drawable = null;
        } else {
            this.drawable = resources.getDrawable(resId);
        }
    }
}
