/*
 * Declares the Room operations on the minortopic table, where every query narrows rows by appId
 * and modelType and the single-topic ones also by questionId and mTopicId. Writes run
 * synchronously on the caller's thread, while the one lookup is deferred into an RxJava Single
 * that emits one entity.
 */
package com.telnenix.master.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.telnenix.master.db.model.MinorTopicEntity;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MinorTopicDao {

    /**
     * REPLACE means an entity that clashes with an existing row's key overwrites that row instead
     * of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTopicList(List<MinorTopicEntity> mTList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSingleTopic(MinorTopicEntity ... minorTopicEntity);

    /**
     * Returns the count of rows removed; a null questionId or appId matches nothing, since SQL
     * equality with NULL is never true.
     */
    @Query("delete  from minortopic where questionId = :questionId " +
            "and appId=:appId  and modelType = :modelType")
    int deleteExited(String questionId,String appId,int modelType);

    @Query("delete  from minortopic where appId=:appId  and modelType = :modelType")
    int deleteAllExited(String appId,int modelType);

    @Query("update `minortopic` set mAnsTxt = :ansTxt where " +
            "questionId = :questionId and mTopicId = :mTopicId " +
            "and appId=:appId and modelType = :modelType")
    void updateTopic(String questionId,String mTopicId,String ansTxt
            ,String appId,int modelType);

    @Query("update `minortopic` set imgs = :imgs where " +
            "questionId = :questionId and mTopicId = :mTopicId " +
            "and appId=:appId and modelType = :modelType")
    void updateTopic(String questionId,String mTopicId
            ,ArrayList<LocalMedia> imgs,String appId,int modelType);

    @Query("select * from minortopic where questionId = :questionId " +
            "and appId=:appId and mTopicId = :mTopicId and modelType = :modelType")
    Single<MinorTopicEntity> getTopicList(String questionId,String appId,String mTopicId,int modelType);
}
