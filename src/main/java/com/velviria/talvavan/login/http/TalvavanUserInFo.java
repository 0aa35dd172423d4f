/*
 * Holds a user profile built by LoginJsonConverter.convertToTalvavanUser: the constructor sets
 * eight core fields, and setters fill the rest, including the nested Extra and Third records. The
 * class is Serializable and Cloneable, and so are both nested classes, so a profile can be stored
 * as a whole. equals and hashCode compare only a subset of the fields. clone copies shallowly, so
 * the copy shares the original's Extra instance.
 */
package com.velviria.talvavan.login.http;

import java.io.Serializable;
import java.util.List;

public class TalvavanUserInFo implements Serializable, Cloneable {
	
	/**
	 * Changing this value makes instances serialized before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7698440206277288902L;
	private String userCenterId;
	private String avatar;
	private String nickName;
	/**
	 * 13 is used when setTimezone is never called, and convertToTalvavanUser uses the same default
	 * for a missing birth_timezone.
	 */
	private int timezone = 13;// 时区，默认为13
	private long birthday;
	private int gender;
	private int workStatus;
	private int married;
	private String phone;
	private String userId;
	private String uuid;//手机唯一标识符
	private String account;
	private String gold;//灵金余额
	private int level;//最高等级
	private int score;//灵力积分
	private int exp;//经验值
	private String birthProvince;//出生地省份
	private String birthCity;//出生地城市
	private String birthArea;//出生地地区
	private String email;
	private long registerTime;//注册时间
	private int birthHourStatus;//出生时辰是否填写
	
	private String province;//当前地址省份
	private String city;//当前地址城市
	private String area;//当前地址地区
	
	private String workExtra;//工作备注
	
	/**
	 * Stays null unless the source JSON had an "extra" object.
	 */
	private Extra extra;
	
	private int passwordState;//密码状态
	
	/**
	 * False by default; the converter sets it from the "vip" object and isInTime.
	 */
	private boolean isVip;
	
	/**
	 * Both dates are stored only when both were present in the source; otherwise they stay null.
	 */
	private String vipStartDate;//vip开通时间 yyyy-MM-dd HH:mm:ss
	private String vipEndDate;//vip结束时间 yyyy-MM-dd HH:mm:ss
	
	private String region;//国别区号
	

	/**
	 * 
	 * @param avatar 头像
	 * @param nickName 昵称
	 * @param birthday 生日
	 * @param gender 性别
	 * @param workStatus 工作状态
	 * @param married 是否结婚
	 * @param phone 手机
	 * @param userId 用户ID
	 */
	public TalvavanUserInFo(String avatar, String nickName, long birthday, int gender, int workStatus, int married,
			String phone, String userId) {
		
		// Fields not taken here keep Java defaults (null, 0 or false), except timezone, which
		// starts at 13.
		this.avatar = avatar;
		this.nickName = nickName;
		this.birthday = birthday;
		this.gender = gender;
		this.workStatus = workStatus;
		this.married = married;
		this.phone = phone;
		this.userId = userId;
	}


	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setWorkStatus(int workStatus) {
		this.workStatus = workStatus;
	}

	public void setMarried(int married) {
		this.married = married;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Stores the raw password_status int as received; the converter passes 0 when the key is
	 * missing.
	 */
	public void setPasswordState(int hasPassword) {
		this.passwordState = hasPassword;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getUserCenterId() {
		return userCenterId;
	}

	public String getNickName() {
		return nickName;
	}

	public long getBirthday() {
		return birthday;
	}

	public int getGender() {
		return gender;
	}

	public int getWorkStatus() {
		return workStatus;
	}

	public int getMarried() {
		return married;
	}

	public String getPhone() {
		return phone;
	}

	public String getUserId() {
		return userId;
	}

	public int getPasswordState() {
		return passwordState;
	}

	

	public int getTimezone() {
		return timezone;
	}

	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}

	

	

	

	public String getUuid() {
		return uuid;
	}

	public String getAccount() {
		return account;
	}

	public String getGold() {
		return gold;
	}

	public int getLevel() {
		return level;
	}

	public int getScore() {
		return score;
	}

	public int getExp() {
		return exp;
	}

	public String getBirthProvince() {
		return birthProvince;
	}

	public String getBirthCity() {
		return birthCity;
	}

	public String getBirthArea() {
		return birthArea;
	}

	public String getEmail() {
		return email;
	}

	public long getRegisterTime() {
		return registerTime;
	}

	public int getBirthHourStatus() {
		return birthHourStatus;
	}

	public String getWorkExtra() {
		return workExtra;
	}

	public Extra getExtra() {
		return extra;
	}

	
	
	/**
	 * Some setters return this so calls can be chained, for example
	 * setVip(true).setVipStartDate(s).setVipEndDate(e); the others return void.
	 */
	public TalvavanUserInFo setUserCenterId(String userCenterId) {
		this.userCenterId = userCenterId;
		return this;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public TalvavanUserInFo setAccount(String account) {
		this.account = account;
		return this;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setBirthProvince(String birthProvince) {
		this.birthProvince = birthProvince;
	}

	public void setBirthCity(String birthCity) {
		this.birthCity = birthCity;
	}

	public void setBirthArea(String birthArea) {
		this.birthArea = birthArea;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public TalvavanUserInFo setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
		return this;
	}

	

	public void setBirthHourStatus(int birthHourStatus) {
		this.birthHourStatus = birthHourStatus;
	}

	

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setWorkExtra(String workExtra) {
		this.workExtra = workExtra;
	}

	public void setExtra(Extra extra) {
		this.extra = extra;
	}
	
	public boolean isVip() {
		return isVip;
	}


	public TalvavanUserInFo setVip(boolean isVip) {
		this.isVip = isVip;
		return this;
	}


	public String getVipStartDate() {
		return vipStartDate;
	}


	public TalvavanUserInFo setVipStartDate(String vipStartDate) {
		this.vipStartDate = vipStartDate;
		return this;
	}


	public String getVipEndDate() {
		return vipEndDate;
	}


	public TalvavanUserInFo setVipEndDate(String vipEndDate) {
		this.vipEndDate = vipEndDate;
		return this;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}


	/**
	 * Equality covers birthday, timezone, gender, workStatus, married, passwordState, avatar,
	 * nickName, workExtra, phone and userId. Two profiles that differ only in fields such as
	 * email, gold, userCenterId, extra or VIP state compare equal. A null string field equals only
	 * null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass means an instance of a subclass never equals a plain
		// TalvavanUserInFo.
		if (o == null || getClass() != o.getClass()) return false;
		
		TalvavanUserInFo obj = (TalvavanUserInFo)o;
		if(birthday != obj.birthday) return false;
		if(timezone != obj.timezone) return false;
		if(gender != obj.gender) return false;
		if(workStatus != obj.workStatus) return false;
		if(married != obj.married) return false;
		if(passwordState != obj.passwordState) return false;
		if(avatar != null ? !avatar.equals(obj.avatar) : obj.avatar != null) return false;
		if(nickName != null ? !nickName.equals(obj.nickName) : obj.nickName != null) return false;
		if(workExtra != null ? !workExtra.equals(obj.workExtra) : obj.workExtra != null) return false;
		if(phone != null ? !phone.equals(obj.phone) : obj.phone != null) return false;
		if(userId != null ? !userId.equals(obj.userId) : obj.userId != null) return false;
		
		
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal objects get equal hashes; add a
		// field to both methods or to neither.
		int result = avatar != null ? avatar.hashCode() : 0;
		result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
		// birthday is folded from 64 to 32 bits by XORing its high half into its low half; for
		// example, 1L << 32 contributes 1.
		result = 31 * result + (int) (birthday ^ (birthday >>> 32));
		result = 31 * result + timezone;
		result = 31 * result + gender;
		result = 31 * result + workStatus;
		result = 31 * result + (workExtra != null ? workExtra.hashCode() : 0);
		result = 31 * result + married;
		result = 31 * result + (phone != null ? phone.hashCode() : 0);
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		
		result = 31 * result + passwordState;
		return result;
	}
	
	/**
	 * Object.clone copies field by field, so the copy shares the same Extra object and its Third
	 * list, and a change made through either copy shows in both.
	 */
	@Override
	public TalvavanUserInFo clone() throws CloneNotSupportedException {
		return (TalvavanUserInFo) super.clone();
	}

	@Override
	public String toString() {
		// Prints exactly the fields that equals compares; email, gold, VIP and location fields do
		// not appear.
		return "TalvavanUserInFo{" +
				"avatar='" + avatar + '\'' +
				", nickName='" + nickName + '\'' +
				", birthday=" + birthday +
				", gender=" + gender +
				", workStatus=" + workStatus +
				", workExtra=" + workExtra +
				", married=" + married +
				", phone='" + phone + '\'' +
				", userId='" + userId + '\'' +
				", passwordState='" + passwordState + '\'' +
				", timezone='" + timezone + '\'' +
				'}';
	}
	
	/**
	 * Holds the contents of the JSON "extra" object: a uuid and the list of bound third-party
	 * accounts. The fields are public and also have accessors, so writing a field directly has the
	 * same effect as calling its setter.
	 */
	public static class Extra implements Serializable, Cloneable {
		private static final long serialVersionUID = -8824468340941254435L;
		
		public String uuid;
		public List<Third> third;
		
		
		public List<Third> getThird() {
			return third;
		}

		public String getUuid() {
			return uuid;
		}
		
		public void setThird(List<Third> third) {
			this.third = third;
		}
		
		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		@Override
		public Extra clone() throws CloneNotSupportedException {
			// Also shallow: the clone refers to the same third list.
			return (Extra) super.clone();
		}
	}
	
	/**
	 * One bound account, filled from the bind_platform and unique_id keys of an entry in
	 * extra.third; either value is an empty string when its key was missing, since optString
	 * returns one.
	 */
	public static class Third implements Serializable, Cloneable {
		private static final long serialVersionUID = 3877589002764404481L;
		
		private String platform;
		private String uniqueid;
		
		public String getPlatform() {
			return platform;
		}
		
		public String getUniqueid() {
			return uniqueid;
		}
		
		public void setPlatform(String platform) {
			this.platform = platform;
		}
		
		public void setUniqueid(String uniqueid) {
			this.uniqueid = uniqueid;
		}

		@Override
		public Third clone() throws CloneNotSupportedException {
			return (Third) super.clone();
		}
	}

}
