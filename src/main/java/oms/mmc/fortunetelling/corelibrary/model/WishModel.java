/*
 * A serializable wish record that pairs sixteen public String fields with sixteen KEY_* constants.
 * Each constant's value equals the name of one field, for example KEY_COMMENTCOUNT is
 * "commentCount", so code that moves data between key-value form and this object can use the
 * constants instead of literals. Every value is a String, including vote, commentCount and the
 * coded fields source and keyId, so counts must be parsed and codes compared as text such as "0".
 * Getters and setters are plain pass-throughs with no checks, and the default constructor leaves
 * every field null.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

public class WishModel implements Serializable {
  public static final long serialVersionUID = 1L;
  /**
   * These constants are final, so the key names can't be reassigned at run time.
   */
  public static final String KEY_WISHID = "wishId";
  public static final String KEY_USERID = "userId";
  public static final String KEY_HERNAME = "herName";
  public static final String KEY_MYNAME = "myName";
  public static final String KEY_DATE = "date";
  public static final String KEY_IMGURL = "imgUrl";
  public static final String KEY_IMSI = "imsi";
  public static final String KEY_VOTE = "vote";
  public static final String KEY_COMMENTCOUNT = "commentCount";
  public static final String KEY_RECOMMEND = "recommend";
  public static final String KEY_CONTENT = "content";
  public static final String KEY_VERIFY = "verify";
  public static final String KEY_ID = "id";
  public static final String KEY_SOURCE = "source"; // 心已发讯需要的必要参数
  /**
   * The codes are strings, so a check for the first case compares keyId with "0" and not with the
   * number 0.
   */
  public static final String KEY_KEYID = "keyId"; // 标识是否我的心愿 0 是我的，1是社区的，2 是别人的
  public static final String KEY_TARGETUSERID = "targetUserId"; // 楼主用户id
  public String wishId;             //心愿id
  public String userId;              //用户id
  public String herName;            //对方名字
  public String myName;             //我的名字
  public String date;                //创建时间
  public String imgUrl;             //头像地址
  public String imsi;               //这里咨询的人偶 他们用这个来标识。
  /**
   * Vote and comment counts are Strings; arithmetic on them needs a parse, which fails on null or
   * non-numeric text.
   */
  public String vote;                //点赞
  public String commentCount;       //评论数量
  public String recommend;          //推荐
  public String content;            //内容
  public String verify;             //验证
  /**
   * Separate from wishId; the two ids are stored and set independently and nothing here keeps them
   * in step.
   */
  public String id;
  /**
   * Like keyId, the category code is text, so callers compare it with "0", "1" or "2".
   */
  public String source; //标识 0 情感心愿 ，1是工作问题， 2则表示其他问题
  public String keyId; // 标识是否我的心愿 0 是我的，1是社区的，2 是别人的
  public String targetUserId; // 楼主用户id

  public String getWishId() {
    return wishId;
  }

  public String getUserId() {
    return userId;
  }

  public String getHerName() {
    return herName;
  }

  public String getMyName() {
    return myName;
  }

  public String getDate() {
    return date;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public String getImsi() {
    return imsi;
  }

  public String getVote() {
    return vote;
  }

  public String getCommentCount() {
    return commentCount;
  }

  public String getRecommend() {
    return recommend;
  }

  public String getContent() {
    return content;
  }

  public String getVerify() {
    return verify;
  }

  public String getId() {
    return id;
  }

  public String getSource() {
    return source;
  }

  public void setWishId(String wishId) {
    this.wishId = wishId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setHerName(String herName) {
    this.herName = herName;
  }

  public void setMyName(String myName) {
    this.myName = myName;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setImsi(String imsi) {
    this.imsi = imsi;
  }

  public void setVote(String vote) {
    this.vote = vote;
  }

  public void setCommentCount(String commentCount) {
    this.commentCount = commentCount;
  }

  public void setRecommend(String recommend) {
    this.recommend = recommend;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setVerify(String verify) {
    this.verify = verify;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Accessors for keyId and targetUserId follow the same pass-through pattern as the others, with
   * no validation of the code values.
   */
  public String getKeyId() {
    return keyId;
  }

  public String getTargetUserId() {
    return targetUserId;
  }

  public void setKeyId(String keyId) {
    this.keyId = keyId;
  }

  public void setTargetUserId(String targetUserId) {
    this.targetUserId = targetUserId;
  }
}
