/*
 * Defines the integer plate levels 0, 1 and 2, with predicates that compare a given level to one
 * of them by plain equality.
 */
package app.wish;

public class PlateLevel {

    /**
     * 免费级
     */
    public static final int freeLevel = 0;

    /**
     * 自己写的愿牌级
     */
    public static final int nomalLevel = 1;

    /**
     * 付费级
     */
    public static final int heightLevel = 2;

    /**
     * 判断选中的级别是免费的
     */
    public static boolean isFreePlate(int userLevel) {
        return PlateLevel.freeLevel == userLevel;
    }

    /**
     * 判断选中的级别是自己写的愿牌
     */
    public static boolean isMySelfPlate(int userLevel) {
        // This test is identical to isNomalPlate, since both compare against level 1, so the two
        // always return the same result.
        return PlateLevel.nomalLevel == userLevel;
    }

    /**
     * 判断选中的级别是高级
     */
    public static boolean isHeightPlate(int userLevel) {
        return PlateLevel.heightLevel == userLevel;
    }

    /**
     * 判断选中的级别是普通级
     */
    public static boolean isNomalPlate(int userLevel) {
        return PlateLevel.nomalLevel == userLevel;
    }

    /**
     * 判断级别
     */
    public static boolean isTargetLevel(int userLevel, int level) {
        // This is a general form of the checks above, for example isTargetLevel(2, heightLevel) is
        // true.
        return userLevel == level;
    }
}
