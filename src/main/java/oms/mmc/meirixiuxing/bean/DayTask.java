/*
 * Holds one task record as plain, mutable state with no logic of its own. Every field is a wrapper
 * type or String, so null can stand for an absent value. DayTaskDao moves instances to and from
 * the DAY_TASK table: it reads rows through the full constructor and refreshes existing instances
 * through the setters. The constructor's parameter order must therefore match that DAO's column
 * order.
 */
package oms.mmc.meirixiuxing.bean;

public class DayTask  {
    /**
     * Primary key of the stored row. It is null until the entity is inserted, after which
     * DayTaskDao writes the SQLite row id back through setId, and DayTaskDao.hasKey tests exactly
     * this field.
     */
    private Long id;

    /**
     * Integer fields map to INTEGER columns; a null is written as SQL NULL and read back as null,
     * not 0.
     */
    private Integer c_id;
    private Integer category;
    private String missions;
    private Integer m_id;
    private String icon;
    private String title;
    private String body;
    private Integer is_show;
    /**
     * The start, end and expiry values are kept as raw strings and stored as TEXT; nothing here
     * parses or compares them as dates.
     */
    private String start_at;
    private String end_at;
    private String expire_at;
    private String event;
    private String android;
    private String ios;
    private Integer type;
    private String action;
    private Integer action_nums;
    private String bonus;

    /**
     * currency, hearts and offering are columns 19 to 21, the last three in both this constructor
     * and the table.
     */
    private Integer currency;
    private Integer hearts;
    private String offering;

    /**
     * Arguments follow column positions 0 to 21 of DAY_TASK, which lets DayTaskDao.readEntity pass
     * cursor values straight through. Adding a field means changing this order, the DAO's
     * Properties, createTable and both bindValues methods together.
     */
    public DayTask(Long id, Integer c_id, Integer category, String missions,
            Integer m_id, String icon, String title, String body,
            Integer is_show, String start_at, String end_at, String expire_at,
            String event, String android, String ios, Integer type,
            String action, Integer action_nums, String bonus, Integer currency,
            Integer hearts, String offering) {
        this.id = id;
        this.c_id = c_id;
        this.category = category;
        this.missions = missions;
        this.m_id = m_id;
        this.icon = icon;
        this.title = title;
        this.body = body;
        this.is_show = is_show;
        this.start_at = start_at;
        this.end_at = end_at;
        this.expire_at = expire_at;
        this.event = event;
        this.android = android;
        this.ios = ios;
        this.type = type;
        this.action = action;
        this.action_nums = action_nums;
        this.bonus = bonus;
        this.currency = currency;
        this.hearts = hearts;
        this.offering = offering;
    }

    /**
     * Leaves every field null, so the result has no key and DayTaskDao.hasKey reports false for
     * it.
     */
    public DayTask() {
    }

    public String getAction() {
        return this.action;
    }

    public Integer getAction_nums() {
        return this.action_nums;
    }

    public String getAndroid() {
        return this.android;
    }

    public String getBody() {
        return this.body;
    }

    public String getBonus() {
        return this.bonus;
    }

    public Integer getC_id() {
        return this.c_id;
    }

    public Integer getCategory() {
        return this.category;
    }

    public Integer getCurrency() {
        return this.currency;
    }

    public String getEnd_at() {
        return this.end_at;
    }

    public String getEvent() {
        return this.event;
    }

    public String getExpire_at() {
        return this.expire_at;
    }

    public Integer getHearts() {
        return this.hearts;
    }

    public String getIcon() {
        return this.icon;
    }

    public Long getId() {
        return this.id;
    }

    public String getIos() {
        return this.ios;
    }

    public Integer getIs_show() {
        return this.is_show;
    }

    public Integer getM_id() {
        return this.m_id;
    }

    public String getMissions() {
        return this.missions;
    }

    public String getOffering() {
        return this.offering;
    }

    public String getStart_at() {
        return this.start_at;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getType() {
        return this.type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_nums(Integer action_nums) {
        this.action_nums = action_nums;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setC_id(Integer c_id) {
        this.c_id = c_id;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * DayTaskDao calls this after an insert with the database row id; setting it by hand makes
     * hasKey report true.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setIs_show(Integer is_show) {
        this.is_show = is_show;
    }

    public void setM_id(Integer m_id) {
        this.m_id = m_id;
    }

    public void setMissions(String missions) {
        this.missions = missions;
    }

    public void setOffering(String offering) {
        this.offering = offering;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
