/*
 * Declares the Room database with one entity, MinorTopicEntity, at schema version 1. It registers
 * the TypeConverters class for column conversions and exposes one DAO accessor.
 */
package com.telnenix.master.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.telnenix.master.db.dao.MinorTopicDao;
import com.telnenix.master.db.model.MinorTopicEntity;

@Database(entities = {MinorTopicEntity.class}, version = 1, exportSchema = false)
@android.arch.persistence.room.TypeConverters({TypeConverters.class})
public abstract class DatabaseTask extends RoomDatabase {

    // Implemented in DatabaseTask_Impl, which creates the DAO once and returns that same object
    // afterwards.
    public abstract MinorTopicDao getMinTopicDao();
}
