/*
 * Holds wealth-reading text as two nested groups: part_midle, six strings, and caiYunZhuangKuang,
 * which wraps a list of four-string entries and one title-and-content pair. Every class is a
 * mutable holder with public fields and pass-through accessors, so data is built bottom-up and
 * attached with the setters. Reaching an entry takes a chain such as
 * getCaiYunZhuangKuang().getDo_message_caiyun2().get(0).getTitle_txt(), and each step returns null
 * until set.
 */
package oms.mmc.vippackage.model.elrevan;

import java.util.List;

/**
 * <p>Summary: 紫薇-财运</p>
 * <p>Description: 紫薇-财运</p>
 */
public class VipElrevanWealthDataEntity {
    /**
     * Declared above the accessors while caiYunZhuangKuang is declared below them; Java resolves
     * both regardless of position.
     */
    public part_midleEntity part_midle;

    /**
     * Returns the stored reference, or null if setCaiYunZhuangKuang has not been called.
     */
    public caiYunZhuangKuangEntity getCaiYunZhuangKuang() {
        return caiYunZhuangKuang;
    }

    public part_midleEntity getPart_midle() {
        return part_midle;
    }

    public void setCaiYunZhuangKuang(caiYunZhuangKuangEntity caiYunZhuangKuang) {
        this.caiYunZhuangKuang = caiYunZhuangKuang;
    }

    public void setPart_midle(part_midleEntity part_midle) {
        this.part_midle = part_midle;
    }

    public caiYunZhuangKuangEntity caiYunZhuangKuang;


    /**
     * Static and lower-case named like the other nested types; it is created as new
     * VipElrevanWealthDataEntity.caiYunZhuangKuangEntity() with no outer instance.
     */
    public static class caiYunZhuangKuangEntity{
        /**
         * Hands back the list itself; an empty list and a null list are different states, and only
         * the empty one can be iterated without a NullPointerException.
         */
        public List<do_message_caiyun2Entity> getDo_message_caiyun2() {
            return do_message_caiyun2;
        }

        public do_message_yingxiangEntity getDo_message_yingxiang() {
            return do_message_yingxiang;
        }

        /**
         * Keeps the caller's list by reference, so entries added to that list later appear through
         * the getter.
         */
        public void setDo_message_caiyun2(List<do_message_caiyun2Entity> do_message_caiyun2) {
            this.do_message_caiyun2 = do_message_caiyun2;
        }

        public void setDo_message_yingxiang(do_message_yingxiangEntity do_message_yingxiang) {
            this.do_message_yingxiang = do_message_yingxiang;
        }

        public List<do_message_caiyun2Entity> do_message_caiyun2;
        public do_message_yingxiangEntity do_message_yingxiang;
    }

    /**
     * This class has the same fields as PartMidle in VipElrevanMarriageDataEntity, but it is a
     * separate class, and a change to one is not made to the other.
     */
    public static class part_midleEntity {
        public String gongWei;
        public String jiXing;
        public String xiongXing;
        public String yinDao;
        public String zhuXing;
        public String gongweiJixong;

        public String getGongWei() {
            return gongWei;
        }

        public String getGongweiJixong() {
            return gongweiJixong;
        }

        public String getJiXing() {
            return jiXing;
        }

        public String getXiongXing() {
            return xiongXing;
        }

        public String getYinDao() {
            return yinDao;
        }

        public String getZhuXing() {
            return zhuXing;
        }

        public void setGongWei(String gongWei) {
            this.gongWei = gongWei;
        }

        public void setGongweiJixong(String gongweiJixong) {
            this.gongweiJixong = gongweiJixong;
        }

        public void setJiXing(String jiXing) {
            this.jiXing = jiXing;
        }

        public void setXiongXing(String xiongXing) {
            this.xiongXing = xiongXing;
        }

        public void setYinDao(String yinDao) {
            this.yinDao = yinDao;
        }

        public void setZhuXing(String zhuXing) {
            this.zhuXing = zhuXing;
        }
    }

    /**
     * Two strings held independently; nothing pairs a title with its content, so either may be
     * null on its own.
     */
    public static class do_message_yingxiangEntity {
        public String yingxiang_content;
        public String yingxiang_title;

        public String getYingxiang_content() {
            return yingxiang_content;
        }

        public String getYingxiang_title() {
            return yingxiang_title;
        }

        public void setYingxiang_content(String yingxiang_content) {
            this.yingxiang_content = yingxiang_content;
        }

        public void setYingxiang_title(String yingxiang_title) {
            this.yingxiang_title = yingxiang_title;
        }
    }

    /**
     * One element of do_message_caiyun2; the list can hold any number of these, duplicates
     * included, since nothing checks entries.
     */
    public static class do_message_caiyun2Entity {
        /**
         * Same field name and accessors as HunYinGanQingEntity in the marriage entity, but this
         * type adds three more strings and the two are not assignable to each other.
         */
        public String analysis_info_data_zhuxing_txt;
        public String title_txt;
        public String elrevan_plug_result_fuxing_txt;
        public String elrevan_tv_yindao;

        public String getAnalysis_info_data_zhuxing_txt() {
            return analysis_info_data_zhuxing_txt;
        }

        public String getTitle_txt() {
            return title_txt;
        }

        public String getElrevan_plug_result_fuxing_txt() {
            return elrevan_plug_result_fuxing_txt;
        }

        public String getElrevan_tv_yindao() {
            return elrevan_tv_yindao;
        }

        public void setAnalysis_info_data_zhuxing_txt(String analysis_info_data_zhuxing_txt) {
            this.analysis_info_data_zhuxing_txt = analysis_info_data_zhuxing_txt;
        }

        public void setTitle_txt(String title_txt) {
            this.title_txt = title_txt;
        }

        public void setElrevan_plug_result_fuxing_txt(String elrevan_plug_result_fuxing_txt) {
            this.elrevan_plug_result_fuxing_txt = elrevan_plug_result_fuxing_txt;
        }

        public void setElrevan_tv_yindao(String elrevan_tv_yindao) {
            this.elrevan_tv_yindao = elrevan_tv_yindao;
        }
    }
}
