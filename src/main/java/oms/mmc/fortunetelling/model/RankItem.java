/*
 * Holds one ranking entry as a mutable bean: the user's numeric uid and string userId, name, image
 * link and cached head Drawable, plus score, sex and birth date. The birth date is stored as
 * separate year, month and day strings.
 */
package oms.mmc.fortunetelling.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 排行榜实体类
 *
 */
public class RankItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String imgUrl;
	private long uid;
	/**
	 * love is a String, and its getter isLove returns that String rather than a boolean.
	 */
	private String love;
	private String sex;
	private String userId;
	/**
	 * score is a long, so entries can be compared numerically, unlike the string date parts.
	 */
	private long score;
	private String year;
	private String month;
	private String day;
	private String userName;
	private Drawable headDrawable;

	public RankItem() {
	}

	public String getDay() {
		return day;
	}

	public Drawable getHeadDrawable() {
		return headDrawable;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMonth() {
		return month;
	}

	public long getScore() {
		return score;
	}

	public String getSex() {
		return sex;
	}

	public long getUid() {
		return uid;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getYear() {
		return year;
	}

	public String isLove() {
		return love;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setHeadDrawable(Drawable headDrawable) {
		this.headDrawable = headDrawable;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * The parameter named live is stored into the love field.
	 */
	public void setLove(String live) {
		this.love = live;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setScore(long score) {
		this.score = score;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * The text is labelled RankModel and prints sex under the label isMale. userName and
	 * headDrawable are left out.
	 */
	@Override
	public String toString() {
		return "RankModel [imgUrl=" + imgUrl + ", uid=" + uid + ", love=" + love + ", isMale=" + sex + ", userId="
			+ userId + ", score=" + score + ", year=" + year + ", month=" + month + ", day=" + day + "]";
	}

}
