package oms.mmc.aldalor.bean;

/**
 * Paging of a wish list answer: the page returned and how many pages there are.
 */
public class PageBean {
    private int current;
    private int total_page;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
