/*
 * Plain mutable data holder for one splash entry: each of its fifteen private fields has a getter
 * that returns it and a setter that stores the given value as is, with no checks or conversions.
 */
package mmc.library.model;

public class SplashBean {
    private String action_parameter;
    /**
     * Int fields read as 0 until their setter runs, while String fields read as null.
     */
    private int action_type;
    private String ad_parameter;
    private String description;
    /**
     * Both timestamps are kept as raw strings and never parsed here, so any date comparison has to
     * be done by the caller.
     */
    private String effected_at;
    private String expired_at;
    private int id;
    private int interval_time;
    /**
     * The two flags are Strings rather than booleans, so callers compare their text instead of
     * testing a boolean.
     */
    private String is_ad;
    private String is_skippable;
    private int limit_time;
    private String media_type;
    private String media_url;
    private int skip_time;
    private String type;

    public String getAction_parameter() {
        return action_parameter;
    }

    public int getAction_type() {
        return action_type;
    }

    public String getAd_parameter() {
        return ad_parameter;
    }

    public String getDescription() {
        return description;
    }

    public String getEffected_at() {
        return effected_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public int getId() {
        return id;
    }

    public int getInterval_time() {
        return interval_time;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public String getIs_skippable() {
        return is_skippable;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMedia_url() {
        return media_url;
    }

    public int getSkip_time() {
        return skip_time;
    }

    public String getType() {
        return type;
    }

    public void setAction_parameter(String action_parameter) {
        this.action_parameter = action_parameter;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setAd_parameter(String ad_parameter) {
        this.ad_parameter = ad_parameter;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffected_at(String effected_at) {
        this.effected_at = effected_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public void setIs_skippable(String is_skippable) {
        this.is_skippable = is_skippable;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setSkip_time(int skip_time) {
        this.skip_time = skip_time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
