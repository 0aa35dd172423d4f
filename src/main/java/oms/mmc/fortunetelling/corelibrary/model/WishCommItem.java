/*
 * A serializable wish comment whose every field is a String, including the comment id, creation
 * time and the two subscription flags, so no numeric or boolean conversion happens here and
 * callers parse these values themselves. The class has only a no-arg constructor, so an instance
 * starts with all fields null and is filled through setters or by direct writes to the public
 * fields. Getters and setters are plain pass-throughs. toString lists all ten fields in
 * declaration order.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

/**
 * @名称 ：心愿评论 //		[{"imgUrl":"头像地址","name":"昵称","userId":"用户id","text":"内容","id":"评论id"，wishId:"messageId"
 *     ,"createAt":"创建时间"},{...}]} "isWeibo":"是否订阅微博" "isqQ":"是否订阅qQ"
 */

public class WishCommItem implements Serializable {
  public static final long serialVersionUID = 1L;
  public String imgUrl; // 头像
  public String name; // 姓名
  public String userId; // 用户id
  public String text; // 评论内容
  public String id; // 评论id
  /**
   * The wish this comment belongs to, kept as a String like the other ids.
   */
  public String wishID; // 消息id
  public String createAt; // 评论创建时间
  public String sex; // 性别
  /**
   * Subscription flags are Strings, so a check against a value must compare text rather than a
   * boolean.
   */
  public String isWeibo; // 是否订阅微博
  public String isqQ; // 是否订阅qQ

  public WishCommItem() {
    super();
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public String getName() {
    return name;
  }

  public String getUserId() {
    return userId;
  }

  public String getText() {
    return text;
  }

  public String getId() {
    return id;
  }

  public String getWishID() {
    return wishID;
  }

  public String getCreateAt() {
    return createAt;
  }

  public String getSex() {
    return sex;
  }

  public String getIsWeibo() {
    return isWeibo;
  }

  public String getIsqQ() {
    return isqQ;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setWishID(String wishID) {
    this.wishID = wishID;
  }

  public void setCreateAt(String createAt) {
    this.createAt = createAt;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setIsWeibo(String isWeibo) {
    this.isWeibo = isWeibo;
  }

  public void setIsqQ(String isqQ) {
    this.isqQ = isqQ;
  }

  /**
   * Concatenation turns a null field into the text "null", so an unset field still shows up in the
   * output.
   */
  @Override public String toString() {
    return "WishCommItem [imgUrl="
        + imgUrl
        + ", name="
        + name
        + ", userId="
        + userId
        + ", text="
        + text
        + ", id="
        + id
        + ", wishID="
        + wishID
        + ", createAt="
        + createAt
        + ", sex="
        + sex
        + ", isWeibo="
        + isWeibo
        + ", isqQ="
        + isqQ
        + "]";
  }
}
