/*
 * Holds one new-year message entry as a mutable bean: int type codes, a title, links, a free code,
 * a use status and two ids. Setters store values as given with no checks.
 */
package oms.mmc.fortunetelling.model;

import java.io.Serializable;

public class MessageNewYearItem implements Serializable {

	/**
	 * Several field names start with an uppercase letter. Their setters therefore assign without
	 * this., because each parameter differs from its field only in the case of the first letter,
	 * as with bigType and BigType.
	 */
	private int BigType;
	private String FreeCode;
	private int FuType;
	private int SmallType;
	private String Title;
	private String Url;
	/**
	 * UseStatus is a plain int with no range check; it stays 0 until setUseStatus is called.
	 */
	private int UseStatus;
	private String imgUrl;
	private String troyhtId;
	private String troyhtUid;

	public MessageNewYearItem() {
	}

	public int getBigType() {
		return BigType;
	}

	public String getFreeCode() {
		return FreeCode;
	}

	public int getFuType() {
		return FuType;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getSmallType() {
		return SmallType;
	}

	public String getTitle() {
		return Title;
	}

	public String getTroyhtId() {
		return troyhtId;
	}

	public String getTroyhtUid() {
		return troyhtUid;
	}

	public String getUrl() {
		return Url;
	}

	public int getUseStatus() {
		return UseStatus;
	}

	public void setBigType(int bigType) {
		BigType = bigType;
	}

	public void setFreeCode(String freeCode) {
		FreeCode = freeCode;
	}

	public void setFuType(int fuType) {
		FuType = fuType;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setSmallType(int smallType) {
		SmallType = smallType;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTroyhtId(String troyhtId) {
		this.troyhtId = troyhtId;
	}

	public void setTroyhtUid(String troyhtUid) {
		this.troyhtUid = troyhtUid;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public void setUseStatus(int useStatus) {
		UseStatus = useStatus;
	}
}
