package oms.mmc.fortunetelling.corelibrary.model;

/**
 * A saved web page of the old web screens (TalvaVanFragment's "添加书签"): its title, address, the
 * user who saved it and whether it was removed (is_del 1). id is the stored row's id, set once the
 * bookmark is saved (empty before).
 */
public class BookMark {

    private String id;
    private String site_title;
    private String site_url;
    private int is_del;
    private int user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSite_title() {
        return site_title;
    }

    public void setSite_title(String site_title) {
        this.site_title = site_title;
    }

    public String getSite_url() {
        return site_url;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
