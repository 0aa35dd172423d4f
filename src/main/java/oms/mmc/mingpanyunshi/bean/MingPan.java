/*
 * Plain data model for one MingPan result, made of six nested beans that each extend Base. Three
 * of them (AiQingBean, ShiYeBean, CaiYunBean) have the same shape: a dec text, a level, an int
 * score and a tag. ZongYunBean adds a title, a sub-title and a list of named dec entries.
 * MingZhuBean groups two smaller beans, and SelfBean carries the person's own details. Every field
 * has a getter and a setter, and nothing is checked or derived, so values stay exactly as they
 * were set.
 */
package oms.mmc.mingpanyunshi.bean;

import java.util.List;

/**
 * Extends Result, so a MingPan can be handed to ApiCallback.onApiSuccess, which takes a Result.
 */
public class MingPan extends Result {
    /**
     * The six section fields start as null and stay null until their setters are called, so
     * callers must check them before reading nested values.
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

    public void setAi_qing(AiQingBean ai_qing) {
        this.ai_qing = ai_qing;
    }

    public CaiYunBean getCai_yun() {
        return cai_yun;
    }

    public void setCai_yun(CaiYunBean cai_yun) {
        this.cai_yun = cai_yun;
    }

    public MingZhuBean getMing_zhu() {
        return ming_zhu;
    }

    public void setMing_zhu(MingZhuBean ming_zhu) {
        this.ming_zhu = ming_zhu;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public ShiYeBean getShi_ye() {
        return shi_ye;
    }

    public void setShi_ye(ShiYeBean shi_ye) {
        this.shi_ye = shi_ye;
    }

    public ZongYunBean getZong_yun() {
        return zong_yun;
    }

    public void setZong_yun(ZongYunBean zong_yun) {
        this.zong_yun = zong_yun;
    }

    /**
     * Has the same four fields as ShiYeBean and CaiYunBean; the three share no common type, so a
     * change to one must be copied to the others by hand.
     */
    public static class AiQingBean extends Base {
        private String dec;
        private String level;
        /**
         * A primitive int, so a score that was never set reads as 0 rather than null.
         */
        private int score;
        private String tag;

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Same shape as AiQingBean: dec, level, an int score defaulting to 0, and tag.
     */
    public static class ShiYeBean extends Base {
        private String dec;
        private String level;
        private int score;
        private String tag;

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Same shape as AiQingBean and ShiYeBean, with an int score that defaults to 0.
     */
    public static class CaiYunBean extends Base {
        private String dec;
        private String level;
        private int score;
        private String tag;

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Unlike the three sections above, dec here is a list of Dec entries instead of a single
     * string, and the section also has a title and a sub-title.
     */
    public static class ZongYunBean extends Base {
        private int score;
        private String sub_title;
        private String tag;
        private String title;
        /**
         * Null until set; each element pairs a name with its own dec text.
         */
        private List<Dec> dec;

        /**
         * Returns the stored list itself rather than a copy, so changes made through it alter this
         * bean.
         */
        public List<Dec> getDec() {
            return dec;
        }

        public void setDec(List<Dec> dec) {
            this.dec = dec;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One name and dec text pair inside ZongYunBean's dec list.
         */
        public static class Dec extends Base {
            private String dec;
            private String name;

            public String getDec() {
                return dec;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Holds no values of its own; it only groups a TeDianBean and a XiYongShenBean, and both are
     * null until set.
     */
    public static class MingZhuBean extends Base {
        private TeDianBean te_dian;
        private XiYongShenBean xi_yong_shen;

        public TeDianBean getTe_dian() {
            return te_dian;
        }

        public void setTe_dian(TeDianBean te_dian) {
            this.te_dian = te_dian;
        }

        public XiYongShenBean getXi_yong_shen() {
            return xi_yong_shen;
        }

        public void setXi_yong_shen(XiYongShenBean xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }

        /**
         * Pairs a name with a list of dec strings, where the three-score sections above have a
         * single dec string.
         */
        public static class TeDianBean extends Base {
            private String name;
            private List<String> dec;

            /**
             * Hands back the stored list without copying it, and returns null if setDec was never
             * called.
             */
            public List<String> getDec() {
                return dec;
            }

            public void setDec(List<String> dec) {
                this.dec = dec;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * Has a field with the same name, xi_yong_shen, as its enclosing bean's getter and as the
         * String field on SelfBean; this is a separate String value.
         */
        public static class XiYongShenBean extends Base {
            private String dec;
            private String name;
            private String xi_yong_shen;

            public String getDec() {
                return dec;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getXi_yong_shen() {
                return xi_yong_shen;
            }

            public void setXi_yong_shen(String xi_yong_shen) {
                this.xi_yong_shen = xi_yong_shen;
            }
        }
    }

    /**
     * Flat set of personal fields; apart from xu_age and lunar_time, all are Strings that are kept
     * as set and never parsed here.
     */
    public static class SelfBean extends Base {
        private String gender;
        private String lunar;
        private String name;
        private String sheng_xiao;
        private String solar;
        private String xi_yong_shen;
        private String xi_yong_shen_type;
        /**
         * A primitive int, so it reads as 0 when no value was set.
         */
        private int xu_age;
        /**
         * A list of boxed Integers, which can hold null elements; the order of its elements is not
         * given meaning anywhere in this class.
         */
        private List<Integer> lunar_time;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLunar() {
            return lunar;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSheng_xiao() {
            return sheng_xiao;
        }

        public void setSheng_xiao(String sheng_xiao) {
            this.sheng_xiao = sheng_xiao;
        }

        public String getSolar() {
            return solar;
        }

        public void setSolar(String solar) {
            this.solar = solar;
        }

        public String getXi_yong_shen() {
            return xi_yong_shen;
        }

        public void setXi_yong_shen(String xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }

        public String getXi_yong_shen_type() {
            return xi_yong_shen_type;
        }

        public void setXi_yong_shen_type(String xi_yong_shen_type) {
            this.xi_yong_shen_type = xi_yong_shen_type;
        }

        public int getXu_age() {
            return xu_age;
        }

        public void setXu_age(int xu_age) {
            this.xu_age = xu_age;
        }

        /**
         * Returns the stored list by reference, so edits made through it change this bean.
         */
        public List<Integer> getLunar_time() {
            return lunar_time;
        }

        public void setLunar_time(List<Integer> lunar_time) {
            this.lunar_time = lunar_time;
        }
    }
}
