package com.velviria.belnetor.bean;

import java.io.Serializable;

/**
 * One block of the date-picking detail and share pages (吉时, 方位, 利月, 相冲): its title and text.
 */
public class ZeriDetailItemData implements Serializable {

    public String title;
    public String detail;

    public ZeriDetailItemData(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
