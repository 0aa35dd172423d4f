/*
 * A serializable row of the community topic list, with public fields and plain getters and
 * setters. The no-arg constructor leaves every field at its default: null strings and zero
 * numbers. The full constructor sets eleven fields but not isShowImg or messageId, which stay 0
 * and null until their setters run. The int isWeibo field has two accessor pairs,
 * getIsWeibo/setIsWeibo and isWeibo/setWeibo, that read and write the same value. toString labels
 * its output "CommunityTopicListItem" and prints the eleven constructor fields only.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

/**
 * @名称 ：社区列表数据
 */

public class TopicListItem implements Serializable {
	public static final long serialVersionUID = 1L;

	public String name;//姓名
	public String userId;//用户id
	public String headUrl;//头像
	public String content;//内容
	public String pluginName;//插件名称
	public String packageName;//插件包名
	public String sex;//性别
	/**
	 * Numeric id; it is 0 when the no-arg constructor is used and no setter has run.
	 */
	public long oid;//id
	public int comments;//评论数量
	public long dateTime;//时间
	public int isWeibo;//是否订阅微博
	/**
	 * Not set by either constructor, so it starts at 0 unless setIsShowImg is called.
	 */
	public int isShowImg;//是否显示图片 测试使用 默认显示
	public String messageId;//消息id
	

	public TopicListItem() {
		super();
	}

	/**
	 * Arguments are assigned in declaration order; the three Strings after content are pluginName,
	 * packageName and sex, so swapping them compiles without any error.
	 */
	public TopicListItem(String name, String userId, String headUrl,
			String content, String pluginName, String packageName, String sex,
			long oid, int comments, long dateTime, int isWeibo) {
		super();
		this.name = name;
		this.userId = userId;
		this.headUrl = headUrl;
		this.content = content;
		this.pluginName = pluginName;
		this.packageName = packageName;
		this.sex = sex;
		this.oid = oid;
		this.comments = comments;
		this.dateTime = dateTime;
		this.isWeibo = isWeibo;
	}
	
	
	/**
	 * @return the messageId
	 */
	public String getMessageId() {
		return messageId;
	}

	/**
	 * @param messageId the messageId to set
	 */
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	/**
	 * @return the isShowImg
	 */
	public int getIsShowImg() {
		return isShowImg;
	}

	/**
	 * @param isShowImg the isShowImg to set
	 */
	public void setIsShowImg(int isShowImg) {
		this.isShowImg = isShowImg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPluginName() {
		return pluginName;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public long getDateTime() {
		return dateTime;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public int getIsWeibo() {
		return isWeibo;
	}

	public void setIsWeibo(int isWeibo) {
		this.isWeibo = isWeibo;
	}
	
	/**
	 * Despite the is-prefix this returns the int flag rather than a boolean; it reads the same
	 * field as getIsWeibo.
	 */
	public int isWeibo() {
		return isWeibo;
	}

	/**
	 * Writes the same field as setIsWeibo, so the two setters can be used interchangeably.
	 */
	public void setWeibo(int isWeibo) {
		this.isWeibo = isWeibo;
	}

	@Override
	public String toString() {
		// isShowImg and messageId do not appear in this string, so log output can't tell items
		// apart by them.
		return "CommunityTopicListItem [name=" + name + ", userId=" + userId
				+ ", headUrl=" + headUrl + ", content=" + content
				+ ", pluginName=" + pluginName + ", packageName=" + packageName
				+ ", sex=" + sex + ", oid=" + oid + ", comments=" + comments
				+ ", dateTime=" + dateTime + ", isWeibo=" + isWeibo + "]";
	}

	

}
