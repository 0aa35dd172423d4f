/*
 * Holds one user's progress record for a task as mutable wrapper fields, so each value may be
 * null. It carries no logic beyond the full constructor and the accessors.
 */
package oms.mmc.meirixiuxing.bean;

public class UserDayTask {
    /**
     * Long key like DayTask's id; it stays null when the object is built with the no-arg
     * constructor.
     */
    private Long id;

    private Integer status;
    private Integer m_id;
    private Integer already_nums;
    private String user_id;

    /**
     * Stores each argument as given, with no range or null checks.
     */
    public UserDayTask(Long id, Integer status, Integer m_id, Integer already_nums, String user_id) {
        this.id = id;
        this.status = status;
        this.m_id = m_id;
        this.already_nums = already_nums;
        this.user_id = user_id;
    }

    public UserDayTask() {
    }

    public Integer getAlready_nums() {
        return this.already_nums;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getM_id() {
        return this.m_id;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setAlready_nums(Integer already_nums) {
        this.already_nums = already_nums;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setM_id(Integer m_id) {
        this.m_id = m_id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
