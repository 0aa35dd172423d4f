/*
 * Plain data holder for one row: an id, product name, price, picture and ids, free text and a
 * count, with no logic beyond getters and setters. Every field is a boxed type, so any of them can
 * be null and unboxing a null value throws. The empty and id-only constructors leave the remaining
 * fields null.
 */
package oms.mmc.fortunetelling.jibai.dao;

public class ZalroRenGongPing {

    private Long id;
    private String productname;
    /**
     * The price is kept as a nullable Float, so reading it as a primitive float needs a null check
     * first.
     */
    private Float productprice;
    private String content;
    private Integer categoryid;
    private Integer productid;
    private String productpic;
    private Integer count;

    public ZalroRenGongPing() {
    }

    public ZalroRenGongPing(Long id) {
        this.id = id;
    }

    /**
     * Assigns the arguments in field order; categoryid, productid and count are all Integer, so
     * swapping two of them still compiles and silently stores wrong values.
     */
    public ZalroRenGongPing(Long id, String productname, Float productprice, String content, Integer categoryid, Integer productid, String productpic, Integer count) {
        this.id = id;
        this.productname = productname;
        this.productprice = productprice;
        this.content = content;
        this.categoryid = categoryid;
        this.productid = productid;
        this.productpic = productpic;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public Float getProductprice() {
        return productprice;
    }

    public void setProductprice(Float productprice) {
        this.productprice = productprice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public String getProductpic() {
        return productpic;
    }

    public void setProductpic(String productpic) {
        this.productpic = productpic;
    }

    /**
     * Returns null when no count was set, as with the empty and id-only constructors.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
