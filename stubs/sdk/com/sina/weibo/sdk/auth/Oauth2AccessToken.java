// Stand-in for Sina Weibo SDK's Oauth2AccessToken: a token and its user id, empty until set (empty = not authorised).
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private String token = "";

    private String uid = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
