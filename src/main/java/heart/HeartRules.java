/*
 * Maps an action type to heart counts: finishing either known type yields 10, and the other two
 * lookups yield 0 for every type.
 */
package heart;

public class HeartRules {

    public static final int ADD_GOD = 0;

    public static final int ADD_GONGPING = 1;

    public static int getFinishHearts(int type) {
        switch (type) {
            case ADD_GOD:
                return 10;
            case ADD_GONGPING:
                return 10;
        }
        // Any type other than the two constants earns no hearts.
        return 0;
    }

    public static int getGongPingHeart(int type) {
        switch (type) {
            case ADD_GOD:
                return 0;
            case ADD_GONGPING:
                return 0;
        }
        return 0;
    }

    public static int getTaoCanHeart(int type) {
        switch (type) {
            case ADD_GOD:
                return 0;
            case ADD_GONGPING:
                return 0;
        }
        return 0;
    }

}
