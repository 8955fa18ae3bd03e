// Stand-in for JMessage's UserInfo (cn.jpush.im.android.api.model), written from the app's calls.
package cn.jpush.im.android.api.model;

import java.io.File;

/**
 * An IM user: user name, nickname and avatar file. JMessageClient keeps one for each user name.
 */
public class UserInfo {
    private final String userName;
    private String nickname;
    private File avatarFile;

    /** Made by JMessageClient only. */
    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized String getNickname() {
        return nickname;
    }

    public synchronized void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Set by JMessageClient.updateUserAvatar. */
    public synchronized void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
