/*
 * Holds one item chosen for 择吉 as public fields with getter and setter pairs, where get_id and
 * set_id map to recordId. The constructors create an empty record, an id-only record, or one with
 * every field set in declaration order.
 */
package com.velviria.belnetor.bean;

/**
 * 择吉所挑选的每一项的信息数据
 * 
 */
public class ZeriRecord {
	public Long recordId;
	public int rid;
	public String rtype;
	// 开始日期
	public long rstart;
	// 结束日期
	public long rend;
	/**
	 * rparto, rpartt and iscollect are boxed and stay null unless set, unlike the primitive rid,
	 * rstart, rend, usebazi and isyi, which default to 0 or false.
	 */
	public Long rparto;
	public Long rpartt;
	// 是否使用八字
	public boolean usebazi;
	// true为宜，false为忌
	public boolean isyi;
	public Boolean iscollect;

	public ZeriRecord() {
	}

	public ZeriRecord(Long recordId) {
		this.recordId = recordId;
	}

	public ZeriRecord(Long recordId, int rid, String rtype, long rstart,
			long rend, Long rparto, Long rpartt, boolean usebazi,
			boolean isyi, Boolean iscollect) {
		this.recordId = recordId;
		this.rid = rid;
		this.rtype = rtype;
		this.rstart = rstart;
		this.rend = rend;
		this.rparto = rparto;
		this.rpartt = rpartt;
		this.usebazi = usebazi;
		this.isyi = isyi;
		this.iscollect = iscollect;
	}

	public Long get_id() {
		return recordId;
	}

	public void set_id(Long _id) {
		this.recordId = _id;
	}

	public int getRid() {
		return this.rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public String getRtype() {
		return this.rtype;
	}

	public void setRtype(String rtype) {
		this.rtype = rtype;
	}

	public long getRstart() {
		return this.rstart;
	}

	public void setRstart(long rstart) {
		this.rstart = rstart;
	}

	public long getRend() {
		return this.rend;
	}

	public void setRend(long rend) {
		this.rend = rend;
	}

	public Long getRparto() {
		return this.rparto;
	}

	public void setRparto(Long rparto) {
		this.rparto = rparto;
	}

	public Long getRpartt() {
		return this.rpartt;
	}

	public void setRpartt(Long rpartt) {
		this.rpartt = rpartt;
	}

	public boolean getUsebazi() {
		return this.usebazi;
	}

	public void setUsebazi(boolean usebazi) {
		this.usebazi = usebazi;
	}

	public boolean getIsyi() {
		return this.isyi;
	}

	public void setIsyi(boolean isyi) {
		this.isyi = isyi;
	}

	/**
	 * Returns the boxed value as stored, so a caller that unboxes it to boolean gets a
	 * NullPointerException if it was never set.
	 */
	public Boolean getIscollect() {
		return this.iscollect;
	}

	public void setIscollect(Boolean iscollect) {
		this.iscollect = iscollect;
	}
}
