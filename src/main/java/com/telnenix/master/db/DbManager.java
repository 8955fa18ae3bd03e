/*
 * Keeps one process-wide manager that owns at most one open DatabaseTask, tied to one user id at a
 * time. openDb reuses the open database for the same user. For a different user it closes the
 * current database first, then opens a file named from DB_NAME_FORMAT and MD5.encrypt of the id.
 * getMinTopicDao opens the database on demand, using the user id stored through SPUtils.
 */
package com.telnenix.master.db;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.util.Log;

import com.telnenix.master.App;
import com.telnenix.master.db.dao.MinorTopicDao;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.MD5;
import com.telnenix.master.utils.SPUtils;

public class DbManager {
    private static volatile DbManager instance;
    /**
     * The %s takes the MD5.encrypt result for the user id, which gives each user a separate
     * database file.
     */
    private final String DB_NAME_FORMAT = "user_kyh_%s";
    private Context context;
    private String currentUserId = "";
    private DatabaseTask dataTask;

    private DbManager(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // given to getInstance is not retained.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing manager whatever
     * context they pass.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 按用户开启数据库，库名为用户ID的MD5；空用户ID使用"temp".
     */
    public DatabaseTask openDb(String userId) {
        // userId must not be null, because equals is called on it; an empty id is mapped to
        // "temp", so it gets a file of its own.
        if (userId.equals("")) {
            userId = "temp";
        }
        if (dataTask != null) {
            // Example: opening for "a" and then for "a" again returns the same object; opening for
            // "b" afterwards closes the database for "a" first.
            if (currentUserId.equals(userId)) {
                return dataTask;
            } else {
                closeDb();
            }
        }
        currentUserId = userId;
        String userIdMD5 = MD5.encrypt(userId);
        dataTask = Room.databaseBuilder(context, DatabaseTask.class, String.format(DB_NAME_FORMAT, userIdMD5))
                .fallbackToDestructiveMigration()
                .build();
        return dataTask;
    }

    public void closeDb() {
        if (dataTask != null) {
            Log.d("closeDb", "closeDb,userId:" + currentUserId);
            dataTask.close();
            dataTask = null;
        }
        // Reset even when nothing was open, so the next openDb cannot match a stale user id.
        currentUserId = "";
    }

    /*获取dao，数据库未开启时按当前用户开启.*/
    public MinorTopicDao getMinTopicDao() {
        if (dataTask == null) {
            Log.d("dataTask", "请先开启数据库！");
            // Falls back to the saved user id, defaulting to "", which openDb maps to "temp".
            dataTask = openDb("" + SPUtils.get(App.instance, ConfigUtils.user_id, ""));
            return dataTask.getMinTopicDao();
        } else {
            return dataTask.getMinTopicDao();
        }
    }

}
