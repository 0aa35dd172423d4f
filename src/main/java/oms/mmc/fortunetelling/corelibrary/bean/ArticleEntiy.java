package oms.mmc.fortunetelling.corelibrary.bean;

/** One article of a search result's "news.items", parsed with Gson: its title, picture and page. */
public class ArticleEntiy {

    private String title;
    private String img_url;
    private String web_url;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getWeb_url() {
        return web_url;
    }
}
