/*
 * Holds one message record as a mutable bean with all values as strings, including the time and
 * the read flag. The static MESS_KEY_* strings each equal the name of the matching field, from id
 * through imgurl, so code that maps records by key can use them.
 */
package oms.mmc.fortunetelling.model;

import java.io.Serializable;

/**
 * 信息实体类
 *
 */
public class MessageList implements Serializable {

	public static String MESS_KEY_ID = "id";
	public static String MESS_KEY_USERID = "userId";
	public static String MESS_KEY_CREATEAT = "createAt";
	public static String MESS_KEY_TEXT = "text";
	public static String MESS_KEY_TYPE = "type";
	public static String MESS_KEY_ISREADED = "isReaded";
	public static String MESS_KEY_DATA = "data";
	public static String MESS_KEY_IMGURL = "imgurl";

	private static final long serialVersionUID = 1L;
	private String id;
	private String userId; //发消息人id
	/**
	 * createAt is kept as text, so ordering by time needs the caller to parse it.
	 */
	private String createAt; //时间
	private String text;
	private String type;
	/**
	 * isReaded is a String, not a boolean, so callers compare its text to test whether the message
	 * was read.
	 */
	private String isReaded;
	private String data;
	private String imgurl;
	/**
	 * These two are instance fields, not static, so every MessageList object carries its own copy
	 * of each string.
	 */
	public String MEESS_KEY_TYPE_WISHID = "wishId";
	public String MEESS_KEY_TYPE_MESSAGEID = "messageId";

	public MessageList() {
	}

	public String getCreateAt() {
		return createAt;
	}

	public String getData() {
		return data;
	}

	public String getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getIsReaded() {
		return isReaded;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
