/*
 * One board row for the letter-sorted list: the id, the display text, the letter it is grouped
 * under, and whether the user has ticked it.
 */
package com.telnenix.master.activity.circle.bean;

/**
 * A board in the letter-sorted board list.
 */
public class CircleSortModel {

    private String id;
    private String content;
    private String sortLetters;
    /**
     * Starts false and changes only through setSelected. It is row state kept by the client, not
     * board data.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
