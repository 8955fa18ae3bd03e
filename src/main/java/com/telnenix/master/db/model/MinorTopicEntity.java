/*
 * Stores one answer to a sub-question as a Room row in table "minortopic", keyed by questionId,
 * mTopicId, appId and modelType together, and makes it Parcelable so it can travel in an Intent or
 * Bundle. userId is stored but is not part of the primary key. The Parcel constructor and
 * writeToParcel must handle the same seven fields in the same order: five strings, the image list,
 * then modelType. The no-argument constructor plus the public fields and setters let Room build
 * and fill rows.
 */
package com.telnenix.master.db.model;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Description 小题实体
 */
@Entity(primaryKeys = {"questionId", "mTopicId", "appId", "modelType"}, tableName = "minortopic")
public class MinorTopicEntity implements Parcelable {
    // Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, and
    // newArray only allocates an empty array of the requested size.
    public static final Creator<MinorTopicEntity> CREATOR = new Creator<MinorTopicEntity>() {
        @Override
        public MinorTopicEntity createFromParcel(Parcel source) {
            return new MinorTopicEntity(source);
        }

        @Override
        public MinorTopicEntity[] newArray(int size) {
            return new MinorTopicEntity[size];
        }
    };
    /**
     * 考点题id
     */
    @NonNull
    public String questionId;
    /**
     * 小题id
     */
    @NonNull
    public String mTopicId;
    /**
     * 用户id
     */
    @NonNull
    public String userId;
    /**
     * 应用id
     */
    @NonNull
    public String appId;
    /**
     * 文字回答
     */
    public String mAnsTxt;
    /**
     * 图片集合
     */
    public ArrayList<LocalMedia> imgs;

    /**
     * 模块
     */
    public int modelType = 0;

    // Used where an entity is built field by field, as Room does when reading rows; the key
    // strings stay null until set, despite their @NonNull marks.
    public MinorTopicEntity() {
    }

    // Reads must mirror writeToParcel exactly; swapping two readString calls here or there would
    // silently put one id into another field rather than fail.
    protected MinorTopicEntity(Parcel in) {
        this.questionId = in.readString();
        this.mTopicId = in.readString();
        this.userId = in.readString();
        this.appId = in.readString();
        this.mAnsTxt = in.readString();
        // Pairs with writeTypedList; a null list written there comes back as null here, not as an
        // empty list.
        this.imgs = in.createTypedArrayList(LocalMedia.CREATOR);
        this.modelType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionId);
        dest.writeString(this.mTopicId);
        dest.writeString(this.userId);
        dest.writeString(this.appId);
        dest.writeString(this.mAnsTxt);
        // Each LocalMedia is flattened with its own writeToParcel, so the list is restored through
        // LocalMedia.CREATOR.
        dest.writeTypedList(this.imgs);
        dest.writeInt(this.modelType);
    }

    @NonNull
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(@NonNull String questionId) {
        this.questionId = questionId;
    }

    @NonNull
    public String getmTopicId() {
        return mTopicId;
    }

    public void setmTopicId(@NonNull String mTopicId) {
        this.mTopicId = mTopicId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public String getmAnsTxt() {
        return mAnsTxt;
    }

    public void setmAnsTxt(String mAnsTxt) {
        this.mAnsTxt = mAnsTxt;
    }

    public ArrayList<LocalMedia> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<LocalMedia> imgs) {
        this.imgs = imgs;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }
}
