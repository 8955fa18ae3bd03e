// Stand-in for JMessage's RegisterOptionalUserInfo (cn.jpush.im.android.api.options), written from the app's calls.
package cn.jpush.im.android.api.options;

/**
 * Optional profile given at registration.
 */
public class RegisterOptionalUserInfo {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
