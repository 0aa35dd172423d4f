/*
 * Holds one shared post's details as plain strings: user id, post id, comment count, package
 * names, photo URLs and text fields. Each field has a matching getter and setter. Nothing is
 * parsed or validated, and every field starts as null until it is set.
 */
package oms.mmc.fortunetelling;

public class CommonShareInfo {
	/**
	 * The fields have package access, so code in oms.mmc.fortunetelling can read or write them
	 * without the setters.
	 */
	String userId;//用户id
	String oid;//分享信息id
	/**
	 * The count is kept as text; callers that need a number must parse it themselves and handle
	 * null.
	 */
	String commentCount;//分享信息下面对应的评论数
	String packageNames;//分享信息的插件名称
	String photoUrls;//分享信息的用户图像
	/**
	 * These remaining fields are stored exactly as given, with no conversion of time or content.
	 */
	String sexS;
	String sourcePlaceS;
	String timeS;
	String limitedContentS;
	String sourceContents;
	String userNames;
	
	public String getUserNames() {
		return userNames;
	}

	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}

	public String getSourceContents() {
		return sourceContents;
	}

	public void setSourceContents(String sourceContents) {
		this.sourceContents = sourceContents;
	}

	public String getLimitedContentS() {
		return limitedContentS;
	}

	public void setLimitedContentS(String limitedContentS) {
		this.limitedContentS = limitedContentS;
	}

	public String getTimeS() {
		return timeS;
	}

	public void setTimeS(String timeS) {
		this.timeS = timeS;
	}

	public String getSourcePlaceS() {
		return sourcePlaceS;
	}

	public void setSourcePlaceS(String sourcePlaceS) {
		this.sourcePlaceS = sourcePlaceS;
	}

	public String getSexS() {
		return sexS;
	}

	public void setSexS(String sexS) {
		this.sexS = sexS;
	}

	public String getPhotoUrls() {
		return photoUrls;
	}

	public void setPhotoUrls(String photoUrls) {
		this.photoUrls = photoUrls;
	}

	public String getPackageNames() {
		return packageNames;
	}

	public void setPackageNames(String packageNames) {
		this.packageNames = packageNames;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	
}
