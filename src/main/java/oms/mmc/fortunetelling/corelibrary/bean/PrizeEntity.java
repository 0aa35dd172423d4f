/*
 * Data holder for one page of a paged prize list: the current and total page numbers, an integer
 * timestamp, and a list of DataEntity records, each with an id, user id, name, code, count, type
 * and status numbers, and time strings. The class only keeps what its setters are given and
 * parses, checks or converts nothing, so every int field starts at 0 and every String and the list
 * start as null.
 */
package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

public class PrizeEntity {

    /**
     * Prize type codes 1 to 7, declared out of numeric order; nothing in this class compares a
     * field against them.
     */
    public static final int PRIZE_GUAGUA = 4;
    public static final int PRIZE_SHIWU = 3;
    public static final int PRIZE_DAIJIN = 2;
    public static final int PRIZE_ZAIXIAN = 1;
    public static final int PRIZE_JIFEN = 5;
    public static final int PRIZE_FU = 6;
    public static final int PRIZE_SECRET = 7;

    private int current_page;
    private List<DataEntity> lists;
    /**
     * Held as an int, unlike the time fields of DataEntity, which are Strings.
     */
    private int timestamp;
    private int total_page;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until setLists is called.
     */
    public List<DataEntity> getLists() {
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

    public void setLists(List<DataEntity> lists) {
        this.lists = lists;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One record of the list; each getter and setter keeps the underscored field name, so every
     * accessor pairs one-to-one with a field.
     */
    public static class DataEntity {

        private int big_type;
        private String code;
        /**
         * Times are kept as raw Strings; no format is checked or parsed here.
         */
        private String create_time;
        private String expired_time;
        private int fu_type;
        private String id;
        /**
         * An int flag rather than a boolean, so any value, not just 0 or 1, is stored as given.
         */
        private int is_over;
        private String name;
        private int nums;
        private int small_type;
        private int status;
        private String update_time;
        private String user_id;

        public int getBig_type() {
            return big_type;
        }

        public String getCode() {
            return code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExpired_time() {
            return expired_time;
        }

        public int getFu_type() {
            return fu_type;
        }

        public String getId() {
            return id;
        }

        public int getIs_over() {
            return is_over;
        }

        public String getName() {
            return name;
        }

        public int getNums() {
            return nums;
        }

        public int getSmall_type() {
            return small_type;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setBig_type(int big_type) {
            this.big_type = big_type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setExpired_time(String expired_time) {
            this.expired_time = expired_time;
        }

        public void setFu_type(int fu_type) {
            this.fu_type = fu_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_over(int is_over) {
            this.is_over = is_over;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public void setSmall_type(int small_type) {
            this.small_type = small_type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
