/*
 * Holds the header values of a score screen, filled by the client through setters: answered count,
 * exam time, score, title, the part of the score shown, an mEnglishType value and share content in
 * ShareBean. exam_time has a setter but no getter, so it can be written here but not read back
 * through this class.
 */
package com.telnenix.master.activity.questionsheet.estimater.esbean;

/**
 * Header row of a score screen, built by the client.
 */
public class ScoreDataBean {

    /**
     * Starts as "" rather than null, so reading it before setAnswer_number gives empty text, while
     * score and title start null.
     */
    private String answer_number = "";
    private long exam_time;
    private String score;
    private String title;
    /* 1 total, 0 objective, 2 subjective */
    private int type;
    private int mEnglishType;
    /**
     * Null until setShare is called, and each ShareBean field likewise stays null until its own
     * setter runs.
     */
    private ShareBean share;

    public String getAnswer_number() {
        return answer_number;
    }

    public void setAnswer_number(String answer_number) {
        this.answer_number = answer_number;
    }

    public void setExam_time(long exam_time) {
        this.exam_time = exam_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getmEnglishType() {
        return mEnglishType;
    }

    public void setmEnglishType(int mEnglishType) {
        this.mEnglishType = mEnglishType;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public static class ShareBean {

        private String desc;
        private String img;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
