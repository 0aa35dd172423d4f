package oms.mmc.fortunetelling.independent.elrevan.provider;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The serialized "key" column of a stored ZiWei chart (PersonProvider.getPersonKey /
 * cursorToPerson): the birth data and the paid items of the person.
 */
public class PayKey implements Serializable {

    private static final long serialVersionUID = 1L;

    boolean sample;
    int gender;
    int type;
    int year;
    int month;
    int day;
    int time;
    HashMap<String, PayData> mPayItem;
}
