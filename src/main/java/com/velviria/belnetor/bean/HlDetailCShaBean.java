package com.velviria.belnetor.bean;

/**
 * A card of the almanac detail screen with one or two titled paragraphs (clash, fetus god, lucky
 * zodiacs).
 */
public class HlDetailCShaBean extends HlDetailBaseBean {

    public String title;
    public String content;
    public String twoTitle;
    public String twoContent;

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

    public String getTwoTitle() {
        return twoTitle;
    }

    public void setTwoTitle(String twoTitle) {
        this.twoTitle = twoTitle;
    }

    public String getTwoContent() {
        return twoContent;
    }

    public void setTwoContent(String twoContent) {
        this.twoContent = twoContent;
    }
}
