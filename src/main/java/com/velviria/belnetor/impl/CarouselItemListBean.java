package com.velviria.belnetor.impl;

import java.util.List;

/**
 * The carousel (ad) entries that the server sends and the almanac caches as JSON.
 */
public class CarouselItemListBean {

    public List<CarouselItemBean> list;

    /** One entry: its image, link, active time span (epoch seconds) and status (0 = off). */
    public static class CarouselItemBean {
        public String img;
        public String url;
        public long start_at;
        public long end_at;
        public int status;

        public String getImg() {
            return img;
        }

        public long getStartAt() {
            return start_at;
        }

        public long getEndAt() {
            return end_at;
        }

        public int getStatus() {
            return status;
        }
    }
}
