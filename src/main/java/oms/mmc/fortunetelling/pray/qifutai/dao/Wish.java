package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * Entity mapped to table "WISH". A wish made before one of the user's gods.
 */
public class Wish {

    private Long id;
    private String userid;
    private String userName;
    private Long usergodid;
    private String content;
    private Integer godid;
    private Integer total_days;
    private Long create_time;
    private Long complete_time;

    public Wish() {
    }

    public Wish(Long id) {
        this.id = id;
    }

    public Wish(Long id, String userid, String userName, Long usergodid, String content, Integer godid, Integer total_days, Long create_time, Long complete_time) {
        this.id = id;
        this.userid = userid;
        this.userName = userName;
        this.usergodid = usergodid;
        this.content = content;
        this.godid = godid;
        this.total_days = total_days;
        this.create_time = create_time;
        this.complete_time = complete_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getUsergodid() {
        return usergodid;
    }

    public void setUsergodid(Long usergodid) {
        this.usergodid = usergodid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGodid() {
        return godid;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public Integer getTotal_days() {
        return total_days;
    }

    public void setTotal_days(Integer total_days) {
        this.total_days = total_days;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Long getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(Long complete_time) {
        this.complete_time = complete_time;
    }

}
