package app.wish;

/**
 * wish 种类
 * 1 平时愿望 2 新年愿望
 */
public class WishType {
    public static final int NOMAL = 1;
    public static final int NEW_YEAR = 2;

    /**
     * 判断是否是新年愿望
     *
     * @param wishtype 1代表平时愿望，2代表新年愿望
     */
    public static boolean isNewYear(int wishtype) {
        // Anything other than 2 is treated as not new year, including 1 and unknown values.
        return NEW_YEAR == wishtype;
    }


}
