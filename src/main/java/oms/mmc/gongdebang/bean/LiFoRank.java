/*
 * Entity stored by LiFoRankDao as one row of the LI_FO_RANK table. Its eleven fields match that
 * table's eleven columns one for one, in the order the DAO binds and reads them. Every field is a
 * boxed type, so a SQL NULL column comes back as null, not 0 or an empty value.
 */
package oms.mmc.gongdebang.bean;

public class LiFoRank {
    private Integer god_id;//神仙ID
    private Integer faction;//所属仙派
    private Integer sort;//排序
    private String name;//神仙姓名
    private String url;
    private String introduce;//神仙简介
    private String type;
    private Integer status;
    /**
     * Kept as text and stored in a TEXT column; nothing here parses it.
     */
    private String users;
    /**
     * count and hearts are Long where the other numbers are Integer: the DAO reads them with
     * getLong and binds them as longs.
     */
    private Long count;
    private Long hearts;

    /**
     * The parameter order must stay the same as the column order, because LiFoRankDao.readEntity
     * passes cursor columns offset+0 to offset+10 straight into this constructor by position.
     * Several neighbouring parameters share a type, such as name, url, introduce and type, so a
     * reordering would still compile but would silently put values in the wrong fields.
     */
    public LiFoRank(Integer god_id, Integer faction, Integer sort, String name, String url, String introduce, String type, Integer status, String users, Long count, Long hearts) {
        this.god_id = god_id;
        this.faction = faction;
        this.sort = sort;
        this.name = name;
        this.url = url;
        this.introduce = introduce;
        this.type = type;
        this.status = status;
        this.users = users;
        this.count = count;
        this.hearts = hearts;
    }

    public Long getCount() {
        return count;
    }

    public Integer getFaction() {
        return faction;
    }

    public Integer getGod_id() {
        return god_id;
    }

    public Long getHearts() {
        return hearts;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUsers() {
        return users;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setFaction(Integer faction) {
        this.faction = faction;
    }

    public void setGod_id(Integer god_id) {
        this.god_id = god_id;
    }

    public void setHearts(Long hearts) {
        this.hearts = hearts;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    /**
     * Leaves all fields null. The DAO's three-argument readEntity fills an existing instance
     * through the setters instead of this constructor.
     */
    public LiFoRank() {
    }
}
