/*
 * Groups five named sections of wish entries: new_year, max_praise, high_still, middle_still and
 * low_still. Each section is its own nested class holding a PageBean and a List of ListBean. The
 * five nested classes have identical fields and methods but are distinct types, so an object of
 * one cannot be assigned to a field of another. Each type has a toString, and printing the outer
 * object prints every section and every entry inside it.
 */
package oms.mmc.aldalor.bean;

import java.util.List;

public class TreeAllWishBean implements BaseAldaLorData {

    /**
     * Each section starts null until its setter is called, and the getters return null for a
     * section that was never set.
     */
    private NewYearBean new_year;
    private MaxPraiseBean max_praise;
    private HighStillBean high_still;
    private MiddleStillBean middle_still;
    private LowStillBean low_still;

    public HighStillBean getHigh_still() {
        return high_still;
    }

    public LowStillBean getLow_still() {
        return low_still;
    }

    public MaxPraiseBean getMax_praise() {
        return max_praise;
    }

    public MiddleStillBean getMiddle_still() {
        return middle_still;
    }

    public NewYearBean getNew_year() {
        return new_year;
    }

    public void setHigh_still(HighStillBean high_still) {
        this.high_still = high_still;
    }

    public void setLow_still(LowStillBean low_still) {
        this.low_still = low_still;
    }

    public void setMax_praise(MaxPraiseBean max_praise) {
        this.max_praise = max_praise;
    }

    public void setMiddle_still(MiddleStillBean middle_still) {
        this.middle_still = middle_still;
    }

    public void setNew_year(NewYearBean new_year) {
        this.new_year = new_year;
    }

    /**
     * Each section is printed through its own toString, so a null section prints as the word null.
     */
    @Override
    public String toString() {
        return "TreeAllWishBean{" +
                "new_year=" + new_year +
                ", max_praise=" + max_praise +
                ", high_still=" + high_still +
                ", middle_still=" + middle_still +
                ", low_still=" + low_still +
                '}';
    }

    /**
     * In this section the fields are declared after the accessors. The order has no effect on
     * behaviour.
     */
    public static class NewYearBean implements BaseAldaLorData{

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The list is stored as given, so later changes made through the caller's list reference
         * are visible through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        private PageBean page;
        private List<ListBean> list;

        /**
         * List.toString prints each ListBean through ListBean.toString inside square brackets; a
         * null list prints as null.
         */
        @Override
        public String toString() {
            return "NewYearBean{" +
                    "page=" + page +
                    ", list=" + list +
                    '}';
        }

    }

    /**
     * Same shape as NewYearBean: one PageBean and one List of ListBean with plain accessors.
     */
    public static class MaxPraiseBean implements BaseAldaLorData{

        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        @Override
        public String toString() {
            return "MaxPraiseBean{" +
                    "page=" + page +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * Same shape as the other sections; it differs only by type and by the name used in toString.
     */
    public static class HighStillBean implements BaseAldaLorData{

        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        @Override
        public String toString() {
            return "HighStillBean{" +
                    "page=" + page +
                    ", list=" + list +
                    '}';
        }

    }

    /**
     * Same shape as the other sections, kept as a separate type for the middle_still field.
     */
    public static class MiddleStillBean implements BaseAldaLorData{

        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        @Override
        public String toString() {
            return "MiddleStillBean{" +
                    "page=" + page +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * Same shape as the other sections, kept as a separate type for the low_still field.
     */
    public static class LowStillBean implements BaseAldaLorData{

        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        @Override
        public String toString() {
            return "LowStillBean{" +
                    "page=" + page +
                    ", list=" + list +
                    '}';
        }
    }
}
