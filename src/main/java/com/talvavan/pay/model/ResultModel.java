package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the pay service's list answers: {"list": [...], "meta": {"page": {...}}}.
 */
public class ResultModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<T> list;
    private MetaModel meta;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public static class MetaModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private PageModel page;

        public PageModel getPage() {
            return page;
        }

        public void setPage(PageModel page) {
            this.page = page;
        }
    }

    public static class PageModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private int current;
        @SerializedName("per_page")
        private int perPage;
        private int total;
        @SerializedName("total_page")
        private int totalPage;

        public int getCurrent() {
            return current;
        }

        public int getPerPage() {
            return perPage;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
