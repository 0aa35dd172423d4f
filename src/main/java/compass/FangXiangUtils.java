package compass;

import com.velviria.belnetor.impl.CommonData;

/**
 * Compass degrees to directions, in 45° sectors centred on each direction, as the compass page
 * names them: north is 337.5° to 22.5°, north-east 22.5° to 67.5°, and so on clockwise.
 */
public class FangXiangUtils {

    /** The direction of a compass degree; any whole number is taken modulo 360 (-1 is 359°, north). */
    public static CommonData.FangXiang getFangXiang(int degree) {
        int deg = ((degree % 360) + 360) % 360;
        int sector = (int) (((deg + 22.5) % 360) / 45);
        return CommonData.FangXiang.values()[sector];
    }
}
