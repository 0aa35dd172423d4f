package oms.mmc.liba_power.tarot.bean;

import java.io.Serializable;

/** Reply of the card-meaning request; the meanings are in data. */
public class TarotMeanResult implements Serializable {
    private int code;
    private String msg;
    private TarotMeanData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TarotMeanData getData() {
        return data;
    }
}
