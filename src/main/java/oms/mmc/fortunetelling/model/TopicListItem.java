/*
 * Holds one list row for community and ranking lists as a mutable bean. It carries the poster's
 * name, id, avatar link and sex, the content, plugin name and package, the object id, comment
 * count, time, a weibo flag, a message id and an image flag. The no-argument constructor leaves
 * every field at its default. The full constructor fills eleven fields but not messageId or
 * isShowImg, which stay null and 0 until their setters run.
 */
package oms.mmc.fortunetelling.model;

import java.io.Serializable;

/**
 * 列表的item数据，包括社区、排行的item
 *
 */
public class TopicListItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name; //名字
	private String userId;
	private String headUrl; //头像
	private String content; //内容

	private String pluginName; //插件名字
	private String packageName;
	private String sex;

	private long oid;
	private int comments;
	/**
	 * dateTime is a long, so rows can be ordered numerically by it.
	 */
	private long dateTime;
	/**
	 * isWeibo is an int flag, not a boolean. getIsWeibo and isWeibo both return it, and setIsWeibo
	 * and setWeibo both overwrite it.
	 */
	private int isWeibo;
	private String messageId;
	/**
	 * isShowImg is an int flag, set only through setIsShowImg.
	 */
	private int isShowImg;

	public TopicListItem() {
	}


	public TopicListItem(String name, String userId, String headUrl, String content, String pluginName,
		String packageName, String sex, long oid, int comments, long dateTime,
		int isWeibo) {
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

	public int getComments() {
		return comments;
	}

	public String getContent() {
		return content;
	}

	public long getDateTime() {
		return dateTime;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public int getIsShowImg() {
		return isShowImg;
	}

	public int getIsWeibo() {
		return isWeibo;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getName() {
		return name;
	}

	public long getOid() {
		return oid;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPluginName() {
		return pluginName;
	}

	public String getSex() {
		return sex;
	}

	public String getUserId() {
		return userId;
	}

	public int isWeibo() {
		return isWeibo;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setIsShowImg(int isShowImg) {
		this.isShowImg = isShowImg;
	}

	public void setIsWeibo(int isWeibo) {
		this.isWeibo = isWeibo;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWeibo(int isWeibo) {
		this.isWeibo = isWeibo;
	}

	/**
	 * The text is labelled CommunityTopicListItem and omits messageId and isShowImg.
	 */
	@Override
	public String toString() {
		return "CommunityTopicListItem [name=" + name + ", userId=" + userId + ", headUrl=" + headUrl + ", content="
				+ content + ", pluginName=" + pluginName + ", packageName=" + packageName + ", sex=" + sex + ", oid="
				+ oid + ", comments=" + comments + ", dateTime=" + dateTime + ", isWeibo=" + isWeibo + "]";
	}

}
