package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * One offering inside a package (an entry of GongPing.packages_list).
 */
public class TaoCanGongPing {
    private Integer offerid;
    private Integer type;
    private String name;
    private String url;
    private String descritption;
    private Integer subclassification;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescritption() {
        return descritption;
    }

    public void setDescritption(String descritption) {
        this.descritption = descritption;
    }

    public Integer getSubclassification() {
        return subclassification;
    }
}
