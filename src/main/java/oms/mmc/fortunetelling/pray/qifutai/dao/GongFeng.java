package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * Entity mapped to table "GONG_FENG". An offering made to a god while offline, kept until it is uploaded.
 */
public class GongFeng {

    private Long id;
    private String userid;
    private Integer godid;
    private Long usergodid;
    private Integer offerid;
    private Long time;

    public GongFeng() {
    }

    public GongFeng(Long id) {
        this.id = id;
    }

    public GongFeng(Long id, String userid, Integer godid, Long usergodid, Integer offerid, Long time) {
        this.id = id;
        this.userid = userid;
        this.godid = godid;
        this.usergodid = usergodid;
        this.offerid = offerid;
        this.time = time;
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

    public Integer getGodid() {
        return godid;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public Long getUsergodid() {
        return usergodid;
    }

    public void setUsergodid(Long usergodid) {
        this.usergodid = usergodid;
    }

    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
