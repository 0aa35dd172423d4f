package com.velviria.belnetor.bean;

import java.io.Serializable;

/**
 * One date-picking (择日) item: a yi/ji entry of R.array.almanac_yiji_list. It travels in intents
 * ("ext_data"), and the collection table keeps it as JSON.
 */
public class ZeriType implements Serializable {

    /** The entry's text, matched against a day's yi/ji text. */
    public String name;
    /** Index in R.array.almanac_yiji_list and R.array.almanac_yiji_analysis; -1 for none. */
    public int id = -1;
    /** true: days suited for it (宜); false: days to avoid it (忌). */
    public boolean isYi;
    /** Two-person item (结婚): both birth dates are asked for. */
    public boolean isDouble;
    /** Name shown instead of name, when set. */
    public String shownName;
    /** The user turned on the birth (八字) filter for this search. */
    public boolean useBazi;
    /** Opened from the date-picking list, whose title reads "择…吉日". */
    public boolean isZeri;

    public ZeriType() {
    }

    public ZeriType(String name, int id, boolean isYi, boolean isDouble) {
        this.name = name;
        this.id = id;
        this.isYi = isYi;
        this.isDouble = isDouble;
        this.isZeri = true;
    }
}
