package com.velviria.belnetor.bean;

import java.util.List;

/**
 * A card of the almanac detail screen with a grid of key words and a list of explanations.
 */
public class HlDetailBean extends HlDetailBaseBean {

    public List<String> titleList;
    public List<BottomBean> contentList;

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<BottomBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<BottomBean> contentList) {
        this.contentList = contentList;
    }

    /** One explanation row: a title and its text. */
    public static class BottomBean {
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
