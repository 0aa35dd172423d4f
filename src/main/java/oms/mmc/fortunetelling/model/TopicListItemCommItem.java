/*
 * Holds one comment on a topic as a mutable bean: the commenter's image link, name, id and sex,
 * the comment text, its own id, the id of the message it belongs to, its creation time and a weibo
 * flag. The nine-argument constructor fills every field; the empty one leaves them at their
 * defaults.
 */
package oms.mmc.fortunetelling.model;

import java.io.Serializable;

public class TopicListItemCommItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String imgUrl;
	private String name;
	private String userId;
	private String text;
	private long id;
	/**
	 * messageId is a long here, while TopicListItem keeps its messageId as a String, so linking a
	 * comment to a topic needs a conversion.
	 */
	private long messageId;
	/**
	 * createAt is a long, so comments can be ordered numerically by it.
	 */
	private long createAt;
	private String sex;
	/**
	 * isWeibo is a boolean here, unlike the int flag of the same name in TopicListItem. It is read
	 * through isWeibo and written through setWeibo.
	 */
	private boolean isWeibo;
	
	public TopicListItemCommItem() {}

	public TopicListItemCommItem(String imgUrl, String name, String userId, String text, long id, long messageId,
			long createAt, String sex, boolean isWeibo) {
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


	public long getCreateAt() {
		return createAt;
	}

	public long getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public long getMessageId() {
		return messageId;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getText() {
		return text;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isWeibo() {
		return isWeibo;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWeibo(boolean isWeibo) {
		this.isWeibo = isWeibo;
	}

	/**
	 * Prints all nine fields in declaration order.
	 */
	@Override
	public String toString() {
		return "TopicListItemCommItem [imgUrl="
				+ imgUrl + ", name=" + name + ", userId=" + userId
				+ ", text=" + text + ", id=" + id + ", messageId="
				+ messageId + ", createAt=" + createAt + ", sex=" + sex
				+ ", isWeibo=" + isWeibo + "]";
	}

}
