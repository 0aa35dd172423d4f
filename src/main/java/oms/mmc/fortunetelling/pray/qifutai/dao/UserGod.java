/*
 * Holds one user's saved state for a single god as a mutable bean of nullable boxed fields, with a
 * public getter and setter for each field. Part of the state comes in pairs, an id field with a
 * matching Long time field (flower, friut, xiang, cup, wall, lazhu, taocan, shengli, gaoli).
 * Eleven getters pass their field through checkIn or checkLong, so they return 0 instead of null.
 * The other getters return the field as stored, null included.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * A new instance starts with every field null except offering. Getters then report 0 or null
 * depending on whether they route through checkIn or checkLong.
 */
public class UserGod {
	private Long id;
	private Integer godid;
	private Integer is_complete;
	private Long update_time;
	private Integer is_init;
	private Long create_time;
	private Integer wishid;
	private Integer total_days;
	private Integer continue_days;
	private Integer hearts;
	private Long god_fude;
	private Integer flowerId;
	private Long flowerTime;
	private Integer friutId;
	private Long friutTime;
	private Integer xiangId;
	private Long xiangTime;
	private Integer cupId;
	private Long cupTime;
	private Integer wallId;
	private Long wallTime;
	private Integer lazhuId;
	private Long lazhuTime;
	private Integer stop_days;
	private Integer taocanId;
	private Long taocanTime;
	private String treasure;
	private Integer shengliId;
	private Long shengliTime;
	private Integer gaoliId;
	private Long gaoliTime;
	/**
	 * The only field that starts non-null. Neither non-default constructor assigns it, so it stays
	 * an empty list there too unless setOffering replaces it.
	 */
	private List<Offer> offering = new ArrayList<Offer>();

	public UserGod() {
	}

	/**
	 * Maps a null Integer to 0 and passes any other value through. For example, checkIn(null)
	 * gives 0 and checkIn(7) gives 7. The result is boxed again on return, so callers still
	 * receive an Integer.
	 */
	public Integer checkIn(Integer value) {
		return value == null ? 0 : value;
	}

	/**
	 * The conditional mixes an int literal with a Long, so its type is long and the result is
	 * reboxed on return. The null branch never unboxes value, so a null input yields 0L and does
	 * not throw.
	 */
	public Long checkLong(Long value) {
		return value == null ? 0 : value;
	}

	/**
	 * Defaulted through checkIn, so an unset value reads as 0 rather than null. The same holds for
	 * hearts, is_complete, is_init, stop_days, taocanId, total_days and wishid.
	 */
	public Integer getContinue_days() {
		return checkIn(this.continue_days);
	}

	public Long getCreate_time() {
		return checkLong(this.create_time);
	}

	/**
	 * Not defaulted, so this returns null until a value is set. The same holds for every id and
	 * time field in the item pairs except taocanId, and also for id, godid and treasure. Callers
	 * that unbox these values must check for null first.
	 */
	public Integer getCupId() {
		return this.cupId;
	}

	public Long getCupTime() {
		return this.cupTime;
	}

	public Integer getFlowerId() {
		return this.flowerId;
	}

	public Long getFlowerTime() {
		return this.flowerTime;
	}

	public Integer getFriutId() {
		return this.friutId;
	}

	public Long getFriutTime() {
		return this.friutTime;
	}

	public Integer getGaoliId() {
		return this.gaoliId;
	}

	public Long getGaoliTime() {
		return this.gaoliTime;
	}

	public Long getGod_fude() {
		return checkLong(this.god_fude);
	}

	public Integer getGodid() {
		return this.godid;
	}

	public Integer getHearts() {
		return checkIn(this.hearts);
	}

	public Long getId() {
		return this.id;
	}

	public Integer getIs_complete() {
		return checkIn(this.is_complete);
	}

	public Integer getIs_init() {
		return checkIn(this.is_init);
	}

	public Integer getLazhuId() {
		return this.lazhuId;
	}

	public Long getLazhuTime() {
		return this.lazhuTime;
	}

	/**
	 * Returns the stored list itself, not a copy. Adding to or removing from the result changes
	 * this object's offerings.
	 */
	public List<Offer> getOffering() {
		return this.offering;
	}

	public Integer getShengliId() {
		return this.shengliId;
	}

	public Long getShengliTime() {
		return this.shengliTime;
	}

	public Integer getStop_days() {
		return checkIn(this.stop_days);
	}

	/**
	 * Unlike the other pair ids, this one reads as 0 when unset, while its partner getTaocanTime
	 * can still return null.
	 */
	public Integer getTaocanId() {
		return checkIn(this.taocanId);
	}

	public Long getTaocanTime() {
		return this.taocanTime;
	}

	public Integer getTotal_days() {
		return checkIn(this.total_days);
	}

	public String getTreasure() {
		return this.treasure;
	}

	public Long getUpdate_time() {
		return checkLong(this.update_time);
	}

	public Integer getWallId() {
		return this.wallId;
	}

	public Long getWallTime() {
		return this.wallTime;
	}

	public Integer getWishid() {
		return checkIn(this.wishid);
	}

	public Integer getXiangId() {
		return this.xiangId;
	}

	public Long getXiangTime() {
		return this.xiangTime;
	}

	public void setContinue_days(Integer continue_days) {
		this.continue_days = continue_days;
	}

	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}

	public void setCupId(Integer cupId) {
		this.cupId = cupId;
	}

	public void setCupTime(Long cupTime) {
		this.cupTime = cupTime;
	}

	public void setFlowerId(Integer flowerId) {
		this.flowerId = flowerId;
	}

	public void setFlowerTime(Long flowerTime) {
		this.flowerTime = flowerTime;
	}

	public void setFriutId(Integer friutId) {
		this.friutId = friutId;
	}

	public void setFriutTime(Long friutTime) {
		this.friutTime = friutTime;
	}

	public void setGaoliId(Integer gaoliId) {
		this.gaoliId = gaoliId;
	}

	public void setGaoliTime(Long gaoliTime) {
		this.gaoliTime = gaoliTime;
	}

	public void setGod_fude(Long god_fude) {
		this.god_fude = god_fude;
	}

	public void setGodid(Integer godid) {
		this.godid = godid;
	}

	public void setHearts(Integer hearts) {
		this.hearts = hearts;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIs_complete(Integer is_complete) {
		this.is_complete = is_complete;
	}

	public void setIs_init(Integer is_init) {
		this.is_init = is_init;
	}

	public void setLazhuId(Integer lazhuId) {
		this.lazhuId = lazhuId;
	}

	public void setLazhuTime(Long lazhuTime) {
		this.lazhuTime = lazhuTime;
	}

	/**
	 * Replaces the list reference outright. Passing null makes getOffering return null afterwards.
	 */
	public void setOffering(List<Offer> offering) {
		this.offering = offering;
	}

	public void setShengliId(Integer shengliId) {
		this.shengliId = shengliId;
	}

	public void setShengliTime(Long shengliTime) {
		this.shengliTime = shengliTime;
	}

	public void setStop_days(Integer stop_days) {
		this.stop_days = stop_days;
	}

	public void setTaocanId(Integer taocanId) {
		this.taocanId = taocanId;
	}

	public void setTaocanTime(Long taocanTime) {
		this.taocanTime = taocanTime;
	}

	public void setTotal_days(Integer total_days) {
		this.total_days = total_days;
	}

	public void setTreasure(String treasure) {
		this.treasure = treasure;
	}

	public void setUpdate_time(Long update_time) {
		this.update_time = update_time;
	}

	public void setWallId(Integer wallId) {
		this.wallId = wallId;
	}

	public void setWallTime(Long wallTime) {
		this.wallTime = wallTime;
	}

	public void setWishid(Integer wishid) {
		this.wishid = wishid;
	}

	public void setXiangId(Integer xiangId) {
		this.xiangId = xiangId;
	}

	public void setXiangTime(Long xiangTime) {
		this.xiangTime = xiangTime;
	}

	/**
	 * Sets only id and leaves every other field null and offering empty, the same as the
	 * no-argument constructor apart from id.
	 */
	public UserGod(Long id) {
		super();
		this.id = id;
	}

	/**
	 * Takes its parameters in field declaration order, minus offering. Many neighbouring
	 * parameters share the Integer or Long type, so arguments passed in the wrong position still
	 * compile and silently land in the wrong fields. All values are stored as given, nulls
	 * included, and only the defaulting getters turn nulls into 0.
	 */
	public UserGod(Long id, Integer godid, Integer is_complete, Long update_time, Integer is_init, Long create_time, Integer wishid, Integer total_days,
			Integer continue_days, Integer hearts, Long god_fude, Integer flowerId, Long flowerTime, Integer friutId, Long friutTime, Integer xiangId, Long xiangTime,
			Integer cupId, Long cupTime, Integer wallId, Long wallTime, Integer lazhuId, Long lazhuTime, Integer stop_days, Integer taocanId, Long taocanTime,
			String treasure, Integer shengliId, Long shengliTime, Integer gaoliId, Long gaoliTime) {
		super();
		this.id = id;
		this.godid = godid;
		this.is_complete = is_complete;
		this.update_time = update_time;
		this.is_init = is_init;
		this.create_time = create_time;
		this.wishid = wishid;
		this.total_days = total_days;
		this.continue_days = continue_days;
		this.hearts = hearts;
		this.god_fude = god_fude;
		this.flowerId = flowerId;
		this.flowerTime = flowerTime;
		this.friutId = friutId;
		this.friutTime = friutTime;
		this.xiangId = xiangId;
		this.xiangTime = xiangTime;
		this.cupId = cupId;
		this.cupTime = cupTime;
		this.wallId = wallId;
		this.wallTime = wallTime;
		this.lazhuId = lazhuId;
		this.lazhuTime = lazhuTime;
		this.stop_days = stop_days;
		this.taocanId = taocanId;
		this.taocanTime = taocanTime;
		this.treasure = treasure;
		this.shengliId = shengliId;
		this.shengliTime = shengliTime;
		this.gaoliId = gaoliId;
		this.gaoliTime = gaoliTime;
	}
}
