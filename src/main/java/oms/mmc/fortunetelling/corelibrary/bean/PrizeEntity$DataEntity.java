package oms.mmc.fortunetelling.corelibrary.bean;

/**
 * One prize record. Times are kept as raw strings and never parsed here, so format and time zone
 * are whatever the source supplied; every field keeps its default (0 or null) until set.
 */
public class PrizeEntity$DataEntity {

    /**
     * Int flags and types hold whatever value was set; none is range-checked, so callers must
     * handle codes outside the PrizeEntity constants.
     */
    private int big_type;
    private String code;
    private String create_time;
    private String expired_time;
    private int fu_type;
    private String id;
    private int is_over;
    private String name;
    /**
     * Count for this record; zero or negative values are stored unchanged.
     */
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
