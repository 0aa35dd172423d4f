package oms.mmc.fortunetelling.zalroren.dao;

/**
 * Entity mapped to table "ZALRO_REN_TAO_CAN". A package of offerings sold for online worship; data holds its items (JSON).
 */
public class ZalroRenTaoCan {

    private Long id;
    private Integer packageid;
    private String packagename;
    private String packagepic;
    private Integer price;
    private Integer count;
    private Integer category;
    private String content;
    private String data;

    public ZalroRenTaoCan() {
    }

    public ZalroRenTaoCan(Long id) {
        this.id = id;
    }

    public ZalroRenTaoCan(Long id, Integer packageid, String packagename, String packagepic, Integer price, Integer count, Integer category, String content, String data) {
        this.id = id;
        this.packageid = packageid;
        this.packagename = packagename;
        this.packagepic = packagepic;
        this.price = price;
        this.count = count;
        this.category = category;
        this.content = content;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPackageid() {
        return packageid;
    }

    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getPackagepic() {
        return packagepic;
    }

    public void setPackagepic(String packagepic) {
        this.packagepic = packagepic;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
