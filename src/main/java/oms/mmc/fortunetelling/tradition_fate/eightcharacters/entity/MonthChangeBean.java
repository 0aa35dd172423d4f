/*
 * Holds a nongli string, a gongli string and an int image id. The empty constructor leaves them
 * null, null and 0.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

public class MonthChangeBean {
    public String nongli;
    public String gongli;
    public int imgid;

    public MonthChangeBean() {
    }

    public MonthChangeBean(String nongli, String gongli, int imgid) {
        this.nongli = nongli;
        this.gongli = gongli;
        this.imgid = imgid;
    }
}
