package oms.mmc.aldalor.bean;

import java.util.List;

/**
 * One page of the user's own wishes: the page counters and the wishes on it.
 */
public class TreeMyWishBean implements BaseAldaLorData {

    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
