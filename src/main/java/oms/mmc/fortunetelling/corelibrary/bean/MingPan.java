/*
 * Holds one chart result built from six independent sections. MingPan extends Result and keeps one
 * reference for each section, and each section is a nested class extending Base. Four of the
 * sections are flat: AiQingBean, ShiYeBean and CaiYunBean share the same score, level, tag and dec
 * shape, and SelfBean holds the personal fields. ZongYunBean adds a list of name and dec pairs,
 * and MingZhuBean nests two further objects. Every class only stores and returns values: nothing
 * is computed, checked or copied, and unset fields keep the Java defaults.
 */
package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

import oms.mmc.mingpanyunshi.bean.Base;
import oms.mmc.mingpanyunshi.bean.Result;

public class MingPan extends Result {

    /**
     * Each section reference is null until its setter runs. A chained call such as
     * getAi_qing().getScore() therefore throws NullPointerException if ai_qing was never set.
     */
    private AiQingBean ai_qing;
    private CaiYunBean cai_yun;
    private MingZhuBean ming_zhu;
    private SelfBean self;
    private ShiYeBean shi_ye;
    private ZongYunBean zong_yun;

    public AiQingBean getAi_qing() {
        return ai_qing;
    }

    public CaiYunBean getCai_yun() {
        return cai_yun;
    }

    public MingZhuBean getMing_zhu() {
        return ming_zhu;
    }

    public SelfBean getSelf() {
        return self;
    }

    public ShiYeBean getShi_ye() {
        return shi_ye;
    }

    public ZongYunBean getZong_yun() {
        return zong_yun;
    }


    public void setAi_qing(AiQingBean ai_qing) {
        this.ai_qing = ai_qing;
    }

    public void setCai_yun(CaiYunBean cai_yun) {
        this.cai_yun = cai_yun;
    }

    public void setMing_zhu(MingZhuBean ming_zhu) {
        this.ming_zhu = ming_zhu;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setShi_ye(ShiYeBean shi_ye) {
        this.shi_ye = shi_ye;
    }

    public void setZong_yun(ZongYunBean zong_yun) {
        this.zong_yun = zong_yun;
    }

    /**
     * score is an int that defaults to 0, so an unset score and a real score of 0 cannot be told
     * apart here.
     */
    public static class ZongYunBean extends Base {

        private int score;
        private String title;
        private String sub_title;
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * dec here is a List of the nested Dec class, while Dec.getDec below returns a String. The
         * same name therefore yields a different type one level down.
         */
        private List<Dec> dec;

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public List<Dec> getDec() {
            return dec;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setDec(List<Dec> dec) {
            this.dec = dec;
        }

        /**
         * One named entry inside ZongYunBean's list, made of just a name string and a dec string.
         */
        public static class Dec extends Base {

            private String name;
            private String dec;

            public String getName() {
                return name;
            }

            public String getDec() {
                return dec;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }
        }
    }

    /**
     * SelfBean's xi_yong_shen is a plain String, while MingZhuBean's field of the same name is an
     * XiYongShenBean object. Code reading one cannot treat it as the other.
     */
    public static class SelfBean extends Base {

        private String solar;
        private String lunar;
        private String name;
        private String gender;
        private String sheng_xiao;
        /**
         * xu_age is an int that defaults to 0 when never set.
         */
        private int xu_age;
        private String xi_yong_shen;
        private String xi_yong_shen_type;
        /**
         * The elements are boxed Integer values, so assigning a null element to an int throws
         * NullPointerException during unboxing.
         */
        private List<Integer> lunar_time;

        public String getSolar() {
            return solar;
        }

        public String getLunar() {
            return lunar;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getSheng_xiao() {
            return sheng_xiao;
        }

        public int getXu_age() {
            return xu_age;
        }

        public String getXi_yong_shen() {
            return xi_yong_shen;
        }

        public String getXi_yong_shen_type() {
            return xi_yong_shen_type;
        }

        public List<Integer> getLunar_time() {
            return lunar_time;
        }

        public void setSolar(String solar) {
            this.solar = solar;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setSheng_xiao(String sheng_xiao) {
            this.sheng_xiao = sheng_xiao;
        }

        public void setXu_age(int xu_age) {
            this.xu_age = xu_age;
        }

        public void setXi_yong_shen(String xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }

        public void setXi_yong_shen_type(String xi_yong_shen_type) {
            this.xi_yong_shen_type = xi_yong_shen_type;
        }

        public void setLunar_time(List<Integer> lunar_time) {
            this.lunar_time = lunar_time;
        }
    }

    /**
     * Holds two nested objects and nothing else. Both are null until set, so each must be checked
     * before its fields are read.
     */
    public static class MingZhuBean extends Base {

        private TeDianBean te_dian;
        private XiYongShenBean xi_yong_shen;

        public TeDianBean getTe_dian() {
            return te_dian;
        }

        public XiYongShenBean getXi_yong_shen() {
            return xi_yong_shen;
        }

        public void setTe_dian(TeDianBean te_dian) {
            this.te_dian = te_dian;
        }

        public void setXi_yong_shen(XiYongShenBean xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }

        /**
         * TeDianBean's dec is a List of Strings, unlike the single dec String in XiYongShenBean
         * and the other sections.
         */
        public static class TeDianBean extends Base {

            private String name;
            private List<String> dec;

            public String getName() {
                return name;
            }

            public List<String> getDec() {
                return dec;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDec(List<String> dec) {
                this.dec = dec;
            }
        }

        /**
         * XiYongShenBean carries its own xi_yong_shen String alongside name and dec, separate from
         * the one in SelfBean.
         */
        public static class XiYongShenBean extends Base {

            private String name;
            private String dec;
            private String xi_yong_shen;

            public String getName() {
                return name;
            }

            public String getDec() {
                return dec;
            }

            public String getXi_yong_shen() {
                return xi_yong_shen;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setXi_yong_shen(String xi_yong_shen) {
                this.xi_yong_shen = xi_yong_shen;
            }
        }
    }

    /**
     * AiQingBean, ShiYeBean and CaiYunBean have identical fields and accessors but are separate
     * classes. Their only common supertype is Base, which declares none of these accessors, so
     * code that handles all three must name each type.
     */
    public static class AiQingBean extends Base {

        private int score;
        private String level;
        private String tag;
        private String dec;

        public int getScore() {
            return score;
        }

        public String getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public String getDec() {
            return dec;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }
    }

    /**
     * ShiYeBean has the same shape as AiQingBean, and its score also defaults to 0.
     */
    public static class ShiYeBean extends Base {

        private int score;
        private String level;
        private String tag;
        private String dec;

        public int getScore() {
            return score;
        }

        public String getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public String getDec() {
            return dec;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }
    }

    /**
     * CaiYunBean has the same shape again. A change to one of these three classes is not applied
     * to the other two.
     */
    public static class CaiYunBean extends Base {

        private int score;
        private String level;
        private String tag;
        private String dec;

        public int getScore() {
            return score;
        }

        public String getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public String getDec() {
            return dec;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }
    }
}
