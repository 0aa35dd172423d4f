/*
 * Plain data holder for one row of the COMPLETE_WISH table, read and written by CompleteWishDao.
 * Every field is a boxed type, so a null stands for a SQL NULL column and is left unbound on
 * insert. The full constructor's parameter order follows the DAO's column order.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * 己完成的心愿
 */

public class CompleteWish {
    /**
     * id
     */
    private Long id;
    /**
     * Stored in USERID, separate from userName in USER_NAME.
     */
    private String userid;
    /**
     * 用户名
     */
    private String userName;
    /**
     * Stored in the USERGODID column.
     */
    private Integer usergodid;
    /**
     * 心愿内容
     */
    private String content;
    /**
     * 神仙id
     */
    private Integer godid;
    /**
     * 连续天数
     */
    private Integer continue_days;
    /**
     * 总天数
     */
    private Integer total_days;
    /**
     * Stored in APP_TYPE; the class itself gives no meaning to the values.
     */
    private Integer app_type;

    private Integer is_open;
    private Integer is_complete;
    private Integer status;
    /**
     * 赠送的香火数量
     */
    private Integer hearts;
    /**
     * 心愿体会
     */
    private String experience;
    /**
     * The three time fields are Longs held as SQLite INTEGER columns.
     */
    private Long create_time;
    /**
     * 参拜结束的时间
     */
    private Long complete_time;
    private Long update_time;

    /**
     * No-arg constructor; all fields start as null.
     */
    public CompleteWish() {
    }

    public Integer getApp_type() {
        return app_type;
    }

    public Long getComplete_time() {
        return complete_time;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns an Integer, so assigning it to an int throws NullPointerException when the column
     * was NULL.
     */
    public Integer getContinue_days() {
        return continue_days;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public String getExperience() {
        return experience;
    }

    public Integer getGodid() {
        return godid;
    }

    public Integer getHearts() {
        return hearts;
    }

    /**
     * Also returned by CompleteWishDao.getKey as the entity's key.
     */
    public Long getId() {
        return id;
    }

    public Integer getIs_complete() {
        return is_complete;
    }

    public Integer getIs_open() {
        return is_open;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotal_days() {
        return total_days;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUsergodid() {
        return usergodid;
    }

    public String getUserid() {
        return userid;
    }

    public void setApp_type(Integer app_type) {
        this.app_type = app_type;
    }

    public void setComplete_time(Long complete_time) {
        this.complete_time = complete_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContinue_days(Integer continue_days) {
        this.continue_days = continue_days;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    /**
     * CompleteWishDao.updateKeyAfterInsert calls this with the row id of a fresh insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_complete(Integer is_complete) {
        this.is_complete = is_complete;
    }

    public void setIs_open(Integer is_open) {
        this.is_open = is_open;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal_days(Integer total_days) {
        this.total_days = total_days;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsergodid(Integer usergodid) {
        this.usergodid = usergodid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public CompleteWish(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow column order 0 to 16, and CompleteWishDao.readEntity passes cursor columns
     * positionally. Reordering them here would silently swap values of the same type.
     */
    public CompleteWish(Long id, String userid, String userName, Integer usergodid, String content, Integer godid, Integer continue_days, Integer total_days, Integer app_type, Integer is_open, Integer is_complete, Integer status, Integer hearts, String experience, Long create_time, Long complete_time, Long update_time) {
        this.id = id;
        this.userid = userid;
        this.userName = userName;
        this.usergodid = usergodid;
        this.content = content;
        this.godid = godid;
        this.continue_days = continue_days;
        this.total_days = total_days;
        this.app_type = app_type;
        this.is_open = is_open;
        this.is_complete = is_complete;
        this.status = status;
        this.hearts = hearts;
        this.experience = experience;
        this.create_time = create_time;
        this.complete_time = complete_time;
        this.update_time = update_time;
    }
}
