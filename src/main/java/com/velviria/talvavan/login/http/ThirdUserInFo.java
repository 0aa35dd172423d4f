package com.velviria.talvavan.login.http;

import java.io.Serializable;

/**
 * Profile handed back by a third-party sign-in. platform: 1 WeChat, 2 QQ, 3 Weibo, 4 Facebook,
 * 5 Google (as ThirdPartyLogin, FacebookLogin and GoogleLogin set it). gender is "1" or "0".
 */
public class ThirdUserInFo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int platform;
	private String token;
	private String openid;
	private String unionid;
	private String nickName;
	private String gender;
	private String avatar;
	private String email;

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
