package oms.mmc.model;

/**
 * One notification of the user's notification list.
 */
public class NotificationInfo {
	private int id;
	private String userId;
	private long createAt;
	private String text;
	private int isReaded;
	private String data;
	private int type;

	public NotificationInfo(int id, String userId, long createAt, String text, int isReaded, String data, int type) {
		this.id = id;
		this.userId = userId;
		this.createAt = createAt;
		this.text = text;
		this.isReaded = isReaded;
		this.data = data;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public long getCreateAt() {
		return createAt;
	}

	public String getText() {
		return text;
	}

	public int getIsReaded() {
		return isReaded;
	}

	public String getData() {
		return data;
	}

	public int getType() {
		return type;
	}
}
