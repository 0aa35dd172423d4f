package oms.mmc.mingpanyunshi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad block's answer (api/v1/advertisement, read by Gson): groups (ListBeanX) each with a
 * name and its pictures (ListBean: title, picture address, link address).
 */
public class Ad implements Serializable {

    private List<ListBeanX> list = new ArrayList<>();

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX implements Serializable {
        private String name;
        private List<ListBean> list = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private String pic_url;
            private String link_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }
    }
}
