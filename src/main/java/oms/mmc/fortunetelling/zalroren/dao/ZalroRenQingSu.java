package oms.mmc.fortunetelling.zalroren.dao;

import java.io.Serializable;

/**
 * Entity mapped to table "ZALRO_REN_QING_SU". A confided message with its pictures; time -1 marks one not yet sent.
 */
public class ZalroRenQingSu implements Serializable {

    private Long id;
    private Integer confideid;
    private String content;
    private String picurls;
    private Long time;

    public ZalroRenQingSu() {
    }

    public ZalroRenQingSu(Long id) {
        this.id = id;
    }

    public ZalroRenQingSu(Long id, Integer confideid, String content, String picurls, Long time) {
        this.id = id;
        this.confideid = confideid;
        this.content = content;
        this.picurls = picurls;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getConfideid() {
        return confideid;
    }

    public void setConfideid(Integer confideid) {
        this.confideid = confideid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicurls() {
        return picurls;
    }

    public void setPicurls(String picurls) {
        this.picurls = picurls;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
