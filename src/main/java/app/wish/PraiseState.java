/*
 * Holds the "yes" and "no" praise flags. isPraise is true only for exactly "yes" and false for
 * null or any other text.
 */
package app.wish;

public class PraiseState {
    /**
     * 已点赞
     */
    public static final String is_praise = "yes";
    /**
     * 未点赞
     */
    public static final String no_praise = "no";


    /**
     * 点赞状态判断
     */
    public static boolean isPraise(String ispraise) {
        return PraiseState.is_praise.equals(ispraise);
    }
}
