package com.velviria.belnetor.bean;

/**
 * 黄历每日一签（表 belnetor_daily_db 的一行，见 BelneTorDailyDao）。
 */
public class BelneTorDailyBean {
    private Long _id;
    private String dailyId;
    private Long time;
    private String title;
    private String body;
    private Integer style;
    private Integer type;
    private String author;
    private Integer praiseNum;
    private Integer isPraise;
    private Integer isToday;
    private String img;
    private String newImg;

    public BelneTorDailyBean() {
    }

    public BelneTorDailyBean(Long _id, String dailyId, Long time, String title, String body, Integer style, Integer type, String author, Integer praiseNum, Integer isPraise, Integer isToday, String img, String newImg) {
        this._id = _id;
        this.dailyId = dailyId;
        this.time = time;
        this.title = title;
        this.body = body;
        this.style = style;
        this.type = type;
        this.author = author;
        this.praiseNum = praiseNum;
        this.isPraise = isPraise;
        this.isToday = isToday;
        this.img = img;
        this.newImg = newImg;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDailyId() {
        return dailyId;
    }

    public void setDailyId(String dailyId) {
        this.dailyId = dailyId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getIsToday() {
        return isToday;
    }

    public void setIsToday(Integer isToday) {
        this.isToday = isToday;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNewImg() {
        return newImg;
    }

    public void setNewImg(String newImg) {
        this.newImg = newImg;
    }
}
