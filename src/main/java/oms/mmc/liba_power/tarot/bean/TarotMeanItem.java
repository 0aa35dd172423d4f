package oms.mmc.liba_power.tarot.bean;

import java.io.Serializable;

/**
 * One section of a card's meaning (what it stands for, its explanation, love, money, reversed,
 * career); type is the section's place in the detail list (0 to 5).
 */
public class TarotMeanItem implements Serializable {
    private String title;
    private String dec;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
