/*
 * Serializable holder for one chart result. A wrapper carries msg, an int ret and a DataBean, and
 * DataBean groups six sections, each its own static class of strings, an int score and string
 * lists. No logic runs here: each member is a plain getter or setter over a private field, so
 * whatever fills the object decides which parts are present. Every nested type implements
 * Serializable, which lets the whole tree go through Java serialization.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized before that change then fail to
 * read back.
 */
public class ChartBean implements Serializable{

    /**
     * Null until setData runs, so callers must check it before reading any section.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive int, so it reads 0 when never set, which looks the same as an explicit 0.
     */
    private int ret;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * A static nested class, so it can be created and serialized without any ChartBean instance;
     * each of its six section fields stays null until its own setter runs.
     */
    public static class DataBean implements Serializable{

        /**
         * Any section can be null on its own while the others are set; nothing here requires all
         * six to be present.
         */
        private MingZhuTeDianBean mingZhuTeDian;
        private XianTianCaiYunBean xianTianCaiYun;
        private XianTianMingJuBean xianTianMingJu;
        private XianTianShiYeBean xianTianShiYe;
        private XianTianYinYuanBean xianTianYinYuan;
        private XianTianZiNvYuanBean xianTianZiNvYuan;

        public MingZhuTeDianBean getMingZhuTeDian() {
            return mingZhuTeDian;
        }

        public XianTianCaiYunBean getXianTianCaiYun() {
            return xianTianCaiYun;
        }

        public XianTianMingJuBean getXianTianMingJu() {
            return xianTianMingJu;
        }

        public XianTianShiYeBean getXianTianShiYe() {
            return xianTianShiYe;
        }

        public XianTianYinYuanBean getXianTianYinYuan() {
            return xianTianYinYuan;
        }

        public XianTianZiNvYuanBean getXianTianZiNvYuan() {
            return xianTianZiNvYuan;
        }

        public void setMingZhuTeDian(MingZhuTeDianBean mingZhuTeDian) {
            this.mingZhuTeDian = mingZhuTeDian;
        }

        public void setXianTianCaiYun(XianTianCaiYunBean xianTianCaiYun) {
            this.xianTianCaiYun = xianTianCaiYun;
        }

        public void setXianTianMingJu(XianTianMingJuBean xianTianMingJu) {
            this.xianTianMingJu = xianTianMingJu;
        }

        public void setXianTianShiYe(XianTianShiYeBean xianTianShiYe) {
            this.xianTianShiYe = xianTianShiYe;
        }

        public void setXianTianYinYuan(XianTianYinYuanBean xianTianYinYuan) {
            this.xianTianYinYuan = xianTianYinYuan;
        }

        public void setXianTianZiNvYuan(XianTianZiNvYuanBean xianTianZiNvYuan) {
            this.xianTianZiNvYuan = xianTianZiNvYuan;
        }

        /**
         * The only section that holds nothing but a list.
         */
        public static class MingZhuTeDianBean implements Serializable{
            /**
             * Getter and setter pass this list by reference, so changes through one holder show in
             * the other; the list object itself must be serializable, or writing the bean throws
             * NotSerializableException.
             */
            private List<String> pointList;

            public List<String> getPointList() {
                return pointList;
            }

            public void setPointList(List<String> pointList) {
                this.pointList = pointList;
            }
        }

        /**
         * All fields are optional: strings and the list stay null and score stays 0 until set.
         */
        public static class XianTianCaiYunBean implements Serializable{

            private String analysis;
            private String level;
            private String moneyWay;
            /**
             * Primitive int that defaults to 0; the setter checks no range.
             */
            private int score;
            private String tag;
            private List<String> valuePerson;

            public String getAnalysis() {
                return analysis;
            }

            public String getLevel() {
                return level;
            }

            public String getMoneyWay() {
                return moneyWay;
            }

            public int getScore() {
                return score;
            }

            public String getTag() {
                return tag;
            }

            /**
             * Returns the stored list itself, not a copy, so edits to it change this bean.
             */
            public List<String> getValuePerson() {
                return valuePerson;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setMoneyWay(String moneyWay) {
                this.moneyWay = moneyWay;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setValuePerson(List<String> valuePerson) {
                this.valuePerson = valuePerson;
            }
        }

        /**
         * Holds two independent lists, advantage and shortcoming, beside the same analysis, level,
         * score and tag fields as the other sections; nothing ties the two lists' lengths
         * together.
         */
        public static class XianTianMingJuBean implements Serializable{

            private List<String> advantage;
            private String analysis;
            private String level;
            /**
             * Defaults to 0 when unset, the same as in every other section.
             */
            private int score;
            private List<String> shortcoming;
            private String tag;
            private String way;

            public List<String> getAdvantage() {
                return advantage;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getLevel() {
                return level;
            }

            public int getScore() {
                return score;
            }

            public List<String> getShortcoming() {
                return shortcoming;
            }

            public String getTag() {
                return tag;
            }

            public String getWay() {
                return way;
            }

            public void setAdvantage(List<String> advantage) {
                this.advantage = advantage;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setShortcoming(List<String> shortcoming) {
                this.shortcoming = shortcoming;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setWay(String way) {
                this.way = way;
            }
        }

        /**
         * Has the same valuePerson list shape as XianTianCaiYunBean but is a separate class, so a
         * value of one type cannot be assigned to the other's field.
         */
        public static class XianTianShiYeBean implements Serializable{

            private String ability;
            private String analysis;
            private String level;
            private int score;
            private String tag;
            private List<String> valuePerson;
            /**
             * A second list in this section; like valuePerson, it is stored and returned by
             * reference.
             */
            private List<String> work;

            public String getAbility() {
                return ability;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getLevel() {
                return level;
            }

            public int getScore() {
                return score;
            }

            public String getTag() {
                return tag;
            }

            public List<String> getValuePerson() {
                return valuePerson;
            }

            public List<String> getWork() {
                return work;
            }

            public void setAbility(String ability) {
                this.ability = ability;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setValuePerson(List<String> valuePerson) {
                this.valuePerson = valuePerson;
            }

            public void setWork(List<String> work) {
                this.work = work;
            }
        }

        /**
         * The only section with no list field; every value is a string except the int score.
         */
        public static class XianTianYinYuanBean implements Serializable{

            private String analysis;
            private String fitType;
            private String level;
            private String lovePattern;
            /**
             * Primitive, so an absent score and a score of 0 look the same.
             */
            private int score;
            private String tag;

            public String getAnalysis() {
                return analysis;
            }

            public String getFitType() {
                return fitType;
            }

            public String getLevel() {
                return level;
            }

            public String getLovePattern() {
                return lovePattern;
            }

            public int getScore() {
                return score;
            }

            public String getTag() {
                return tag;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setFitType(String fitType) {
                this.fitType = fitType;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLovePattern(String lovePattern) {
                this.lovePattern = lovePattern;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * Same shape as XianTianYinYuanBean, but with ability and point in place of fitType and
         * lovePattern; point here is a single string, unlike the pointList list in
         * MingZhuTeDianBean.
         */
        public static class XianTianZiNvYuanBean implements Serializable{

            private String ability;
            private String analysis;
            private String level;
            private String point;
            /**
             * Defaults to 0; the setter accepts any int, including negatives.
             */
            private int score;
            private String tag;

            public String getAbility() {
                return ability;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getLevel() {
                return level;
            }

            public String getPoint() {
                return point;
            }

            public int getScore() {
                return score;
            }

            public String getTag() {
                return tag;
            }

            public void setAbility(String ability) {
                this.ability = ability;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
