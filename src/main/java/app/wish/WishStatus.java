/*
 * Defines wish status codes 1 and 2, with predicates that test an int status by equality. Any
 * other value, such as 0, makes both predicates false.
 */
package app.wish;

/**
 * 愿望状态<br>
 * 1 祈愿中<br/>
 * 2 还愿
 */
public class WishStatus {
    //祈愿中
    public static final int WISHING_STATUS = 1;
    //还愿
    public static final int RETURN_WISH_STATUS = 2;

    /**
     * 判断是否是祈愿中
     */
    public static boolean isPrayWish(int wishstatus) {
        return WishStatus.WISHING_STATUS == wishstatus;
    }

    /**
     * 判断是否是还愿
     */
    public static boolean isBackWish(int wishstatus) {
        return WishStatus.RETURN_WISH_STATUS == wishstatus;
    }
}
