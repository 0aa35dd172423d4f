/*
 * Callback for the return, hang and buy actions. The first two receive an opaque tag.
 */
package app.wish;

public interface WishActionListener {

    /**
     * 点击了返还
     */
    void onClickReturn(Object tag);

    /**
     * 点击了保存
     */
    void onClickHang(Object tag);

    void onClickBuy();
}
