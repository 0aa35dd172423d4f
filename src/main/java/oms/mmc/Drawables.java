package oms.mmc;

/**
 * Drawable ids the push notifications name (equal to the R values).
 */
public final class Drawables {

    public static final int oms_mmc_push_icon = R.drawable.oms_mmc_push_icon;
    public static final int oms_mmc_transparent = R.drawable.oms_mmc_transparent;

    private Drawables() {
    }
}
