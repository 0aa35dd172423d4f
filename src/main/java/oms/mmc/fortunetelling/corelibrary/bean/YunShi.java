/*
 * Holds a nested data tree: a YunShi root, extending Result, with nine section beans, each
 * extending Base, covering day, week, month, self and several paired today/tomorrow sections. No
 * method computes anything. Every getter returns the stored reference and every setter overwrites
 * it, so values go in only through setters and come out only through getters. Object fields stay
 * null and int fields stay 0 until set, so a reader must null-check each level before going
 * deeper, for example yunShi.getToday() before calling getScore_career() on it.
 */
package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

import oms.mmc.mingpanyunshi.bean.Base;
import oms.mmc.mingpanyunshi.bean.Result;

/**
 * Root of the tree. None of its nine sections refers to another, so any subset may be set and the
 * rest stay null.
 */
public class YunShi extends Result {

    /**
     * Sections are stored by reference, not copied. If a caller keeps a bean it passed to a setter
     * and later changes that bean, the change also shows through this root's getter.
     */
    private TaoHuaBean tao_hua;
    private CaiShenBean cai_shen;
    private JiBean ji;
    private YiBean yi;
    private WeekBean week;
    private SelfBean self;
    /**
     * These hold TodayBean and TomorrowBean. Those types differ from the Today and Tomorrow types
     * nested in TaoHuaBean and CaiShenBean, even though the names share words.
     */
    private TodayBean today;
    private TomorrowBean tomorrow;
    private MonthBean month;

    /**
     * Returns null when setTao_hua was never called. No default instance is created on demand.
     */
    public TaoHuaBean getTao_hua() {
        return tao_hua;
    }

    public CaiShenBean getCai_shen() {
        return cai_shen;
    }

    public JiBean getJi() {
        return ji;
    }

    public YiBean getYi() {
        return yi;
    }

    public WeekBean getWeek() {
        return week;
    }

    public SelfBean getSelf() {
        return self;
    }

    public TodayBean getToday() {
        return today;
    }

    public TomorrowBean getTomorrow() {
        return tomorrow;
    }

    public MonthBean getMonth() {
        return month;
    }

    /**
     * Accepts null, which clears the section. Unlike the setters inside TaoHuaBean, the root
     * setters return void and cannot be chained.
     */
    public void setTao_hua(TaoHuaBean tao_hua) {
        this.tao_hua = tao_hua;
    }

    public void setCai_shen(CaiShenBean cai_shen) {
        this.cai_shen = cai_shen;
    }

    public void setJi(JiBean ji) {
        this.ji = ji;
    }

    public void setYi(YiBean yi) {
        this.yi = yi;
    }

    public void setWeek(WeekBean week) {
        this.week = week;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public void setTomorrow(TomorrowBean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public void setMonth(MonthBean month) {
        this.month = month;
    }

    /**
     * Pairs one Today and one Tomorrow entry, each with dec and fang_wei strings. The explicit
     * no-arg constructor does nothing beyond what the implicit one would, but it keeps a public
     * no-arg constructor if another constructor is ever declared.
     */
    public static class TaoHuaBean extends Base {
        public TaoHuaBean() {
        }

        /**
         * Both entries start null. A bean built with only setToday still answers getTomorrow with
         * null.
         */
        private Today today;
        private Tomorrow tomorrow;

        public Today getToday() {
            return today;
        }

        public Tomorrow getTomorrow() {
            return tomorrow;
        }

        /**
         * Returns this so calls can chain: new TaoHuaBean().setToday(t).setTomorrow(m) yields one
         * object with both entries set. Because these setters return a value,
         * java.beans.Introspector does not report them as property write methods.
         */
        public TaoHuaBean setToday(Today today) {
            this.today = today;
            return this;
        }

        public TaoHuaBean setTomorrow(Tomorrow tomorrow) {
            this.tomorrow = tomorrow;
            return this;
        }

        /**
         * TaoHuaBean.Today and TaoHuaBean.Tomorrow have identical fields but are separate types.
         * One cannot be passed where the other is expected, and neither can CaiShenBean.Today.
         */
        public static class Today extends Base {
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }

        /**
         * Same two strings as Today. Code that copies one into the other must move dec and
         * fang_wei field by field.
         */
        public static class Tomorrow  extends Base{
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }
    }

    /**
     * Mirrors TaoHuaBean field for field, with its own Today and Tomorrow types and the same
     * chaining setters. It declares no constructor, so it relies on the implicit public no-arg
     * one.
     */
    public static class CaiShenBean extends Base{
        private Today today;
        private Tomorrow tomorrow;

        public Today getToday() {
            return today;
        }

        public Tomorrow getTomorrow() {
            return tomorrow;
        }

        /**
         * Chainable like the TaoHuaBean setters. Passing null stores null and still returns this.
         */
        public CaiShenBean setToday(Today today){
            this.today = today;
            return this;
        }
        public CaiShenBean setTomorrow(Tomorrow tomorrow){
            this.tomorrow = tomorrow;
            return this;
        }

        /**
         * Separate from TaoHuaBean.Today despite the same shape, so a value for one section cannot
         * be reused for the other without copying its strings.
         */
        public static class Today extends Base {
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }

        public static class Tomorrow extends Base {
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }
    }

    /**
     * Holds lists rather than single entries for today and tomorrow, and each element carries dec
     * and title. Setters return void here, unlike in the two beans above.
     */
    public static class JiBean extends Base{
        /**
         * The list is stored as given. It may be null, empty or contain null elements, and its
         * order is whatever the caller supplied.
         */
        private List<TodayBeanXX> today;
        private List<TomorrowBeanXX> tomorrow;

        /**
         * Returns the live list, so adding to or removing from it changes this bean. Copy it first
         * if a snapshot is needed.
         */
        public List<TodayBeanXX> getToday() {
            return today;
        }

        public List<TomorrowBeanXX> getTomorrow() {
            return tomorrow;
        }

        public void setToday(List<TodayBeanXX> today) {
            this.today = today;
        }

        public void setTomorrow(List<TomorrowBeanXX> tomorrow) {
            this.tomorrow = tomorrow;
        }

        /**
         * TodayBeanXX and TomorrowBeanXX share fields but are distinct types. Both also differ
         * from TodayBeanX and TomorrowBeanX in YiBean.
         */
        public static class TodayBeanXX extends Base{
            public TodayBeanXX() {
            }

            private String dec;
            private String title;

            public String getDec() {
                return dec;
            }

            public String getTitle() {
                return title;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class TomorrowBeanXX extends Base{
            public TomorrowBeanXX() {
            }

            private String dec;
            private String title;

            public String getDec() {
                return dec;
            }

            public String getTitle() {
                return title;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Same shape as JiBean but with its own element types. A List<TodayBeanXX> cannot be assigned
     * to a List<TodayBeanX>, because the generic types are unrelated. Moving data across means
     * building new elements.
     */
    public static class YiBean extends Base{
        private List<TodayBeanX> today;
        private List<TomorrowBeanX> tomorrow;

        public List<TodayBeanX> getToday() {
            return today;
        }

        public List<TomorrowBeanX> getTomorrow() {
            return tomorrow;
        }

        /**
         * Stores the reference without copying. Later changes the caller makes to the list appear
         * here.
         */
        public void setToday(List<TodayBeanX> today) {
            this.today = today;
        }

        public void setTomorrow(List<TomorrowBeanX> tomorrow) {
            this.tomorrow = tomorrow;
        }

        public static class TodayBeanX extends Base{
            public TodayBeanX() {
            }

            private String dec;
            private String title;

            public String getDec() {
                return dec;
            }

            public String getTitle() {
                return title;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Identical in fields to TodayBeanX. The separate type only distinguishes the tomorrow
         * list from the today list.
         */
        public static class TomorrowBeanX extends Base{
            public TomorrowBeanX() {
            }

            private String dec;
            private String title;

            public String getDec() {
                return dec;
            }

            public String getTitle() {
                return title;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Holds a week summary: two strings, four lists of Integer scores and two lists of item beans.
     * Nothing here checks that the score lists are equally long or match weekly_resume in size, so
     * code that walks them in step must stop at the shortest.
     */
    public static class WeekBean extends Base{
        public WeekBean() {
        }

        private String zong_ping;
        private String zong_ping_title;
        /**
         * Elements are boxed Integer. If the first element is null, int s =
         * getCareer_scores().get(0) throws NullPointerException while unboxing.
         */
        private List<Integer> career_scores;
        private List<Integer> wealth_scores;
        private List<Integer> emotion_scores;
        private List<Integer> daily_scores;
        /**
         * Items come in list order. No sorting by date happens here.
         */
        private List<WeeklyResumeBean> weekly_resume;
        private List<WeeklyDetailBean> weekly_detail;

        public String getZong_ping() {
            return zong_ping;
        }

        public String getZong_ping_title() {
            return zong_ping_title;
        }

        public List<Integer> getCareer_scores() {
            return career_scores;
        }

        public List<Integer> getWealth_scores() {
            return wealth_scores;
        }

        public List<Integer> getEmotion_scores() {
            return emotion_scores;
        }

        public List<Integer> getDaily_scores() {
            return daily_scores;
        }

        public List<WeeklyResumeBean> getWeekly_resume() {
            return weekly_resume;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<WeeklyDetailBean> getWeekly_detail() {
            return weekly_detail;
        }

        public void setZong_ping(String zong_ping) {
            this.zong_ping = zong_ping;
        }

        public void setZong_ping_title(String zong_ping_title) {
            this.zong_ping_title = zong_ping_title;
        }

        public void setCareer_scores(List<Integer> career_scores) {
            this.career_scores = career_scores;
        }

        public void setWealth_scores(List<Integer> wealth_scores) {
            this.wealth_scores = wealth_scores;
        }

        public void setEmotion_scores(List<Integer> emotion_scores) {
            this.emotion_scores = emotion_scores;
        }

        public void setDaily_scores(List<Integer> daily_scores) {
            this.daily_scores = daily_scores;
        }

        public void setWeekly_resume(List<WeeklyResumeBean> weekly_resume) {
            this.weekly_resume = weekly_resume;
        }

        public void setWeekly_detail(List<WeeklyDetailBean> weekly_detail) {
            this.weekly_detail = weekly_detail;
        }

        /**
         * date and day_of_week are kept as raw strings with no parsing or checking. Their format
         * and their agreement with each other depend entirely on whoever calls the setters.
         */
        public static class WeeklyResumeBean extends Base{
            private String date;
            private String day_of_week;
            private String jian_ping;
            private String dec;

            public String getDate() {
                return date;
            }

            public String getDay_of_week() {
                return day_of_week;
            }

            public String getJian_ping() {
                return jian_ping;
            }

            public String getDec() {
                return dec;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDay_of_week(String day_of_week) {
                this.day_of_week = day_of_week;
            }

            public void setJian_ping(String jian_ping) {
                this.jian_ping = jian_ping;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }
        }

        /**
         * Each item has two strings and an int type.
         */
        public static class WeeklyDetailBean extends Base{
            private String commentary;
            private String resume;
            /**
             * A primitive int, so an unset bean reads 0 and cannot be told apart from one
             * explicitly set to 0.
             */
            private int type;

            public String getCommentary() {
                return commentary;
            }

            public String getResume() {
                return resume;
            }

            public int getType() {
                return type;
            }

            public void setCommentary(String commentary) {
                this.commentary = commentary;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Plain string holder. solar and lunar are separate strings, and nothing here converts one
     * into the other or checks that they agree.
     */
    public static class SelfBean extends Base{
        public SelfBean() {
        }

        /**
         * All five fields start null. gender is free text, not an enum, so any string is accepted.
         */
        private String name;
        private String gender;
        private String solar;
        private String lunar;
        private String xi_yong_shen;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getSolar() {
            return solar;
        }

        public String getLunar() {
            return lunar;
        }

        public String getXi_yong_shen() {
            return xi_yong_shen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setSolar(String solar) {
            this.solar = solar;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
        }

        public void setXi_yong_shen(String xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }
    }

    /**
     * Largest section: a set of strings, four int scores and four string lists. The scores here
     * are ints, while the averages in MonthBean are strings. Comparing them therefore needs a
     * parse, as in Integer.parseInt(month.getAverage_career()) - today.getScore_career(), which
     * throws NumberFormatException on a non-numeric average.
     */
    public static class TodayBean extends Base{
        private String commentary;
        private String phase_type;
        private String ri_gan;
        private String ben_ming;
        /**
         * Nothing limits the range of these four scores or ties score_today to the other three.
         * Each defaults to 0 until set.
         */
        private int score_today;
        private int score_career;
        private int score_wealth;
        private int score_emotion;
        private String xing_yun;
        /**
         * num is a String, not a number, so it may hold any text and is never parsed here.
         */
        private String num;
        private String num_content;
        private String color;
        private String color_content;
        private String food;
        private String food_content;
        private String date;
        private String zhen_yan;
        /**
         * Four parallel string lists. Their lengths are independent, and any of them may be null.
         */
        private List<String> emotion;
        private List<String> career;
        private List<String> wealth;
        /**
         * This today is a List<String> inside TodayBean. It is unrelated to YunShi.today, which
         * holds the TodayBean itself.
         */
        private List<String> today;

        public String getCommentary() {
            return commentary;
        }

        public String getPhase_type() {
            return phase_type;
        }

        public String getRi_gan() {
            return ri_gan;
        }

        public String getBen_ming() {
            return ben_ming;
        }

        public int getScore_today() {
            return score_today;
        }

        public int getScore_career() {
            return score_career;
        }

        public int getScore_wealth() {
            return score_wealth;
        }

        public int getScore_emotion() {
            return score_emotion;
        }

        public String getXing_yun() {
            return xing_yun;
        }

        public String getNum() {
            return num;
        }

        public String getNum_content() {
            return num_content;
        }

        public String getColor() {
            return color;
        }

        public String getColor_content() {
            return color_content;
        }

        public String getFood() {
            return food;
        }

        public String getFood_content() {
            return food_content;
        }

        public String getZhen_yan() {
            return zhen_yan;
        }

        public List<String> getEmotion() {
            return emotion;
        }

        public List<String> getCareer() {
            return career;
        }

        public List<String> getWealth() {
            return wealth;
        }

        public List<String> getToday() {
            return today;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public void setPhase_type(String phase_type) {
            this.phase_type = phase_type;
        }

        public void setRi_gan(String ri_gan) {
            this.ri_gan = ri_gan;
        }

        public void setBen_ming(String ben_ming) {
            this.ben_ming = ben_ming;
        }

        public void setScore_today(int score_today) {
            this.score_today = score_today;
        }

        public void setScore_career(int score_career) {
            this.score_career = score_career;
        }

        public void setScore_wealth(int score_wealth) {
            this.score_wealth = score_wealth;
        }

        public void setScore_emotion(int score_emotion) {
            this.score_emotion = score_emotion;
        }

        public void setXing_yun(String xing_yun) {
            this.xing_yun = xing_yun;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNum_content(String num_content) {
            this.num_content = num_content;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_content(String color_content) {
            this.color_content = color_content;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setFood_content(String food_content) {
            this.food_content = food_content;
        }

        public void setZhen_yan(String zhen_yan) {
            this.zhen_yan = zhen_yan;
        }

        /**
         * getDate and setDate sit after the other setters, but their order has no effect. They
         * work like the rest.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEmotion(List<String> emotion) {
            this.emotion = emotion;
        }

        public void setCareer(List<String> career) {
            this.career = career;
        }

        public void setWealth(List<String> wealth) {
            this.wealth = wealth;
        }

        public void setToday(List<String> today) {
            this.today = today;
        }
    }

    /**
     * Field-for-field copy of TodayBean, score_today included, yet a separate type. A TodayBean
     * cannot be stored in YunShi.tomorrow, and a field added to one must be added to the other by
     * hand to keep them aligned.
     */
    public static class TomorrowBean extends Base{
        private String commentary;
        private String phase_type;
        private String ri_gan;
        private String ben_ming;
        /**
         * Named score_today even in the tomorrow bean. It matches the TodayBean getter name, but
         * with no shared interface, display code needs separate overloads to read both.
         */
        private int score_today;
        private int score_career;
        private int score_wealth;
        private int score_emotion;
        private String xing_yun;
        private String num;
        private String num_content;
        private String color;
        private String color_content;
        private String food;
        private String food_content;
        private String date;
        private String zhen_yan;
        private List<String> emotion;
        private List<String> career;
        private List<String> wealth;
        private List<String> today;

        public String getCommentary() {
            return commentary;
        }

        public String getPhase_type() {
            return phase_type;
        }

        public String getRi_gan() {
            return ri_gan;
        }

        public String getBen_ming() {
            return ben_ming;
        }

        public int getScore_today() {
            return score_today;
        }

        public int getScore_career() {
            return score_career;
        }

        public int getScore_wealth() {
            return score_wealth;
        }

        public int getScore_emotion() {
            return score_emotion;
        }

        public String getXing_yun() {
            return xing_yun;
        }

        public String getNum() {
            return num;
        }

        public String getNum_content() {
            return num_content;
        }

        public String getColor() {
            return color;
        }

        public String getColor_content() {
            return color_content;
        }

        public String getFood() {
            return food;
        }

        public String getFood_content() {
            return food_content;
        }

        public String getZhen_yan() {
            return zhen_yan;
        }

        public List<String> getEmotion() {
            return emotion;
        }

        public List<String> getCareer() {
            return career;
        }

        public List<String> getWealth() {
            return wealth;
        }

        /**
         * Returns the List<String> field named today within the tomorrow section, not a TodayBean.
         */
        public List<String> getToday() {
            return today;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public void setPhase_type(String phase_type) {
            this.phase_type = phase_type;
        }

        public void setRi_gan(String ri_gan) {
            this.ri_gan = ri_gan;
        }

        public void setBen_ming(String ben_ming) {
            this.ben_ming = ben_ming;
        }

        public void setScore_today(int score_today) {
            this.score_today = score_today;
        }

        public void setScore_career(int score_career) {
            this.score_career = score_career;
        }

        public void setScore_wealth(int score_wealth) {
            this.score_wealth = score_wealth;
        }

        public void setScore_emotion(int score_emotion) {
            this.score_emotion = score_emotion;
        }

        public void setXing_yun(String xing_yun) {
            this.xing_yun = xing_yun;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNum_content(String num_content) {
            this.num_content = num_content;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_content(String color_content) {
            this.color_content = color_content;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setFood_content(String food_content) {
            this.food_content = food_content;
        }

        public void setZhen_yan(String zhen_yan) {
            this.zhen_yan = zhen_yan;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEmotion(List<String> emotion) {
            this.emotion = emotion;
        }

        public void setCareer(List<String> career) {
            this.career = career;
        }

        public void setWealth(List<String> wealth) {
            this.wealth = wealth;
        }

        public void setToday(List<String> today) {
            this.today = today;
        }
    }

    /**
     * The average_* values are strings, and yun_shi is a list of entries. The bean does not derive
     * the averages from the entries. Each is set on its own.
     */
    public static class MonthBean extends Base{
        public MonthBean() {
        }

        /**
         * Stored as text. A reader must parse it before any arithmetic and handle null or
         * non-numeric values.
         */
        private String average_today;
        private String average_career;
        private String average_wealth;
        private String average_emotion;
        private List<YunShiBean> yun_shi;

        public String getAverage_today() {
            return average_today;
        }

        public String getAverage_career() {
            return average_career;
        }

        public String getAverage_wealth() {
            return average_wealth;
        }

        public String getAverage_emotion() {
            return average_emotion;
        }

        /**
         * Returns the live list, or null if unset. Order is as supplied.
         */
        public List<YunShiBean> getYun_shi() {
            return yun_shi;
        }

        public void setAverage_today(String average_today) {
            this.average_today = average_today;
        }

        public void setAverage_career(String average_career) {
            this.average_career = average_career;
        }

        public void setAverage_wealth(String average_wealth) {
            this.average_wealth = average_wealth;
        }

        public void setAverage_emotion(String average_emotion) {
            this.average_emotion = average_emotion;
        }

        public void setYun_shi(List<YunShiBean> yun_shi) {
            this.yun_shi = yun_shi;
        }

        /**
         * Shares its name with the outer YunShi class but is nested in MonthBean. Refer to it as
         * MonthBean.YunShiBean so imports do not clash.
         */
        public static class YunShiBean extends Base{
            public YunShiBean() {
            }

            private String title;
            private String content;
            /**
             * A single string, not a list. Any splitting into separate days is left to the reader.
             */
            private String lucky_days;
            private int type;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLucky_days() {
                return lucky_days;
            }

            public int getType() {
                return type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setLucky_days(String lucky_days) {
                this.lucky_days = lucky_days;
            }

            /**
             * A primitive int that defaults to 0. Any meaning given to particular values lies
             * outside this bean, which stores whatever it is given.
             */
            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
