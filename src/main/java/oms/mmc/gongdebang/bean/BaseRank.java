/*
 * Holds one burn-offering ranking entry: the god, the user's id, nickname and avatar, heart
 * figures, the user count and an is_user value. It is filled either all at once through the
 * eight-argument constructor or field by field through the no-arg constructor and setters. It has
 * no logic of its own, and every field is a boxed type, so an absent value stays null.
 */
package oms.mmc.gongdebang.bean;

public class BaseRank {
    private Integer god_id;//神仙ID
    private Long user_id;//烧香用户ID
    /**
     * No comment states its meaning; it is kept as a nullable Integer like the other counts.
     */
    private Integer hearts;
    private String nickname;//烧香用户昵称
    private String avatar;//烧香用户头像
    private Integer user_num;//烧香用户总数
    private Integer user_heart;//烧香用户总心
    private Integer is_user;

    /**
     * Stores each argument exactly as given, nulls included, with no range or consistency checks.
     */
    public BaseRank(Integer god_id, Long user_id, Integer hearts, String nickname, String avatar, Integer user_num, Integer user_heart, Integer is_user) {
        this.god_id = god_id;
        this.user_id = user_id;
        this.hearts = hearts;
        this.nickname = nickname;
        this.avatar = avatar;
        this.user_num = user_num;
        this.user_heart = user_heart;
        this.is_user = is_user;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getGod_id() {
        return god_id;
    }

    public Integer getHearts() {
        return hearts;
    }

    public Integer getIs_user() {
        return is_user;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getUser_heart() {
        return user_heart;
    }

    public Long getUser_id() {
        return user_id;
    }

    public Integer getUser_num() {
        return user_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGod_id(Integer god_id) {
        this.god_id = god_id;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public void setIs_user(Integer is_user) {
        this.is_user = is_user;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_heart(Integer user_heart) {
        this.user_heart = user_heart;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser_num(Integer user_num) {
        this.user_num = user_num;
    }

    /**
     * Leaves every field null until the matching setters are called.
     */
    public BaseRank() {
    }
}
