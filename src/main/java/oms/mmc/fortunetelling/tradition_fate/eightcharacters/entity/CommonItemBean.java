/*
 * Holds a title and content pair for one fixed-format item. The pair is set through the
 * constructor or the setters.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * 公用的固定格式Item实体类
 */
public class CommonItemBean {
    public String mTitle;
    public String mContent;

    /**
     * Leaves both fields null until the setters are called.
     */
    public CommonItemBean() {

    }

    public CommonItemBean(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Wraps each field in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "CommonFragmentItemBean{" + "mTitle='" + mTitle + '\'' + ", mContent='" + mContent + '\'' + '}';
    }
}
