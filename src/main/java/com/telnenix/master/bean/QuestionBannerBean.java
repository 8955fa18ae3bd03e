/*
 * Holds a type flag and a list of banner entries for practice questions. initData builds five
 * BannerDetail entries, with types 0 to 4 each paired with one of the labels from the field
 * comment, and returns them in a new object rather than filling the receiver. getSingleInstance
 * lazily creates one shared empty instance, kept in a public static field, so a write through it
 * is seen by every other caller.
 */
package com.telnenix.master.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 练习题上BannerBean
 */
public class QuestionBannerBean implements Serializable {
    /**
     * Shared instance made by getSingleInstance; it is public, so code can also replace it or set
     * it to null directly.
     */
    public static QuestionBannerBean mQuestionBannerBean;
    public int type;
    /*错题，收藏，评论，点赞，笔记.*/
    public List<BannerDetail> mDataBean = new ArrayList<>();

    public QuestionBannerBean() {
    }

    /**
     * Checks the field once outside and once inside the class lock, so callers racing on first use
     * end up with one object, and later calls skip the lock.
     */
    public static QuestionBannerBean getSingleInstance() {
        if (mQuestionBannerBean == null) {
            synchronized (QuestionBannerBean.class) {
                if (mQuestionBannerBean == null) {
                    mQuestionBannerBean = new QuestionBannerBean();
                }
            }
        }
        return mQuestionBannerBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BannerDetail> getmDataBean() {
        return mDataBean;
    }

    public void setmDataBean(List<BannerDetail> mDataBean) {
        this.mDataBean = mDataBean;
    }

    /**
     * Leaves this object untouched and returns a new one with type 0, so the caller must keep the
     * returned value. Example: the entry built at index 2 gets type 2 and the third label.
     */
    public QuestionBannerBean initData() {
        QuestionBannerBean mQuestionBanner = new QuestionBannerBean();
        mQuestionBanner.setType(0);
        List<BannerDetail> mDataBean = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            BannerDetail mBannerDetail = new BannerDetail();
            mBannerDetail.setType(i);
            switch (i) {
                case 0:
                    mBannerDetail.setBannerName("错题");
                    break;
                case 1:
                    mBannerDetail.setBannerName("收藏");
                    break;
                case 2:
                    mBannerDetail.setBannerName("评论");
                    break;
                case 3:
                    mBannerDetail.setBannerName("点赞");
                    break;
                case 4:
                    mBannerDetail.setBannerName("笔记");
                    break;
            }
            mDataBean.add(mBannerDetail);
        }
        mQuestionBanner.setmDataBean(mDataBean);
        return mQuestionBanner;
    }

    /**
     * One banner entry, a display name and a numeric type; initData sets the type equal to the
     * entry's position in the list.
     */
    public static class BannerDetail implements Serializable {
        public String bannerName;
        public int type;

        public String getBannerName() {
            return bannerName;
        }

        public void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


}
