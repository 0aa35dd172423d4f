package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * One offering laid before a user's god: which offering (offerid), its slot type and when it was
 * offered (seconds).
 */
public class Offer {
    private Integer offerid;
    private Integer type;
    private Long create_time;

    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
}
