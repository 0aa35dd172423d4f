package constants;

import oms.mmc.liba_fudai.R;

/**
 * The blessing texts of each bag, indexed by the bag's grid position (R.array.fb_gongxiao order).
 */
public class BagConstants {
    public static final int[] FB_MESSAGE = {
            R.array.fb_message_0, R.array.fb_message_1, R.array.fb_message_2,
            R.array.fb_message_3, R.array.fb_message_4, R.array.fb_message_5,
            R.array.fb_message_6, R.array.fb_message_7, R.array.fb_message_8,
            R.array.fb_message_9, R.array.fb_message_10, R.array.fb_message_11
    };
}
