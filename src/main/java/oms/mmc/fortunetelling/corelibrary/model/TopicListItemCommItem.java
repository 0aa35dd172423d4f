/*
 * A serializable comment entry shown on a detail page, holding public fields with getters and
 * setters. Unlike the string-typed wish comment, its ids and creation time are long values and the
 * microblog flag is a boolean. The full constructor sets all nine fields. The no-arg constructor
 * leaves the numbers at 0, the flag false and the strings null. toString prints all nine fields.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

/**
 * @名称 ：用用详情==》评论展示的内容
 */

public class TopicListItemCommItem implements Serializable {
	public static final long serialVersionUID = 1L;

	public String imgUrl;//头像
	public String name;//姓名
	public String userId;//用户id
	public String text;//内容
	/**
	 * A long, so a no-arg instance reports 0 here until setId is called.
	 */
	public long id;//评论id
	public long messageId;//消息id
	/**
	 * Stored as a long; nothing here fixes its unit or converts it.
	 */
	public long createAt;//评论创建时间
	public String sex;//性别
	public boolean isWeibo;//是否订阅微博
	
	
	public TopicListItemCommItem() {
		super();
	}

	/**
	 * The parameter order is imgUrl, name, userId, text, then id, messageId and createAt, all
	 * long, so mixing up the three longs compiles silently.
	 */
	public TopicListItemCommItem(String imgUrl, String name, String userId,
			String text, long id, long messageId, long createAt, String sex,
			boolean isWeibo) {
		super();
		this.imgUrl = imgUrl;
		this.name = name;
		this.userId = userId;
		this.text = text;
		this.id = id;
		this.messageId = messageId;
		this.createAt = createAt;
		this.sex = sex;
		this.isWeibo = isWeibo;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getMessageId() {
		return messageId;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public long getCreateAt() {
		return createAt;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
	
	/**
	 * Boolean accessor pair named isWeibo/setWeibo, which is the bean pattern for a boolean
	 * property named weibo.
	 */
	public boolean isWeibo() {
		return isWeibo;
	}

	
	public void setWeibo(boolean isWeibo) {
		this.isWeibo = isWeibo;
	}
	

	@Override
	public String toString() {
		return "TopicListItemCommItem [imgUrl=" + imgUrl + ", name=" + name
				+ ", userId=" + userId + ", text=" + text + ", id=" + id
				+ ", messageId=" + messageId + ", createAt=" + createAt
				+ ", sex=" + sex + ", isWeibo=" + isWeibo + "]";
	}

	

	
         

}
