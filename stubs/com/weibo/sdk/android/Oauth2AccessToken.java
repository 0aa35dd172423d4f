// Stand-in for the legacy Sina Weibo SDK (not served): an access token with its expiry time.
package com.weibo.sdk.android;

public class Oauth2AccessToken {

    private String token = "";
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String token, String expiresInSeconds) {
        this.token = token == null ? "" : token;
        setExpiresIn(expiresInSeconds);
    }

    public boolean isSessionValid() {
        return token.length() > 0 && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setExpiresIn(String expiresInSeconds) {
        if (expiresInSeconds != null && expiresInSeconds.length() > 0 && !"0".equals(expiresInSeconds)) {
            try {
                expiresTime = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
