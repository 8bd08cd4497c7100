/*
 * Login credentials and a token in public fields, which the three-argument constructor fills from
 * password, username and token.
 */
package com.valtarex.sync;

public class RequestLogin {
    public String Password;
    public String Username;
    public String FcmToken;

    public RequestLogin() {

    }
    public RequestLogin(String password, String username, String fcmToken) {
        this.Password = password;
        this.Username = username;
        this.FcmToken = fcmToken;
    }
}
