/*
 * Plain data holder for one USER_GONG_PING row, which UserGongPingDao maps to the _id, OFFERID,
 * NUMS and USERID columns; every field is nullable, and a null id means the row has no key yet.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * Entity mapped to table "USER_GONG_PING".
 */
public class UserGongPing {

    private Long id;
    private Integer offerid;
    private Integer nums;
    private String userid;

    public UserGongPing() {
    }

    /**
     * Sets only the key and leaves the other fields null.
     */
    public UserGongPing(Long id) {
        this.id = id;
    }

    public UserGongPing(Long id, Integer offerid, Integer nums, String userid) {
        this.id = id;
        this.offerid = offerid;
        this.nums = nums;
        this.userid = userid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
