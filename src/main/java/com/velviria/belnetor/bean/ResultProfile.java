package com.velviria.belnetor.bean;

import java.io.Serializable;

/**
 * The birth profile of a date-picking search: the zodiac animal, life palace (命宫) and the four
 * pillars (八字) of the man and of the woman.
 */
public class ResultProfile implements Serializable {

    public Item male;
    public Item female;

    public static class Item implements Serializable {
        public String zodiac;
        public String life;
        public Bazi bazi;
    }

    public static class Bazi implements Serializable {
        public String y;
        public String m;
        public String d;
        public String h;

        /** The four pillars, year to hour, separated by spaces. */
        public String getString() {
            return y + " " + m + " " + d + " " + h;
        }
    }
}
