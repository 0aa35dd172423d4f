package com.velviria.talvavan.login.http;

import java.io.Serializable;
import java.util.List;

/**
 * Login token as LoginJsonConverter.convertToToken reads it: access_token, expire_in (seconds),
 * refresh_token, login_time (epoch milliseconds, stamped by getAddTimeTokenStr),
 * old_token_overdue and scope.
 */
public class TokenModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String accessToken;
	private long expireTime;
	private String refreshToken;
	private long loginTime;
	private int oldTokenOverdue;
	private List<String> scope;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public int getOldTokenOverdue() {
		return oldTokenOverdue;
	}

	public void setOldTokenOverdue(int oldTokenOverdue) {
		this.oldTokenOverdue = oldTokenOverdue;
	}

	public List<String> getScope() {
		return scope;
	}

	public void setScope(List<String> scope) {
		this.scope = scope;
	}

	/**
	 * Time at which the access token runs out, in epoch milliseconds.
	 */
	public long getExpireAt() {
		return loginTime + expireTime * 1000L;
	}
}
