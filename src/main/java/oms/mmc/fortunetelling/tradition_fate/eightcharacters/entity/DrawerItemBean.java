/*
 * Holds an int image id and a title for one drawer entry; the no-argument constructor leaves them
 * at 0 and null.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

public class DrawerItemBean {
    public int imgId;
    public String title;

    public DrawerItemBean() {
    }

    public DrawerItemBean(int imgid, String title) {
        this.imgId = imgid;
        this.title = title;
    }
}
