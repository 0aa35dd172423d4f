package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * One page of prize records; getters and setters only, and the field names follow the snake_case
 * keys of the data it is filled from. Lists may be null if never set.
 */
public class PrizeEntity {

    /**
     * Prize kind codes 1 to 7; nothing in this class checks a record's type against them, so new
     * kinds need a new constant here.
     */
    public static final int PRIZE_GUAGUA = 4;
    public static final int PRIZE_SHIWU = 3;
    public static final int PRIZE_DAIJIN = 2;
    public static final int PRIZE_ZAIXIAN = 1;
    public static final int PRIZE_JIFEN = 5;
    public static final int PRIZE_FU = 6;
    public static final int PRIZE_SECRET = 7;

    private int current_page;
    private List<PrizeEntity$DataEntity> lists;
    private int timestamp;
    private int total_page;

    public int getCurrent_page() {
        return current_page;
    }

    public List<PrizeEntity$DataEntity> getLists() {
        return lists;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLists(List<PrizeEntity$DataEntity> lists) {
        this.lists = lists;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
