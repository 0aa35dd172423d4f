/*
 * Supplies the red variant to BaseAlmanacView: mode 1, the red layout, and drawable ids built by
 * name from a number, such as almanac_red_7 for 7 or almanac_animal_red_7 for the animal image.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;

import oms.mmc.huangli.R;

import com.velviria.core.log.Logger;

/**
 * 描述：红色模式的万年历
 */
public class RedAlmanacView extends BaseAlmanacView {
    public RedAlmanacView(Context context) {
        super(context);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.almanac_red_layout;
    }

    @Override
    public int getNumberDrawableResource(int num) {
        int resId;
        try {
            String name = "almanac_red_" + num;
            String type = "drawable";
            // Looks up the id by name at run time in the context's package. If the lookup throws,
            // the method returns almanac_red_0 instead.
            resId = getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            Logger.w("GreenAlmanacView", "没有找到资源文件!", e);
            resId = R.drawable.almanac_red_0;
        }
        return resId;
    }

    @Override
    public int getAnimalDrawableResource(int num) {
        int resId;
        try {
            String name = "almanac_animal_red_" + num;
            String type = "drawable";

            // Same lookup by name as the number images, returning almanac_animal_red_0 when it
            // throws.
            resId = getResources().getIdentifier(name, type, context.getPackageName());

        } catch (Exception e) {
            Logger.w("GreenAlmanacView", "没有找到资源文件!", e);
            resId = R.drawable.almanac_animal_red_0;
        }
        return resId;
    }
}
