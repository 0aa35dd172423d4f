/*
 * Plain data object for an order row handled by ScoreOrderDao. It has a Long id, a Long user id,
 * the order content and order id as text, and an Integer status, with plain accessors and a
 * logging toString.
 */
package app.data;

public class ScoreOrderEntity {

    public Long id;
    /**
     * 用户id.
     */
    public Long userid;
    /**
     * 订单内容。
     */
    public String content;
    /**
     * 订单id.
     */
    public String orderid;
    /**
     * 订单状态.
     */
    public Integer status;

    public ScoreOrderEntity() {
    }

    public ScoreOrderEntity(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order. The id and userid parameters are both Long, so passing them in
     * swapped order compiles without any error.
     */
    public ScoreOrderEntity(Long id, Long userid, String content, String orderid, Integer status) {
        this.id = id;
        this.userid = userid;
        this.content = content;
        this.orderid = orderid;
        this.status = status;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserid() {
        return this.userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderid() {
        return this.orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Quotes only the two String fields; for example, it prints ScoreOrder{id=1, userid=2,
     * content='c', orderid='o', status=0}.
     */
    @Override
    public String toString() {
        return "ScoreOrder{" +
                "id=" + id +
                ", userid=" + userid +
                ", content='" + content + '\'' +
                ", orderid='" + orderid + '\'' +
                ", status=" + status +
                '}';
    }
}
