/*
 * Plain data holder that groups a list of FuXingData entries under one string key. Each entry
 * carries three strings. Both levels expose public fields plus getters and setters that read and
 * write those same fields. The outer toString nests each entry's own toString inside its output.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean;

import java.util.List;

public class FuXingBean{

    public String key;
    public List<FuXingData> mContents;

    /**
     * The no-argument constructor leaves key and mContents null, so callers must set them before
     * walking the list.
     */
    public FuXingBean(){}

    public FuXingBean(String key, List<FuXingData> mContents) {
        this.key = key;
        this.mContents = mContents;
    }
    
    public String getKey() {
        return key;
    }
    
    public List<FuXingData> getmContents() {
        return mContents;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public void setmContents(List<FuXingData> mContents) {
        this.mContents = mContents;
    }
    
    @Override
    public String toString() {
        // String concatenation calls the list's toString, which prints each element in the
        // FuXingData form shown below; a null list prints as null.
        return "FuXingBean{" +
                "key='" + key + '\'' +
                ", mContents=" + mContents +
                '}';
    }

    /**
     * 每个副星的信息包括：
     * fuxing ：副星title
     * title : 副星名字
     * content:副星的介绍
     */
    public static class FuXingData{

        public String fuxing;
        public String title;
        public String content;
        
        public FuXingData(){}

        public FuXingData(String fuxing, String title, String content) {
            this.fuxing = fuxing;
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }
        
        public String getFuxing() {
            return fuxing;
        }
        
        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFuxing(String fuxing) {
            this.fuxing = fuxing;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // String concatenation turns null fields into the text null, so this never fails on a
            // partly filled entry.
            return "FuXingData{" +
                    "fuxing='" + fuxing + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
