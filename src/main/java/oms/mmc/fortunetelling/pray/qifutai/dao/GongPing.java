package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * Entity mapped to table "GONG_PING". An offering (or, with type -1, a package entry) as the server lists it.
 */
public class GongPing {

    private Integer id;
    private Integer offerid;
    private Integer type;
    private Integer subclassification;
    private String name;
    private String description;
    private String url;
    private String extend_url;
    private Integer nums;
    private Integer score;
    private Long create_time;
    private Integer remain;
    private String userid;
    private String background_url;
    private String background_color;
    private Integer status;
    private Integer is_show;
    private Integer grant_fude_num;
    private String detail_content;
    private String start_date;
    private String end_date;
    private String packages_list;
    private String packages_nums;

    public GongPing() {
    }

    public GongPing(Integer id) {
        this.id = id;
    }

    public GongPing(Integer id, Integer offerid, Integer type, Integer subclassification, String name, String description, String url, String extend_url, Integer nums, Integer score, Long create_time, Integer remain, String userid, String background_url, String background_color, Integer status, Integer is_show, Integer grant_fude_num, String detail_content, String start_date, String end_date, String packages_list, String packages_nums) {
        this.id = id;
        this.offerid = offerid;
        this.type = type;
        this.subclassification = subclassification;
        this.name = name;
        this.description = description;
        this.url = url;
        this.extend_url = extend_url;
        this.nums = nums;
        this.score = score;
        this.create_time = create_time;
        this.remain = remain;
        this.userid = userid;
        this.background_url = background_url;
        this.background_color = background_color;
        this.status = status;
        this.is_show = is_show;
        this.grant_fude_num = grant_fude_num;
        this.detail_content = detail_content;
        this.start_date = start_date;
        this.end_date = end_date;
        this.packages_list = packages_list;
        this.packages_nums = packages_nums;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSubclassification() {
        return subclassification;
    }

    public void setSubclassification(Integer subclassification) {
        this.subclassification = subclassification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtend_url() {
        return extend_url;
    }

    public void setExtend_url(String extend_url) {
        this.extend_url = extend_url;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Integer getRemain() {
        return remain;
    }

    public void setRemain(Integer remain) {
        this.remain = remain;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIs_show() {
        return is_show;
    }

    public void setIs_show(Integer is_show) {
        this.is_show = is_show;
    }

    public Integer getGrant_fude_num() {
        return grant_fude_num;
    }

    public void setGrant_fude_num(Integer grant_fude_num) {
        this.grant_fude_num = grant_fude_num;
    }

    public String getDetail_content() {
        return detail_content;
    }

    public void setDetail_content(String detail_content) {
        this.detail_content = detail_content;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPackages_list() {
        return packages_list;
    }

    public void setPackages_list(String packages_list) {
        this.packages_list = packages_list;
    }

    public String getPackages_nums() {
        return packages_nums;
    }

    public void setPackages_nums(String packages_nums) {
        this.packages_nums = packages_nums;
    }

}
