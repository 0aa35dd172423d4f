/*
 * Holds one day's almanac row as public fields that can be read directly or through getter and
 * setter pairs, each pair touching only its own field. Three constructors build an empty record,
 * an id-only record or a fully populated one. The calendar date is kept as separate year, month,
 * day and week strings rather than as a date type.
 */
package com.velviria.belnetor.bean;

/**
 * 黄历某天的记录表：<br>
 * 存储某天的黄历核心数据
 */
public class AlmanacDayRecord {
	/**
	 * Boxed, so it can stay null before an id is assigned; get_id and set_id read and write this
	 * field.
	 */
	public Long recordId;
	public String jiazi;
	public String yi;
	// 公历日期
	public String year;
	public String month;
	public String day;
	public String week;
	// 农历
	public String lunar;
	public String solar;

	public String xingshen;
	public String jianchu;
	public String xingxiu;
	public String ext;
	public String ziritype;
	/**
	 * Primitive, so it is 0 after the no-argument and id-only constructors, while the String
	 * fields stay null.
	 */
	public long tadd;

	public AlmanacDayRecord() {
	}

	public AlmanacDayRecord(Long recordId) {
		this.recordId = recordId;
	}

	/**
	 * Arguments are assigned in declaration order, so callers must pass them in exactly this
	 * sequence; every parameter is a String except the leading Long id and the trailing long.
	 */
	public AlmanacDayRecord(Long recordId, String jiazi, String yi,
			String year, String month, String day, String week, String lunar,
			String solar, String xingshen, String jianchu, String xingxiu,
			String ext, String ziritype, long tadd) {
		this.recordId = recordId;
		this.jiazi = jiazi;
		this.yi = yi;
		this.year = year;
		this.month = month;
		this.day = day;
		this.week = week;
		this.lunar = lunar;
		this.solar = solar;
		this.xingshen = xingshen;
		this.jianchu = jianchu;
		this.xingxiu = xingxiu;
		this.ext = ext;
		this.ziritype = ziritype;
		this.tadd = tadd;
	}

	public Long get_id() {
		return recordId;
	}

	public void set_id(Long id) {
		this.recordId = id;
	}

	public String getJiazi() {
		return this.jiazi;
	}

	public void setJiazi(String jiazi) {
		this.jiazi = jiazi;
	}

	public String getYi() {
		return this.yi;
	}

	public void setYi(String yi) {
		this.yi = yi;
	}

	public String getYear() {
		return this.year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return this.month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDay() {
		return this.day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getWeek() {
		return this.week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getLunar() {
		return this.lunar;
	}

	public void setLunar(String lunar) {
		this.lunar = lunar;
	}

	public String getSolar() {
		return this.solar;
	}

	public void setSolar(String solar) {
		this.solar = solar;
	}

	public String getXingshen() {
		return this.xingshen;
	}

	public void setXingshen(String xingshen) {
		this.xingshen = xingshen;
	}

	public String getJianchu() {
		return this.jianchu;
	}

	public void setJianchu(String jianchu) {
		this.jianchu = jianchu;
	}

	public String getXingxiu() {
		return this.xingxiu;
	}

	public void setXingxiu(String xingxiu) {
		this.xingxiu = xingxiu;
	}

	public String getExt() {
		return this.ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getZiritype() {
		return this.ziritype;
	}

	public void setZiritype(String ziritype) {
		this.ziritype = ziritype;
	}

	public long getTadd() {
		return this.tadd;
	}

	public void setTadd(long tadd) {
		this.tadd = tadd;
	}
}
