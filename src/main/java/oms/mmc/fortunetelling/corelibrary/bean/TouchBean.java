package oms.mmc.fortunetelling.corelibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the class room's articles (requestClassRoom): the articles and whether more pages
 * follow.
 */
public class TouchBean implements Serializable {
    private List<ItemsBean> items;
    private boolean has_more;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /** One article: its title, view count, cover image and the page it opens. */
    public static class ItemsBean implements Serializable {
        private String title;
        private String views;
        private String img_url;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
