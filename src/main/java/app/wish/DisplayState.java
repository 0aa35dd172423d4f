/*
 * Maps the string flags "1" and "0" to shown and hidden. Each check calls equals on the constant,
 * so a null state yields false instead of throwing.
 */
package app.wish;

public class DisplayState {

    /**
     * 显示
     */
    public static final String DISPLAY = "1";
    /**
     * 隐藏
     */
    public static final String HIDE = "0";

    /**
     * 判断是否显示
     */
    public static boolean isDisplay(String state) {
        return DisplayState.DISPLAY.equals(state);
    }

    /**
     * 判断是否隐藏
     */
    public static boolean isHide(String state) {
        return DisplayState.HIDE.equals(state);
    }
}
