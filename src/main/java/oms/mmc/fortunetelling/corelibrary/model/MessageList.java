/*
 * A serializable holder for one message entry, made of public String fields with matching getters
 * and setters, so callers can either use the accessors or touch the fields directly. Each static
 * MESS_KEY_* string equals the name of one field, which gives code that builds or reads key-value
 * data a single set of names to use. The meaning of data depends on type. No method checks,
 * converts or defaults a value, so nulls and empty strings pass through as given.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

/**
 * @名称 ： 扎局 字段 messageId userId createAt data type isReaded
 */

public class MessageList implements Serializable{
    /**
     * Keeping this value at 1L ties stream compatibility to it; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Each key string matches the field of the same name, for example MESS_KEY_CREATEAT is
     * "createAt" for the createAt field.
     */
    public static String MESS_KEY_ID = "id";
    public static String MESS_KEY_USERID = "userId";
    public static String MESS_KEY_CREATEAT = "createAt";
    public static String MESS_KEY_DATA = "data";
    public static String MESS_KEY_TYPE = "type";
    public static String MESS_KEY_ISREADED = "isReaded";
    public static String MESS_KEY_IMGURL = "imgurl";
    public static String MESS_KEY_TEXT = "text";

    public String id;         //消息id
    public String userId;      //用户id
    public String createAt;    //创建时间
    public String data;        //内容 ，根据type 有不同内容
    public String type;  //消息类型：（评论回复：replycomm、心愿推荐：recommendwish、
    // 评论被推荐/感谢： replyrecommend 、用户关系： release/follow/cancelfollow）
    public String isReaded;
    public String imgurl; //自己头像
    public String text; //上次的输入内容
    /**
     * These two key names are instance fields, so they are serialized with every object and can
     * only be reached through an instance.
     */
    public String MEESS_KEY_TYPE_WISHID="wishId";
    public String MEESS_KEY_TYPE_MESSAGEID="messageId";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getText() {
        return text;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
