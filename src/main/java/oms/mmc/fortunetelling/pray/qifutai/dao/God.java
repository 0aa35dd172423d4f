package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * Entity mapped to table "GOD". A god of the hall as the server lists it: faction groups gods into tabs, sort orders them.
 */
public class God {

    private Integer id;
    private String name;
    private String type;
    private String url;
    private String label_image;
    private String introduce;
    private Integer faction;
    private Integer sort;

    public God() {
    }

    public God(Integer id) {
        this.id = id;
    }

    public God(Integer id, String name, String type, String url, String label_image, String introduce, Integer faction, Integer sort) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.label_image = label_image;
        this.introduce = introduce;
        this.faction = faction;
        this.sort = sort;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel_image() {
        return label_image;
    }

    public void setLabel_image(String label_image) {
        this.label_image = label_image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Integer getFaction() {
        return faction;
    }

    public void setFaction(Integer faction) {
        this.faction = faction;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

}
