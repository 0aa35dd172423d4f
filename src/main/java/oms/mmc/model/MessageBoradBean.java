package oms.mmc.model;

/**
 * One message of the SNS message board.
 */
public class MessageBoradBean {
	private String messageId;
	private String userId;
	private String tagerUserId;
	private String name;
	private String text;
	private String headURL;
	private String createAt;
	private String messageCommCount;


	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTagerUserId() {
		return tagerUserId;
	}

	public void setTagerUserId(String tagerUserId) {
		this.tagerUserId = tagerUserId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getHeadURL() {
		return headURL;
	}

	public void setHeadURL(String headURL) {
		this.headURL = headURL;
	}

	public String getCreateAt() {
		return createAt;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public String getMessageCommCount() {
		return messageCommCount;
	}

	public void setMessageCommCount(String messageCommCount) {
		this.messageCommCount = messageCommCount;
	}
}
