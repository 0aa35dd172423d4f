/*
 * Groups the text for a marriage reading into two top-level strings and three nested objects, each
 * held in a public field with a pass-through getter and setter. The nested types are static
 * classes of plain string fields, so they are built on their own and then attached through the
 * outer setters. Nested objects stay null until set, so a chain such as
 * getHunYinGanQi().getTv_content() throws NullPointerException on an unfilled instance.
 */
package oms.mmc.vippackage.model.elrevan;

/**
 * <p>Summary: 紫薇命理-婚姻情感</p>
 * <p>Description: 紫薇命理-婚姻情感</p>
 */
public class VipElrevanMarriageDataEntity {

    /**
     * Typed as HunYinGanQingEntity although the field name differs from the type name; the getter
     * and setter follow the field name.
     */
    public HunYinGanQingEntity do_message_caiyun;
    /**
     * Shares the do_message_yingxiang name with the field in the wealth entity's
     * caiYunZhuangKuangEntity, but the types differ, so a value moves between them only by copying
     * its two strings.
     */
    public FuXingEntity do_message_yingxiang;
    public HunYinFenXiEntity hunYinGanQi;

    /**
     * Plain strings beside the nested groups; title and yunchengTitle are independent and either
     * may be null.
     */
    public String title;
    public String yunchengTitle;

    /**
     * Returns the held object itself, so setting a string through the returned reference changes
     * this entity too.
     */
    public HunYinGanQingEntity getDo_message_caiyun() {
        return do_message_caiyun;
    }

    public FuXingEntity getDo_message_yingxiang() {
        return do_message_yingxiang;
    }

    public HunYinFenXiEntity getHunYinGanQi() {
        return hunYinGanQi;
    }

    public String getTitle() {
        return title;
    }

    public String getYunchengTitle() {
        return yunchengTitle;
    }

    /**
     * Stores the reference given; passing null clears the group, and the same object may be shared
     * with other entities since nothing copies it.
     */
    public void setDo_message_caiyun(HunYinGanQingEntity do_message_caiyun) {
        this.do_message_caiyun = do_message_caiyun;
    }

    public void setDo_message_yingxiang(FuXingEntity do_message_yingxiang) {
        this.do_message_yingxiang = do_message_yingxiang;
    }

    public void setHunYinGanQi(HunYinFenXiEntity hunYinGanQi) {
        this.hunYinGanQi = hunYinGanQi;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYunchengTitle(String yunchengTitle) {
        this.yunchengTitle = yunchengTitle;
    }

    /**
     * Carries a single string whose field name also appears in the wealth entity's
     * do_message_caiyun2Entity; the two are unrelated types.
     */
    public static class HunYinGanQingEntity {
        public String analysis_info_data_zhuxing_txt;

        public String getAnalysis_info_data_zhuxing_txt() {
            return analysis_info_data_zhuxing_txt;
        }

        public void setAnalysis_info_data_zhuxing_txt(String analysis_info_data_zhuxing_txt) {
            this.analysis_info_data_zhuxing_txt = analysis_info_data_zhuxing_txt;
        }
    }

    /**
     * This type has the same two fields as do_message_yingxiangEntity in VipElrevanWealthDataEntity,
     * but it is a separate class.
     */
    public static class FuXingEntity {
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
     * Holds three independent strings; setting one leaves the other two unchanged, so a partly
     * filled instance returns null for the rest.
     */
    public static class HunYinFenXiEntity {
        public String tv_content;
        public String tv_tilte;
        public String tv_tips;

        public String getTv_content() {
            return tv_content;
        }

        public String getTv_tilte() {
            return tv_tilte;
        }

        public String getTv_tips() {
            return tv_tips;
        }

        public void setTv_content(String tv_content) {
            this.tv_content = tv_content;
        }

        public void setTv_tilte(String tv_tilte) {
            this.tv_tilte = tv_tilte;
        }

        public void setTv_tips(String tv_tips) {
            this.tv_tips = tv_tips;
        }
    }

    /**
     * Nothing shown in this file uses this nested type. It has the same six fields as
     * part_midleEntity in VipElrevanWealthDataEntity, but the two are separate classes and cannot be
     * assigned to each other.
     */
    public static class PartMidle {
        /**
         * All six fields are public and independent; no accessor combines them, so gongweiJixong
         * is stored apart from gongWei, jiXing and xiongXing.
         */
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
     * Seven strings, all prefixed BottomText_, each with its own getter and setter; it is static,
     * so it is instantiated without an outer object.
     */
    public static class PartTop {
        public String BottomText_boshi;
        public String BottomText_changsheng;
        public String BottomText_daXian;
        public String BottomText_liu;
        public String BottomText_taisui;
        public String BottomText_text;
        public String BottomText_tgdz;

        public String getBottomText_boshi() {
            return BottomText_boshi;
        }

        public String getBottomText_changsheng() {
            return BottomText_changsheng;
        }

        public String getBottomText_daXian() {
            return BottomText_daXian;
        }

        public String getBottomText_liu() {
            return BottomText_liu;
        }

        public String getBottomText_taisui() {
            return BottomText_taisui;
        }

        public String getBottomText_text() {
            return BottomText_text;
        }

        public String getBottomText_tgdz() {
            return BottomText_tgdz;
        }

        /**
         * The setters take short parameter names and write through this. to the prefixed field, so
         * renaming a field means changing both the setter body and its getter.
         */
        public void setBottomText_boshi(String boshi) {
            this.BottomText_boshi = boshi;
        }

        public void setBottomText_changsheng(String changsheng) {
            this.BottomText_changsheng = changsheng;
        }

        public void setBottomText_daXian(String daXian) {
            this.BottomText_daXian = daXian;
        }

        public void setBottomText_liu(String liu) {
            this.BottomText_liu = liu;
        }

        public void setBottomText_taisui(String taisui) {
            this.BottomText_taisui = taisui;
        }

        public void setBottomText_text(String text) {
            this.BottomText_text = text;
        }

        public void setBottomText_tgdz(String tgdz) {
            this.BottomText_tgdz = tgdz;
        }
    }
}
