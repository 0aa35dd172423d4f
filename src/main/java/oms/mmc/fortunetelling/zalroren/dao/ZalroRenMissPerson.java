package oms.mmc.fortunetelling.zalroren.dao;

/**
 * Entity mapped to table "ZALRO_REN_MISS_PERSON". A remembered person, with the package of offerings last used and when it runs out.
 */
public class ZalroRenMissPerson {

    private Long id;
    private Integer missid;
    private String name;
    private Integer packageid;
    private Long surplustime;

    public ZalroRenMissPerson() {
    }

    public ZalroRenMissPerson(Long id) {
        this.id = id;
    }

    public ZalroRenMissPerson(Long id, Integer missid, String name, Integer packageid, Long surplustime) {
        this.id = id;
        this.missid = missid;
        this.name = name;
        this.packageid = packageid;
        this.surplustime = surplustime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMissid() {
        return missid;
    }

    public void setMissid(Integer missid) {
        this.missid = missid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPackageid() {
        return packageid;
    }

    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }

    public Long getSurplustime() {
        return surplustime;
    }

    public void setSurplustime(Long surplustime) {
        this.surplustime = surplustime;
    }

}
