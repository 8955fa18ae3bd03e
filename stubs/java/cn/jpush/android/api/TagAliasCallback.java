// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), written from the app's calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told the result of setting the alias or the tags: 0 and the values kept, or an error code.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
