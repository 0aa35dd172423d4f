package oms.mmc.fortunetelling.zalroren.dao;

/**
 * Entity mapped to table "ZALRO_REN_USER_TAO_CAN". How many uses of a bought package the user has left.
 */
public class ZalroRenUserTaoCan {

    private Long id;
    private Integer packageid;
    private Integer surplucount;
    private Integer count;
    private Integer price;

    public ZalroRenUserTaoCan() {
    }

    public ZalroRenUserTaoCan(Long id) {
        this.id = id;
    }

    public ZalroRenUserTaoCan(Long id, Integer packageid, Integer surplucount, Integer count, Integer price) {
        this.id = id;
        this.packageid = packageid;
        this.surplucount = surplucount;
        this.count = count;
        this.price = price;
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

    public Integer getSurplucount() {
        return surplucount;
    }

    public void setSurplucount(Integer surplucount) {
        this.surplucount = surplucount;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

}
