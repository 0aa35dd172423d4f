/*
 * Contract for a control that is drawn onto a Canvas. Its key, image, image resource and gravity
 * can be replaced, and it can produce a new HotController.
 */
package ralbevex;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import oms.mmc.fortunetelling.baselibrary.widget.ralbevex.HotController;

public interface RalbeVexView {

    /**
     * 右上角控制器的key
     */
    void setNewKey(String key);

    /**
     * 绘制
     */
    void draw(Canvas canvas);

    /**
     * 刷新控制器的图片
     */
    void setNewDrawable(Drawable drawable);

    /**
     * 刷新控制器的图片资源
     */
    void setNewDrawableResource(int drawableResId);

    /**
     * 刷新控制器的位置
     */
    void setNewGravity(int gravity);

    /**
     * 获取一个新的控制器
     */
    HotController getNewController();

}
