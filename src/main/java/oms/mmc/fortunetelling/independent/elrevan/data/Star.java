/*
 * Holds one star of a palace: its display texts, its level, its place on the chart and a link to a
 * partner star. The six-argument constructor derives level, xingxiang and targetId from the id
 * alone. The three-argument constructor takes the level directly and leaves id at
 * Integer.MAX_VALUE and targetId at -1. Stars sort by id through compareTo, and clone gives a
 * field-by-field copy.
 */
package oms.mmc.fortunetelling.independent.elrevan.data;

/** 宫内的星 数据结构。 */
public class Star implements Comparable<Star>, Cloneable {

    /** 普通星耀 */
    public static final int LEVEL_TOP = 0;
    /**
     * Only the levels 0, 1, 3 and 5 are used, and these are exactly the values the six-argument
     * constructor assigns by id.
     */
    public static final int LEVEL_HIGHT = 1;
    public static final int LEVEL_MIDDLE = 3;
    public static final int LEVEL_LOW = 5;

    /** 吉星 */
    public static final int XING_JI = 6;
    /** 凶星 */
    public static final int XING_XONG = 7;

    /**
     * Each row pairs two ids, and the constructor sets the targetId of either id to the other; for
     * example, id 21 gets 20 and id 20 gets 21.
     */
    public static final int[][] XINGGROUP =
            new int[][] {
                {16, 17},
                {18, 19},
                {20, 21},
                {22, 23},
                {24, 25},
                {26, 27}
            };

    /**
     * Integer.MAX_VALUE is kept by stars built without an id, so they sort after every real id.
     */
    public int id = Integer.MAX_VALUE;
    public String name;
    public Star huaxing = null; // 是否有【生年化气】
    public int level;
    public int wangdu = -1; // 旺度
    public String wangduName;
    public int index; // 在宫位图上的位置
    public String character;
    public String levelName;
    public String analysis;
    public int xingxiang;
    public int targetId = -1; // 对对相冲和成双吉星的另一颗星的ID
    public String tempName; // 临时用的名称
    public boolean flag = false;
    public String gongName;

    public Star(String name, int level, int index) {
        this.name = name;
        this.level = level;
        this.index = index;
    }

    public Star(
            int id, String name, String levelName, String character, String analysis, String gongName) {
        this.id = id;
        this.name = name;
        this.levelName = levelName;
        this.character = character;
        this.analysis = analysis;
        this.gongName = gongName;
        // Level by id: 0 gives 0, 1 to 13 give 1, 14 to 27 give 3, and any other id, negatives
        // included, gives 5. For example, id 20 gets level 3 and id 40 gets level 5.
        if (id == 0) {
            this.level = 0;
        } else if (id > 0 && id <= 13) {
            this.level = 1;
        } else if (id > 13 && id <= 27) {
            this.level = 3;
        } else {
            this.level = 5;
        }
        // Ids 14 to 21 become XING_JI and ids 22 to 27 become XING_XONG; every other id keeps the
        // default 0.
        if (id > 13 && id < 22) {
            xingxiang = XING_JI;
        } else if (id > 21 && id < 28) {
            xingxiang = XING_XONG;
        }

        // Every grouped id is 16 or above, so smaller ids skip the scan and keep targetId -1. Id
        // 25, for example, matches row {24, 25} and gets 24.
        if (id > 15) {
            for (int i = 0, j = XINGGROUP.length; i < j; i++) {
                int[] apair = XINGGROUP[i];

                if (id == apair[0]) {
                    this.targetId = apair[1];
                } else if (id == apair[1]) {
                    this.targetId = apair[0];
                }
            }
        }
    }

    @Override
    public Star clone() {
        Star star = null;
        try {
            // Object.clone copies the fields one by one, so the copy's huaxing points to the same
            // Star as the original's. Because Star implements Cloneable, the catch branch is not
            // reached and null is not returned.
            star = (Star) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return star;
    }

    /**
     * Integer.compare is used instead of subtracting ids, which would overflow when one id is
     * Integer.MAX_VALUE.
     */
    @Override
    public int compareTo(Star another) {
        // Stars are ordered by id; two stars with the same id compare as equal.
        return Integer.compare(this.id, another.id);
    }

    public Star getHuaxing() {
        return huaxing;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTempName() {
        return tempName;
    }

    public int getWangdu() {
        return wangdu;
    }

    public String getWangduName() {
        return wangduName;
    }

    public int getXingxiang() {
        return xingxiang;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    @Override
    public String toString() {
        // huaxing is printed through its own toString, so a linked huaxing star is printed in full
        // inside this one.
        return "Star{"
                + "id="
                + id
                + ", name='"
                + name
                + '\''
                + ", huaxing="
                + huaxing
                + ", level="
                + level
                + ", wangdu="
                + wangdu
                + ", wangduName='"
                + wangduName
                + '\''
                + ", index="
                + index
                + ", character='"
                + character
                + '\''
                + ", levelName='"
                + levelName
                + '\''
                + ", analysis='"
                + analysis
                + '\''
                + ", xingxiang="
                + xingxiang
                + ", targetId="
                + targetId
                + ", tempName='"
                + tempName
                + '\''
                + ", isFlag="
                + flag
                + ", gongName='"
                + gongName
                + '\''
                + '}';
    }
}
